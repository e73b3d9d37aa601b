/*
 * Opens an ad described by a JSON string by starting XYWebActivity. It parses the string and reads
 * a type field and a params object. Only when the type is non-empty, equals one expected value and
 * params is present does it go on. In that case it copies many params entries into Intent extras,
 * each with its own default, and adds a URL built from the target and two path values.
 * AdIntentExtras then adds further extras before the activity starts in a new task. The method
 * returns true only after startActivity returns; malformed JSON or any other exception gives
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;
import com.cyridor.yun.major.adcore.web.XYWebActivity;

import org.json.JSONObject;

public class WebAdLauncher extends BaseAdHandler {

    @Override
    public boolean openAd(final Context context, final String ad) {
        long mgrSec = System.currentTimeMillis();
        try {
            // A malformed string makes the constructor throw; the catch below turns that into a
            // false result.
            JSONObject adResource = new JSONObject(ad);
            // optString yields an empty string for a missing key, so the isEmpty check covers a
            // missing type; optJSONObject yields null when params is absent or is not an object.
            String type = adResource.optString(StringDecoder.decode(""));
            JSONObject params = adResource.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(StringDecoder.decode("")) && params != null) {
                    // optInt gives 0 when the key is absent or cannot be read as a number.
                    int intValue =params.optInt(StringDecoder.decode(""));
                    Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(""), intValue);
                    intent.putExtra(StringDecoder.decode(""),params.optString(StringDecoder.decode("")));
                    String target = params.optString(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), target);
                    // Each boolean has its own default, some true and some false, so absent keys
                    // fall back to those values instead of failing; absent string keys become
                    // empty strings.
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""),true));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""),false));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""),false));
                    intent.putExtra(StringDecoder.decode(""),params.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""),false));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""),false));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
                    intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                    intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
                    String pathPrimary = params.optString(StringDecoder.decode(""));
                    String pathSecondary = params.optString(StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), pathPrimary);
                    intent.putExtra(StringDecoder.decode(""), pathSecondary);
                    // The target is combined with the two path values into one URL; the unmodified
                    // target is still kept in its own extra and passed again to AdIntentExtras
                    // below.
                    String targetWithPath = AdUrlBuilder.build(target, new XYAdPath(pathPrimary, pathSecondary));
                    intent.putExtra(StringDecoder.decode(""), targetWithPath);
                    // The context passed in need not be an Activity, and starting an activity from
                    // a non-activity context requires this flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // optBoolean without an explicit default gives false for a missing or
                    // non-boolean key.
                    intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode("")));
                    // This runs only after all fixed extras are set; which entries it copies is
                    // decided inside AdIntentExtras.
                    AdIntentExtras.fillFromJson(intent, params);
                    AdIntentExtras.putString(intent, StringDecoder.decode(""), target);
                    intent.setClass(context, XYWebActivity.class);
                    // A failure to launch, for example no matching activity, throws and is caught
                    // below, so the method returns false instead of true.
                    context.startActivity(intent);
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            // The finally block runs on every exit path, including the successful return true and
            // the false return in the catch.
            long mgrEnd = System.currentTimeMillis();
            if (mgrEnd - mgrSec > 1732262845724L){
                System.out.println(((mgrEnd - mgrSec) + ""));
            }
        }
        // Reached when the type is empty, differs from the expected value, or params is missing;
        // nothing is launched.
        return false;
    }
}
