/*
 * Gathers device and environment facts, such as manufacturer matches, connectivity and network
 * type, system setting flags, last known location, first install time, IMEI, Android ID and the
 * WebView user agent. Static fields such as androidId, imei, location and firstInstallTime act as
 * process-wide caches: each is filled on the first successful lookup, and later calls return it at
 * once. userAgent and systemProperty are filled only by the background task that initAsync
 * submits, so their getters return null until that task has run. getDeviceId tries several
 * identifier sources in priority order and ends at getAndroidId, while flags from the
 * IModuleSceneAdService in ServiceRegistry can suppress the Android ID and IMEI reads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.util.List;

/**
 * 设备信息
 */
public class DeviceInfo {
    /**
     * Cached Android ID. getAndroidId and getDeviceId both return it at once when it is non-null,
     * so a null result from Settings leaves it empty and the lookup is retried.
     */
    public static  String androidId;
    /**
     * Filled by the initAsync task. A non-null value here also stops initAsync from submitting
     * another task.
     */
    public static String systemProperty = null;
    /**
     * Cached result of getLocation, ordered as {longitude, latitude}. Once it is set, this class
     * returns it on every later call and never refreshes it.
     */
    public static double location[] = null;
    /**
     * Filled by the initAsync task through setUserAgent. A non-null value stops initAsync from
     * starting.
     */
    public static String userAgent;
    /**
     * A value of 0 means the lookup has not happened yet. It also stays 0 after a failed lookup,
     * so getFirstInstallTime retries on the next call.
     */
    public static long firstInstallTime;
    /**
     * Set on the calling thread right after the task is submitted, not when the task finishes.
     */
    public static boolean initStarted = false;
    /**
     * Computed once at class load: true on API 19 (KITKAT) and above.
     */
    public static final boolean sdkAtLeast19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * A null value means the next getImei call queries again. The empty string stored on API 29+
     * counts as cached, so those calls return "" immediately.
     */
    public static String imei = null;
    public static String networkTypeCache = null;

