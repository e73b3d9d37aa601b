/*
 * Picks one device-ID lookup strategy for the current device manufacturer and implements each
 * strategy behind a shared three-method interface. At class load, selectSupplier upper-cases the
 * manufacturer name, matches its hash and exact text, and stores one supplier in the static
 * supplier field, or null when nothing matches. Provider suppliers find a content provider and
 * read the ID from a query row or a call result. Service suppliers bind through ServiceConnector,
 * then send a Binder transaction through ServiceProxy and read a string reply. The reflective
 * supplier loads a class by name and invokes a method on a new instance. Suppliers cache results,
 * several of them in static fields shared by every instance of their class.
 */
package com.dalreto.lookup;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class DeviceIdHelper {

    /**
     * Implementations treat the three methods as separate steps. For service suppliers,
     * isSupported performs the bind that getOaid needs. For the reflective supplier, isAvailable
     * loads the class that getOaid instantiates. Callers should therefore run those methods before
     * getOaid.
     */
    public interface IdSupplier {
        boolean isSupported(Context context);
        String getOaid(Context context);
        boolean isAvailable(Context context);
    }

    // ── Strategy implementations ──

    //provider
    public static class ProviderIdSupplier implements IdSupplier {
        /**
         * These two fields are static, so one ID and one availability flag are shared by
         * ProviderIdSupplier and all its subclasses, while checked is per instance; a fresh
         * instance re-resolves and overwrites the shared availability.
         */
        public static String cachedId = null;
        public static boolean cachedAvailable = false;
        public boolean checked = false;
        public String authority;
        public String path;
        /**
         * Null unless a subclass fills it in before querying; it is passed as the query's
         * selection arguments.
         */
        public String[] selectionArgs;

        public ProviderIdSupplier(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        @Override
        public boolean isSupported(Context context) {
            // Always reports support; whether the provider actually exists is decided only by
            // isAvailable.
            return true;
        }

        @Override
        public String getOaid(Context context) {
            // Queries only while no non-empty ID is cached, so a failed or empty read is retried
            // on the next call instead of being remembered.
            if (TextUtils.isEmpty(cachedId)) {
                // The URI is a decoded prefix, then the authority, a decoded separator and the
                // path, joined in that order.
                Uri uri = Uri.parse(StringBuilderUtils.newBuilder(StringDecoder.decodeString("")).append(authority).append(StringDecoder.decodeString("")).append(path).toString());
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri, null, null, selectionArgs, null);
                    if (null != cursor) {
                        // The result of moveToFirst is not checked; on an empty cursor or a
                        // missing column getString throws, and the catch leaves the ID null.
                        cursor.moveToFirst();
                        cachedId = cursor.getString(cursor.getColumnIndex(StringDecoder.decodeString("")));
                    }
                } catch (Throwable error) {
                    cachedId = null;
                } finally {
                    // Closing in finally releases the cursor on success and on failure alike.
                    if (null != cursor) {
                        cursor.close();
                    }
                }
            }
            return cachedId;
        }

        @Override
        public boolean isAvailable(Context context) {
            // After the first completed check the answer is reused. A null context returns false
            // without setting checked, so a later call with a context still performs the lookup.
            if (checked) {
                return cachedAvailable;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager packageManager = PackageManagerUtils.getPackageManager(context);
                // With flags 0, resolveContentProvider returns null when no provider is registered
                // for this authority, which counts as unavailable.
                cachedAvailable = packageManager != null
                        && packageManager.resolveContentProvider(authority, 0) != null;
            } catch (Throwable error) {
                cachedAvailable = false;
            }
            checked = true;
            return cachedAvailable;
        }
    }

    /**
     * Turns the asynchronous bind callback into a blocking call: bind waits on the latch that
     * onServiceConnected counts down, then wraps the delivered binder.
     */
    public static class ServiceConnector implements ServiceConnection {
        public ServiceProxy service;
        public String descriptor;
        public IBinder binder;
        public CountDownLatch latch;

        public ServiceConnector(String descriptor, CountDownLatch latch) {
            this.descriptor = descriptor;
            this.latch = latch;
        }

        public boolean bind(Context context, Intent intent) {
            // Once a proxy exists, no second bind is issued.
            if (service != null) {
                return true;
            }
            try {
                // bindService's return value only says whether the system accepted the bind; it is
                // returned even if no binder arrived within the wait, so true does not guarantee
                // that service is set.
                boolean bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                // Wait briefly for onServiceConnected to deliver the binder.
                latch.await(1, TimeUnit.SECONDS);
                // The latch is never reset. ServiceIdSupplier passes one static latch of count
                // one, so after the first connection every later await returns at once and this
                // check may see a null binder.
                if (binder != null) {
                    // queryLocalInterface returns the local object when the service runs in this
                    // process; otherwise the raw remote binder is wrapped in a new proxy.
                    IInterface r = binder.queryLocalInterface(descriptor);
                    if (r instanceof ServiceProxy) {
                        service = (ServiceProxy) r;
                    } else {
                        service = new ServiceProxy(binder, descriptor);
                    }
                }
                return bound;
            } catch (Throwable th) {
                return false;
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // The binder is stored before countDown, so the thread released from await sees
                // it.
                binder = service;
                latch.countDown();
            } catch (Throwable th) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing both fields lets a later bind call bind again instead of returning early.
            service = null;
            binder = null;
        }
    }

    public static class ServiceProxy implements IInterface {

        public IBinder remote;
        public String descriptor;

        public ServiceProxy(IBinder remote, String descriptor) {
            this.remote = remote;
            this.descriptor = descriptor;
        }

        /**
         * Writes the interface token, then each argument only if it is non-empty, in order; null
         * or empty arguments are left out rather than written as null. For example, (null, "ab",
         * "t", 2) sends token, "ab", "t" under code 2. Any failure returns "".
         */
        public String transactString(String transactionStr1, String transactionStr2, String callType, int transactionCode) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result = "";
            try {
                data.writeInterfaceToken(descriptor);
                if (!TextUtils.isEmpty(transactionStr1)) {
                    data.writeString(transactionStr1);
                }
                if (!TextUtils.isEmpty(transactionStr2)) {
                    data.writeString(transactionStr2);
                }
                if (!TextUtils.isEmpty(callType)) {
                    data.writeString(callType);
                }
                remote.transact(transactionCode, data, reply, 0);
                // readException rethrows an exception written by the remote side; the empty catch
                // then leaves the result as "".
                reply.readException();
                result = reply.readString();
            } catch (Throwable th) {
            } finally {
                // Both parcels came from Parcel.obtain and are returned to the pool here whether
                // or not the transaction succeeded.
                try {
                    data.recycle();
                    reply.recycle();
                } catch (Exception e) {
                }
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

    }

    /**
     * Binds to a service named by a package, an optional class and an optional action, then
     * requests the ID with a transaction whose arguments come from overridable hooks.
     */
    public static class ServiceIdSupplier implements IdSupplier {
        public static boolean checked = false;
        public static boolean cachedAvailable = false;
        public static String cachedId = null;
        /**
         * One latch of count one is shared by every connector of every subclass, so only the first
         * connection in the process actually waits on it.
         */
        public static final CountDownLatch initLatch = new CountDownLatch(1);
        public final String packageName;
        public final String className;
        public final String action;
        public final String descriptor;
        public ServiceConnector connector;


        public ServiceIdSupplier(String packageName, String className, String action, String descriptor) {
            this.packageName = packageName;
            this.className = className;
            this.action = action;
            this.descriptor = descriptor;
        }

        /**
         * The hooks default to null and code 1; null arguments are skipped by transactString, so
         * the base class sends only the interface token.
         */
        public String getPackageName(Context context) {
            return null;
        }

        public String getCallType() {
            return null;
        }

        public String getSignatureHash(Context context) {
            return null;
        }

        public int getTransactCode() {
            return 1;
        }

        @Override
        public boolean isSupported(Context context) {
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false;
            }

            // The connector is created once and reused, so repeated calls after a successful bind
            // do not bind again.
            if (null == connector) {
                connector = new ServiceConnector(this.descriptor, initLatch);
            }

            Intent intent = new Intent();
            // With no class name the intent targets only the package; with one, it names an
            // explicit component.
            if (TextUtils.isEmpty(className)) {
                intent.setPackage(packageName);
            } else {
                intent.setComponent(new ComponentName(packageName, className));
            }

            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }

            return connector.bind(context, intent);
        }

        @Override
        public String getOaid(Context context) {
            // Works only after isSupported has bound and set connector.service; otherwise it
            // returns whatever ID is cached, possibly null.
            if (TextUtils.isEmpty(cachedId) && null != connector && null != connector.service) {
                try {
                    cachedId = connector.service.transactString(
                            getPackageName(context),
                            getSignatureHash(context),
                            getCallType(),
                            getTransactCode()
                    );
                    // Unbinds only after a non-empty ID is received; the static cached ID then
                    // serves later calls without a new bind.
                    if (!TextUtils.isEmpty(cachedId)) {
                        if (null != connector) {
                            context.unbindService(connector);
                        }
                    }
                } catch (Throwable th) {
                }
            }

            return cachedId;
        }

        @Override
        public boolean isAvailable(Context context) {
            if (checked) {
                return cachedAvailable;
            }
            // A null context or empty package name is cached as a negative result.
            if (context == null || TextUtils.isEmpty(packageName)) {
                cachedAvailable = false;
                checked = true;
                return false;
            }
            PackageInfo packageInfo;
            try {
                packageInfo = PackageInfoUtils.getPackageInfo(packageName, 0);
                // On P and above the result is returned without being cached.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // This branch returns without setting checked, so on these versions each call
                    // repeats the package lookup.
                    return packageInfo != null && packageInfo.getLongVersionCode() >= 1;
                }
            } catch (Throwable th) {
                return false;
            }
            // Below P the int versionCode is used; any version of at least 1 counts as available,
            // and the result is cached.
            cachedAvailable = packageInfo != null && packageInfo.versionCode >= 1;
            checked = true;
            return cachedAvailable;
        }
    }

    /**
     * Sends this app's package name, a hex digest of its first signing certificate, and a decoded
     * call type as the three transaction arguments.
     */
    public static class SignatureIdSupplier extends ServiceIdSupplier {
        public String cachedSignatureHash;
        public String cachedPackageName;

        public SignatureIdSupplier() {
            super(
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString("")
            );
        }

        @Override
        public String getPackageName(Context context) {
            // Cached per instance after the first lookup; getSignatureHash fills the same field.
            if (TextUtils.isEmpty(cachedPackageName)) {
                cachedPackageName = context.getPackageName();
            }
            return cachedPackageName;
        }

        @Override
        public String getCallType() {
            return StringDecoder.decodeString("");
        }

        @Override
        @SuppressLint("PackageManagerGetSignatures")
        public String getSignatureHash(Context context) {
            if (TextUtils.isEmpty(cachedSignatureHash)) {
                try {
                    if (TextUtils.isEmpty(cachedPackageName)) {
                        cachedPackageName = context.getPackageName();
                    }
                    PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(cachedPackageName, PackageManager.GET_SIGNATURES);
                    // A null PackageInfo throws here and the empty catch leaves the hash null, so
                    // the argument is skipped in the transaction. Only the first signature is
                    // hashed.
                    if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                        MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeString(""));
                        byte[] signature = messageDigest.digest(packageInfo.signatures[0].toByteArray());

                        StringBuilder builder = new StringBuilder();
                        for (byte b : signature) {
                            // & binds tighter than |, so this is (b & 0xFF) | 0x100, which always
                            // yields three hex digits; substring(1, 3) keeps the last two. For
                            // example, byte 0x0A gives 0x10A, then "10a", then "0a"; byte -1 gives
                            // "1ff", then "ff".
                            int temp = 0xFF & b | 0x100;
                            builder.append(Integer.toHexString(temp).substring(1, 3));
                        }

                        cachedSignatureHash = builder.toString();
                    }

                } catch (Throwable th) {
                }
            }
            return cachedSignatureHash;
        }
    }

    /**
     * Its constructor arguments are decoded twice, first by StringDecoder and then as Base64, and
     * the transaction uses code 2.
     */
    public static class Base64ServiceIdSupplier extends ServiceIdSupplier {
        public static String decode(final String content) {
            // new String uses the platform default charset to turn the decoded bytes into text.
            return new String(Base64.decode(content, Base64.DEFAULT));
        }

        public Base64ServiceIdSupplier() {
            super(
                    decode(StringDecoder.decodeString("")),
                    decode(StringDecoder.decodeString("")),
                    decode(StringDecoder.decodeString("")),
                    decode(StringDecoder.decodeString(""))
            );
        }

        @Override
        public int getTransactCode() {
            return 2;
        }
    }

    public static class QueryProviderIdSupplier extends ProviderIdSupplier {

        public QueryProviderIdSupplier() {
            // The path is empty, so the URI ends with the decoded separator.
            super(StringDecoder.decodeString(""), "");
        }

        @Override
        public String getOaid(Context context) {
            // Set on every call because super.getOaid reads this field when building its query.
            selectionArgs = new String[]{StringDecoder.decodeString("")};
            return super.getOaid(context);
        }

        @Override
        public boolean isAvailable(Context context) {
            // super.isAvailable sets checked on its first run with a context. After a successful
            // fallback, later calls take this branch and read back the shared true value. After a
            // failed one they stay false, so the fallback query runs only once per instance.
            if (super.isAvailable(context)) {
                cachedAvailable = true;
            } else {
                // Fall back to querying the provider for its support flag.
                Uri uri = Uri.parse(StringDecoder.decodeString(""));
                try {
                    Cursor cursor = context.getContentResolver().query(uri, null, null,
                            new String[]{StringDecoder.decodeString("")}, null);

                    // Returning here leaves cachedAvailable unchanged; checked was already set by
                    // super.isAvailable.
                    if (cursor == null) {
                        return false;
                    }
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decodeString(""));
                    if (columnIndex >= 0) {
                        String value = cursor.getString(columnIndex);
                        if (TextUtils.isEmpty(value)) {
                            return false;
                        }
                        // Available only when the column's text equals the decoded expected value
                        // exactly.
                        cachedAvailable = StringDecoder.decodeString("").equals(value);
                    } else {
                        cachedAvailable = false;
                    }

                } catch (Throwable th) {
                    cachedAvailable = false;
                    return false;
                }
            }
            checked = true;
            return cachedAvailable;
        }
    }

    /**
     * Uses the base provider behaviour with a decoded authority and path.
     */
    public static class PlainProviderIdSupplier extends ProviderIdSupplier {
        public PlainProviderIdSupplier() {
            super(StringDecoder.decodeString(""), StringDecoder.decodeString(""));
        }
    }

    public static class ServiceIdSupplierOne extends ServiceIdSupplier {
        /**
         * Has no action, so the intent carries only the decoded package and class.
         */
        public ServiceIdSupplierOne() {
            super(
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""),
                    null,
                    StringDecoder.decodeString("")
            );
        }
    }

    public static class ServiceIdSupplierTwo extends ServiceIdSupplier {
        public ServiceIdSupplierTwo() {
            super(
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""),
                    null,
                    StringDecoder.decodeString("")
            );
        }

        @Override
        public int getTransactCode() {
            return 2;
        }
    }

    public static class ServiceIdSupplierThree extends ServiceIdSupplier {
        public ServiceIdSupplierThree() {
            // Has no class name, so the intent targets the package with a decoded action.
            super(
                    StringDecoder.decodeString(""),
                    null,
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString("")
            );
        }
    }

    public static class DefaultServiceIdSupplier extends ServiceIdSupplier {
        public DefaultServiceIdSupplier() {
            super(
                    StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""),
                    null,
                    StringDecoder.decodeString("")
            );
        }
    }

    /**
     * Unlike ProviderIdSupplier, its cache and availability fields are per instance.
     */
    public static class CallProviderIdSupplier implements IdSupplier {
        public boolean providerPresent = false;
        public boolean checked = false;
        public String cachedId = null;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public String getOaid(Context context) {
            try {
                if (TextUtils.isEmpty(cachedId)) {
                    Uri uri = Uri.parse(StringDecoder.decodeString(""));
                    Bundle result = null;
                    // From API 17 the call goes through an acquired client that is released
                    // afterwards; older versions call through ContentResolver directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ContentResolver resolver = context.getContentResolver();
                        ContentProviderClient providerClient = resolver
                                .acquireContentProviderClient(uri);
                        if (providerClient != null) {
                            // Calls a decoded method name with no argument and no extras; a null
                            // client leaves result null and the ID uncached.
                            result = providerClient.call(StringDecoder.decodeString(""),
                                    null, null);

                            try {
                                // Release the client reflectively on N and above.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Class<?> clazz = Class.forName(StringDecoder.decodeString(""));
                                    java.lang.reflect.Method releaseMethod = clazz.getMethod(StringDecoder.decodeString(""));
                                    // Invokes a no-argument method, looked up by decoded class and
                                    // method names, on the client; failures while releasing are
                                    // ignored and do not affect the returned result.
                                    releaseMethod.invoke(providerClient);
                                } else {
                                    providerClient.release();
                                }
                            } catch (Throwable th) {
                            }
                        }
                    } else {
                        result = context.getContentResolver().call(uri,
                                StringDecoder.decodeString(""), null, null);
                    }

                    if (result != null) {
                        // A missing status key reads as -1; only status 0 lets the ID be read and
                        // cached.
                        int code = result.getInt(StringDecoder.decodeString(""), -1);
                        if (code == 0) {
                            String id = result.getString(StringDecoder.decodeString(""));
                            cachedId = id;
                        }
                    }
                }
            } catch (Throwable th) {
                cachedId = null;
            }
            return cachedId;
        }

        @Override
        public boolean isAvailable(Context context) {
            // After the first completed check the answer is reused; a null context returns false
            // without setting checked.
            if (checked) {
                return providerPresent;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager pm = PackageManagerUtils.getPackageManager(context);
                providerPresent = pm != null &&
                        pm.resolveContentProvider(StringDecoder.decodeString(""), 0) != null;
            } catch (Throwable th) {
                providerPresent = false;
            }
            checked = true;
            return providerPresent;
        }
    }

    public static class ReflectiveIdSupplier implements IdSupplier {
        public Class<?> supplierClass = null;
        public static String cachedId = null;

        @Override
        public boolean isSupported(Context context) {
            return true;
        }

        @Override
        public String getOaid(Context context) {
            if (TextUtils.isEmpty(cachedId)) {
                try {
                    // newInstance needs a public no-argument constructor. If isAvailable has not
                    // run, supplierClass is null; the resulting exception is caught and the method
                    // returns null.
                    Object instance = supplierClass.newInstance();
                    java.lang.reflect.Method method = supplierClass.getMethod(
                            StringDecoder.decodeString(""), Context.class);
                    Object obj = method.invoke(instance, context);
                    // Any non-null return value is converted with String.valueOf, so a non-String
                    // result still yields text.
                    cachedId = obj == null ? null : String.valueOf(obj);
                } catch (Throwable th) {
                    cachedId = null;
                }
            }
            return cachedId;
        }

        @SuppressLint("PrivateApi")
        @Override
        public boolean isAvailable(Context context) {
            try {
                // The class is looked up again on every call and is not cached between calls.
                supplierClass = Class.forName(StringDecoder.decodeString(""));
                return true;
            } catch (Throwable th) {
                return false;
            }
        }
    }

    public static volatile DeviceIdHelper instance;
    public static Context appContext;
    public static boolean initialized = false;

    /**
     * Assigned once during class initialization, so each supplier constructor decodes its strings
     * at that time. The value is null when the manufacturer is not matched.
     */
    public static final IdSupplier supplier = selectSupplier();

    private static IdSupplier selectSupplier() {
        // toUpperCase uses the default locale, and the result is compared with the decoded names
        // below.
        String m = Build.MANUFACTURER.toUpperCase();
        // Match the manufacturer by hash first, then by its exact name.
        int index;
        switch (m.hashCode()) {
            case -2053026509:
                // Each case compares the full text, so a different name with the same hash gets -1
                // and selects no supplier.
                index = m.equals(StringDecoder.decodeString("")) ? 0 : -1;
                break;
            case -1881642058:
                index = m.equals(StringDecoder.decodeString("")) ? 1 : -1;
                break;
            case -1712043046:
                index = m.equals(StringDecoder.decodeString("")) ? 2 : -1;
                break;
            case -1706170181:
                index = m.equals(StringDecoder.decodeString("")) ? 3 : -1;
                break;
            case -1134767290:
                index = m.equals(StringDecoder.decodeString("")) ? 4 : -1;
                break;
            case -602397472:
                index = m.equals(StringDecoder.decodeString("")) ? 5 : -1;
                break;
            case 89198:
                index = m.equals(StringDecoder.decodeString("")) ? 6 : -1;
                break;
            case 89200:
                index = m.equals(StringDecoder.decodeString("")) ? 7 : -1;
                break;
            case 2018896:
                index = m.equals(StringDecoder.decodeString("")) ? 8 : -1;
                break;
            case 2255112:
                index = m.equals(StringDecoder.decodeString("")) ? 9 : -1;
                break;
            case 2432928:
                index = m.equals(StringDecoder.decodeString("")) ? 10 : -1;
                break;
            case 2634924:
                index = m.equals(StringDecoder.decodeString("")) ? 11 : -1;
                break;
            case 68924490:
                index = m.equals(StringDecoder.decodeString("")) ? 12 : -1;
                break;
            case 73239724:
                index = m.equals(StringDecoder.decodeString("")) ? 13 : -1;
                break;
            case 74632627:
                index = m.equals(StringDecoder.decodeString("")) ? 14 : -1;
                break;
            case 77852109:
                index = m.equals(StringDecoder.decodeString("")) ? 15 : -1;
                break;
            case 630905871:
                index = m.equals(StringDecoder.decodeString("")) ? 16 : -1;
                break;
            case 1670208650:
                index = m.equals(StringDecoder.decodeString("")) ? 17 : -1;
                break;
            case 1972178256:
                index = m.equals(StringDecoder.decodeString("")) ? 18 : -1;
                break;
            case 2141820391:
                index = m.equals(StringDecoder.decodeString("")) ? 19 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Twenty indexes map onto ten strategies, so several manufacturers share one supplier
        // class.
        switch (index) {
            case 0:
            case 6:
            case 7:
            case 16:
                return new ServiceIdSupplierOne();
            case 1:
            case 5:
            case 10:
                return new SignatureIdSupplier();
            case 2:
                return new DefaultServiceIdSupplier();
            case 3:
            case 4:
            case 15:
                return new ReflectiveIdSupplier();
            case 8:
                return new Base64ServiceIdSupplier();
            case 9:
            case 11:
                return new PlainProviderIdSupplier();
            case 12:
            case 18:
            case 19:
                return new ServiceIdSupplierThree();
            case 13:
                return new QueryProviderIdSupplier();
            case 14:
                return new CallProviderIdSupplier();
            case 17:
                return new ServiceIdSupplierTwo();
            default:
                // An index of -1 leaves supplier null, so callers must check for null before use.
                return null;
        }
    }

}
