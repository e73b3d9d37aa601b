/*
 * Starts other apps' activities, either from an ad record or from a package name. launchFromConfig
 * takes an id and a source name from the record's listener bundle and passes them to launchApp.
 * launchApp picks a context and starts the package directly through AppHelper when it is allowed;
 * otherwise it picks one of three intent builders by comparing Build.MANUFACTURER with decoded
 * names. Each builder adds FLAG_ACTIVITY_NEW_TASK and sets the target package only when AppHelper
 * allows it. Any Throwable from startActivity becomes false. Every method also times itself and
 * prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class AppLauncher {

	/**
	 * Appends uri to a decoded prefix, parses the result, and wraps it in an intent whose action
	 * is also decoded.
	 */
	public static boolean startViewUri(Context context, String packageName, String uri) {
		long previous = System.currentTimeMillis();
		
		Uri parse = Uri.parse(StringDecoder.decode("") + uri);
		Intent intent = new Intent(StringDecoder.decode(""), parse);
		// Without setPackage the intent stays implicit, so the system may resolve it to any
		// activity that matches the action and URI.
		if (AppHelper.isPackageAllowed(context, packageName)) {
			intent.setPackage(packageName);
		}
		
		// The context may be the application rather than an activity, and Android rejects such
		// starts unless NEW_TASK is set.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		}
		catch (Throwable e) {
			e.printStackTrace();
			
			long current = System.currentTimeMillis();
			long d = current-previous;
			// Elapsed time is printed only when it exceeds this threshold; the return value does
			// not depend on it.
			if (d > 1732262845834L) {
				System.out.println(d+"");
			}
			return false;
		}
		
		long current = System.currentTimeMillis();
		long d = current-previous;
		if (d > 1732262845834L) {
			System.out.println(d+"");
		}
		return true;
	}
	
	/**
	 * Если приложение есть в списке разрешённых - то его пакет определится.
	 * Если приложение отсутствует в списке разрешённых - то интент запустится
	 * без указания пакета.
	 * @param packageName если packageName пустой, то пакет не определяется,
	 * а интент запустится без указания пакета.
	 */
	public static boolean startViewUriChecked(Context context, String packageName, String uri) {
		long previous = System.currentTimeMillis();
		
		Uri parse = Uri.parse(StringDecoder.decode("") + uri);
		Intent intent = new Intent(StringDecoder.decode(""), parse);
		// The empty check runs first, so an empty or null package name never reaches AppHelper and
		// the intent stays unpinned.
		if (!TextUtils.isEmpty(packageName) && AppHelper.isPackageAllowed(context, packageName)) {
		    intent.setPackage(packageName);
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		StringDecoder.decode("");
		String message = StringDecoder.decode("") + parse.toString()+ StringDecoder.decode("") + packageName +
				StringDecoder.decode("") + uri;

		try {
			context.startActivity(intent);
		}
		catch (Throwable e) {
			e.printStackTrace();
			StringDecoder.decode("");
			String error = StringDecoder.decode("") + packageName + StringDecoder.decode("") + uri + StringDecoder.decode("") + e.toString();

			long current = System.currentTimeMillis();
			long d = current-previous;
			if (d > 1732262845834L) {
				System.out.println(d+"");
			}
			return false;
		}
		
		long current = System.currentTimeMillis();
		long d = current-previous;
		if (d > 1732262845834L) {
			System.out.println(d+"");
		}
		return true;
	}

	/**
	 * Returns false at once when packageName is null or empty, because TextUtils.isEmpty covers
	 * both cases.
	 */
	public static boolean launchApp(String sourceName, String packageName) {
		long previous = System.currentTimeMillis();
		
		if (TextUtils.isEmpty(packageName)) {
			long current = System.currentTimeMillis();
			long d = current-previous;
			if (d > 1732262845834L) {
				System.out.println(d+"");
			}
			return false;
		}

		// Prefer the current activity, fall back to the application
		ContextWrapper context = AppBootstrap2.getCurrentActivity();
		if (context == null) {
			context = AppBootstrap2.getApp();
		}

		if (AppHelper.isPackageAllowed(context, packageName)) {
			// The result of AppHelper.launchApp is not inspected; reaching this branch always
			// returns true.
			AppHelper.launchApp(context, packageName, null, 2);

			StringDecoder.decode("");
			String message = StringDecoder.decode("") + packageName + StringDecoder.decode("");

			long current = System.currentTimeMillis();
			long d = current-previous;
			if (d > 1732262845834L) {
				System.out.println(d+"");
			}
			return true;
		}
		else {
			StringDecoder.decode("");
			String prefix = StringDecoder.decode("");
			String separator = StringDecoder.decode("");
			String manufacturer = Build.MANUFACTURER;
			String message = prefix + packageName + separator +
                    manufacturer + StringDecoder.decode("") + sourceName;
			// Both names are matched case-insensitively against the manufacturer; the first match
			// wins, and any other manufacturer falls through to startViewUriChecked.
			if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
				boolean result = startIntentWithExtra(context, sourceName, packageName);

				long current = System.currentTimeMillis();
				long d = current-previous;
				if (d > 1732262845834L) {
					System.out.println(d+"");
				}
				return result;
			} 
			else if (StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
				// The arguments are passed positionally, so sourceName becomes the package to
				// target and packageName is appended to the URI.
				boolean result = startViewUri(context, sourceName, packageName);

				long current = System.currentTimeMillis();
				long d = current-previous;
				if (d > 1732262845834L) {
					System.out.println(d+"");
				}
				return result;
			}
			else {
				boolean result = startViewUriChecked(context, sourceName, packageName);

				long current = System.currentTimeMillis();
				long d = current-previous;
				if (d > 1732262845834L) {
					System.out.println(d+"");
				}
				return result;
			}
		}
	}

	/**
	 * Builds an intent with only an action, targets sourceName when allowed, and carries
	 * packageName as a string extra under a decoded key.
	 */
	public static boolean startIntentWithExtra(Context context, String sourceName, String packageName) {
		long previous = System.currentTimeMillis();
		
		Intent intent = new Intent(StringDecoder.decode(""));
		if (AppHelper.isPackageAllowed(context, sourceName)) {
			intent.setPackage(sourceName);
		}

		intent.putExtra(StringDecoder.decode(""), packageName);

		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		}
		catch (Throwable e) {
			e.printStackTrace();

			long current = System.currentTimeMillis();
			long d = current-previous;
			if (d > 1732262845834L) {
				System.out.println(d+"");
			}
			return false;
		}
		
		long current = System.currentTimeMillis();
		long d = current-previous;
		if (d > 1732262845834L) {
			System.out.println(d+"");
		}
		return true;
	}
	
	public static boolean launchFromConfig(AdRecord config) {
		long previous = System.currentTimeMillis();
		
		String sourceName = "";
		String id;
		// If config, its listener or its bundle is null, id stays empty, so launchApp returns
		// false without starting anything.
		if (config != null && config.getListener()!=null && config.getListener().getBundle() != null) {
			ChildBundle bundle = config.getListener().getBundle();
			id = bundle.getId();
			sourceName = bundle.getSourceName();
		} else {
			id = "";
		}

		boolean result = launchApp(sourceName, id);
		
		long current = System.currentTimeMillis();
		long d = current-previous;
		if (d > 1732262845834L) {
			System.out.println(d+"");
		}
		return result;
	}
}