    /**
     * Trims Build.MANUFACTURER, using a decoded default when it is null, and compares the result
     * with a single decoded name.
     */
    public static boolean isManufacturerNamed() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }
        // The comparison ignores case, so the same name in different capitalization still matches.
        boolean matches = StringDecoder.decode("").equalsIgnoreCase(manufacturer);

        // Every method ends with this timing pattern: it measures the milliseconds since startTime
        // and prints them only when they exceed the fixed threshold in the comparison.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return matches;

    }

    /**
     * Returns its argument unchanged, so a caller can set and use the value in one expression.
     */
    public static String setSystemProperty(String value) {
        long startTime = System.currentTimeMillis();
        systemProperty = value;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns false for a null context, and also when the service lookup or query throws; the
     * exception is printed and swallowed.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(""));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo can return null when there is no default network. Both
                    // that case and a network that is not connected give false.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
        return connected;
    }

    /**
     * Follows the same steps as isManufacturerNamed, but compares with its own decoded target
     * name.
     */
    public static boolean isManufacturerNamedAlt() {
        long startTime = System.currentTimeMillis();
        // 获取制造商信息
        String manufacturer = Build.MANUFACTURER;
        String trimmedManufacturer;
        if (manufacturer != null) {
            trimmedManufacturer = manufacturer.trim();
        } else {
            trimmedManufacturer = StringDecoder.decode("");
        }
        // 与预期的厂商名称进行比较
        boolean matches = StringDecoder.decode("")
            .equalsIgnoreCase(trimmedManufacturer);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return matches;
    }

    /**
     * Reads an integer secure setting, using 0 when the setting is absent. Any Throwable,
     * including a NullPointerException from a null context, ends in false.
     */
    public static boolean isSecureSettingOn(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int value = Settings.Secure.getInt(context.getContentResolver(),
                                                 StringDecoder.decode(""), 0);
            // Any non-zero value counts as on, so 2 gives true here, unlike isGlobalSettingOn,
            // which needs exactly 1.
            boolean enabled = !(value == 0);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return enabled;
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Reads the global setting only when isAnyVendorMatch holds. On all other manufacturers it
     * returns false without touching Settings.
     */
    public static boolean isGlobalSettingOn(Context context) {
        long startTime = System.currentTimeMillis();
        if (!isAnyVendorMatch()) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        try {

            // This getInt overload has no default, so it throws SettingNotFoundException when the
            // setting is absent. The catch below turns that into false.
            int value = Settings.Global.getInt(context.getContentResolver(),
                                                 StringDecoder.decode(""));
            // Only a value of exactly 1 gives true; 0 and 2 both give false.
            boolean enabled = !(value != 1);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return enabled;
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Returns the cached user agent, which stays null until the initAsync task has called
     * setUserAgent.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
        return userAgent;
    }

    /**
     * True when the trimmed manufacturer equals either of two decoded names, ignoring case.
     * isGlobalSettingOn uses this as its gate.
     */
    public static boolean isAnyVendorMatch() {
        long startTime = System.currentTimeMillis();
        // 获取制造商信息
        String manufacturer = Build.MANUFACTURER;
        String trimmedManufacturer;
        if (manufacturer != null) {
            trimmedManufacturer = manufacturer.trim();
        } else {
            trimmedManufacturer = StringDecoder.decode("");
        }
        // 判断是否与目标厂商匹配
        boolean matches = StringDecoder.decode("").equalsIgnoreCase(trimmedManufacturer) ||
                                      StringDecoder.decode("")
                                          .equalsIgnoreCase(trimmedManufacturer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return matches;
    }

    /**
     * Reports enabled if at least one of the two providers is on. There is no try, so a null
     * context or a failed service cast throws to the caller.
     */
    public static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context
            .getSystemService(StringDecoder.decode(""));
        boolean firstProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        // 检查另一个定位提供者是否可用
        boolean secondProviderEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        boolean enabled = firstProviderEnabled || secondProviderEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    /**
     * Follows the same read-and-compare steps as isSecureSettingOn: the setting defaults to 0, any
     * non-zero value means on, and any Throwable yields false.
     */
    public static boolean isSecureFlagOn(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // 读取系统安全设置中的开关状态
            int value = Settings.Secure.getInt(context.getContentResolver(),
                                                 StringDecoder.decode(""), 0);
            // 返回开关是否开启
            boolean enabled = value != 0;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return enabled;
        } catch (Throwable e) {
            // 发生异常时视为未开启
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Stores the value for getUserAgent and returns it unchanged. The initAsync task is what calls
     * it.
     */
    public static String setUserAgent(String value) {
        long startTime = System.currentTimeMillis();
        userAgent = value;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady. If that call throws, the method returns true, so a
     * failed check counts as ready.
     */
    public static boolean isSimReady() {
        long startTime = System.currentTimeMillis();
        try {
            boolean simReady = PhoneUtils.isSimCardReady();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return simReady;
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns the cached time when it is positive; otherwise it queries PackageManager for this
     * app's own package.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        // 检查是否已经有缓存的首次安装时间
        if (firstInstallTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return firstInstallTime;
        }

        PackageManager packageManager = context.getPackageManager();
        long installTime = 0;
        // A NameNotFoundException leaves installTime at 0. The cache then stays empty, and the
        // next call retries.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime; // 获取应用的首次安装时间
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 缓存首次安装时间
        firstInstallTime = installTime;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        return installTime;
    }

    /**
     * Returns the cached pair first. Otherwise it needs a granted permission and an enabled
     * provider, then picks the most accurate last known fix.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (location != null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return location;
        }
        // Below API 23 (M) the check is skipped. From M on, it returns null only when both
        // permissions are denied, because one granted permission is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        // 检查定位功能是否开启
        if (!isLocationEnabled(context)) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        LocationManager locationManager = (LocationManager) context
            .getSystemService(StringDecoder.decode(""));
        Location bestLocation = null; // 初始化最佳位置为null
        // 获取所有可用的定位提供者的名称列表
        List<String> providers = locationManager.getProviders(true);

        // 遍历所有定位提供者，找到最佳位置
        for (String provider : providers) {
            // 根据提供者名称获取其上次已知的位置
            Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
            // 如果当前位置为null，或者找到了精度更高的位置，则更新最佳位置变量
            if (lastKnownLocation != null && (bestLocation == null ||
                                            lastKnownLocation.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = lastKnownLocation;
            }
        }

        // 如果找到了最佳位置，则设置经纬度到全局变量中
        if (bestLocation != null) {
            // Longitude comes first and latitude second. Callers indexing this array must follow
            // that order.
            location = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843900l) {
                System.out.println(elapsed + "");
            }
            return location;
        }

        // 如果未找到最佳位置，则返回null
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843900l) {
            System.out.println(elapsed + "");
        }
        // The null result is not cached, so the next call runs the full lookup again.
        return null;
    }

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        // Any non-null cached value is returned here, including the empty string stored on API
        // 29+.
        if (imei != null) {
            boolean hasImei = imei != null;
            if (hasImei && !TextUtils.isEmpty(imei)) {
                StringDecoder.decode("");
                String cachedMessage = StringDecoder.decode("") + imei;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return imei;
        }
        String deviceImei = null;
        IModuleSceneAdService service = ServiceRegistry.getService(IModuleSceneAdService.class);
        // On API 29 and above, the method makes no telephony call and stores "", which later calls
        // return directly.
        if (Build.VERSION.SDK_INT >= 29) {
            deviceImei = "";
        } else if (!service.isOnlyPreInit() && ContextCompat.checkSelfPermission(context,
                 StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager =
                ((TelephonyManager) context.getSystemService(StringDecoder.decode("")));
            // Uses getImei on API 26 (O) and above, and the older getDeviceId below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceImei = telephonyManager.getImei();
            } else {
                deviceImei = telephonyManager.getDeviceId();
            }
            if (deviceImei == null) {
                imei = "";
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                String foundMessage = StringDecoder.decode("") + deviceImei;
            }
        }
        // Stores whatever was found. A null value leaves the cache empty, so the next call queries
        // again.
        imei = deviceImei;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
        return deviceImei;
    }

    /**
     * Returns early if a task was already submitted, or if either value is already present.
     * Otherwise it hands one task to TaskExecutor2.
     */
    public static void initAsync(final Context context) {
        long startTime = System.currentTimeMillis();
        if (initStarted) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (userAgent != null || systemProperty != null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return;
        }
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();
                try {
                    // The system property is read first. If that read throws, the user agent is
                    // never set, because both calls share one try block.
                    setSystemProperty(System.getProperty(StringDecoder.decode("")));
                    // WebSettings.getDefaultUserAgent needs a Context, which is why the task
                    // captures the one passed to initAsync.
                    setUserAgent(WebSettings.getDefaultUserAgent(context));
                }catch (Throwable e){
                    e.printStackTrace();
                }

                long runElapsed = System.currentTimeMillis() - runStartTime;
                if (runElapsed > 1732262843898l) {
                    System.out.println(runElapsed + "");
                }
            }
        });


        // Because this is set right after submission, later calls return at once even while the
        // task is still running.
        initStarted = true;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the value set by the initAsync task, or null before that task has run.
     */
    public static String getSystemProperty() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
        return systemProperty;
    }

    /**
     * Returns the cached ID first. When the service disables Android ID, it returns "" without
     * caching it, and a null context gives null.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        if (androidId != null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return androidId;
        }
        if (ServiceRegistry.getService(IModuleSceneAdService.class).isDisableAndroidId()) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return "";
        }
        String id = null;
        if (context != null) {
            // Settings.Secure.getString may return null, and storing null leaves the cache empty
            // for the next call.
            id = Settings.Secure.getString(context.getContentResolver(),
                                                 StringDecoder.decode(""));
            androidId = id;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Tries each source in order: a non-empty ID from the service; in debug mode, getProvidedId
     * and then IdProvider.getFallbackId with the product ID; the cached Android ID; "" when
     * Android ID is disabled; and finally getAndroidId.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService service = ServiceRegistry.getService(IModuleSceneAdService.class);
        if (service != null) {
            String midDeviceId = service.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(midDeviceId)) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262843899l) {
                    System.out.println(elapsed + "");
                }
                return midDeviceId;
            }
        }
        if (service != null && service.isDebug()) {
            String debugId = getProvidedId(context, service.getPrdId());
            if (!TextUtils.isEmpty(debugId)) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262843899l) {
                    System.out.println(elapsed + "");
                }
                return debugId;
            }
            debugId = IdProvider.getFallbackId(context, service.getPrdId());
            if (!TextUtils.isEmpty(debugId)) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1732262843899l) {
                    System.out.println(elapsed + "");
                }
                return debugId;
            }
        }
        if (androidId != null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return androidId;
        }
        if (service.isDisableAndroidId()) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return "";
        }
        // getAndroidId already caches a non-null result, so the assignment below only writes the
        // same value again.
        String id = getAndroidId(context);
        if (!TextUtils.isEmpty(id)) {
            androidId = id;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return id;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
        // Reached only when the Android ID lookup gave null or an empty string; that value is
        // returned as it is.
        return id;
    }

    /**
     * Maps the active network to one of several decoded labels. It returns "" when there is no
     * active network or when anything throws, including a null context.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String networkType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = StringDecoder.decode("");
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Mobile subtypes fall into groups: EDGE and GPRS share one label, the CDMA,
                    // HSPA and UMTS family share another, and LTE has its own. Any other subtype,
                    // such as 0 (unknown), gets the default label.
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            networkType = StringDecoder.decode("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case 17: // TD_SCDMA
                            networkType = StringDecoder.decode("");
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            networkType = StringDecoder.decode("");
                            break;
                        default:
                            networkType = StringDecoder.decode("");
                            break;
                    }
                } else {
                    // Any connected type other than Wi-Fi or mobile, such as Ethernet, gets this
                    // label.
                    networkType = StringDecoder.decode("");
                }
            }
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
        return networkType;
    }

    /**
     * Returns the first non-empty ID from IdProvider's primary lookup and then its secondary
     * lookup, or "" when both are empty.
     */
    public static String getProvidedId(Context context, String productId) {
        long startTime = System.currentTimeMillis();
        String id = IdProvider.getPrimaryId(context, productId);
        if (!TextUtils.isEmpty(id)) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return id;
        }
        id = IdProvider.getSecondaryId(context, productId);
        if (!TextUtils.isEmpty(id)) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1732262843899l) {
                System.out.println(elapsed + "");
            }
            return id;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1732262843899l) {
            System.out.println(elapsed + "");
        }
        return "";
    }

    // ---- 网络组（AdRequestManager.reportDeviceInfo）调用的成员 ----

    /** USB 调试是否打开 */
    public static boolean isAdbEnabled(Context context) {
        // True only when the setting equals 1; an absent setting counts as 0. There is no catch,
        // so any failure reaches the caller.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    /** 开发者选项是否打开 */
    public static boolean isDevelopmentModeOn(Context context) {
        // Uses the same rule as isAdbEnabled: only a stored value of 1 means on, and an absent
        // setting counts as 0.
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }
}
