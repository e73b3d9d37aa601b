/*
 * Builds request parameters for ad-service calls from an IModuleSceneAdService and IUserService
 * looked up through ServiceRegistry, plus DeviceInfo and android.os.Build fields. Several
 * getNetMode-style methods map the service's net mode to one of four strings. buildCommonParams
 * assembles a JSONObject of device, app, channel and user fields, encrypting device identifiers
 * with AESUtils and EncodeUtils. Small helpers wrap a JSON object or array under one key, read a
 * nested object, and build a timestamped string. The class keeps no fields, so results depend only
 * on the arguments and on what the services and device return at call time; JSON keys and constant
 * strings come from StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.encode.AESUtils;
import com.cyridor.yun.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdParamUtils {

    /**
     * Picks one of four results by the service's net mode: 0, 2 and 3 each have their own branch,
     * and any other value, such as 1 or -1, falls through to the final default. getNetMode is
     * queried again for each comparison, so mode 3 takes three calls.
     */
    public static String getNetworkTypeName(){
        // Start time for the elapsed-time check that is repeated before every return in this
        // class.
        long a = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            // Prints the elapsed milliseconds only when they exceed this constant; the returned
            // value is not affected either way.
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 2) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 3) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        }
        String result = StringDecoder.decode("");

        long b = System.currentTimeMillis();
        if (b - a > 1732262843863L){
            System.out.println((b - a) + "");
        }

        return result;
    }

    /**
     * Looks up the ad service from ServiceRegistry on every call, with no caching here. The
     * net-mode methods call getNetMode on the result without a null check, so they need an
     * implementation to be registered.
     */
    public static IModuleSceneAdService getAdService(){
        long a = System.currentTimeMillis();

        IModuleSceneAdService w = ServiceRegistry.getService(IModuleSceneAdService.class);

        long b = System.currentTimeMillis();
        if (b - a > 1732262843863L){
            System.out.println((b - a) + "");
        }

        return w;
    }
    /**
     * Prefers the device id held by the ad service and falls back to DeviceInfo.getDeviceId only
     * when that id is null or empty, since TextUtils.isEmpty treats both the same.
     */
    public static  String getDeviceId(Context context){
        long a = System.currentTimeMillis();

        IModuleSceneAdService adService = ServiceRegistry.getService(IModuleSceneAdService.class);
        String deviceId = adService.getMidInfoDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getDeviceId(context);
        }

        long b = System.currentTimeMillis();
        if (b - a > 1732262843864L){
            System.out.println((b - a) + "");
        }

        return deviceId;
    }


    /**
     * Returns a new object holding o under a single key. If put throws, the reassignment of o is
     * skipped and the original o comes back unwrapped, so callers can receive either shape.
     */
    public static JSONObject wrapObject(JSONObject o){
        long a = System.currentTimeMillis();

        JSONObject w = new JSONObject();
        try {
            w.put(StringDecoder.decode(""), o);
            o = w;
        } catch (Exception ignored) {

        }

        long b = System.currentTimeMillis();
        if (b - a > 1732262843864L){
            System.out.println((b - a) + "");
        }

        return o;
    }
    /**
     * Unlike wrapObject, a failed put still returns the new object, which is then empty; the bare
     * array is never returned.
     */
    public static JSONObject wrapArray(JSONArray array){
        long a = System.currentTimeMillis();

        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), array);
        } catch (Exception ignored) {

        }

        long b = System.currentTimeMillis();
        if (b - a > 1732262843864L){
            System.out.println((b - a) + "");
        }

        return object;
    }


    /**
     * Same branch shape as getNetworkTypeName, with its own four strings: one each for modes 0, 2
     * and 3, and a default for every other mode.
     */
    public static String getNetModeTag(){
        long a = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 2) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 3) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        }
        String result = StringDecoder.decode("");

        long b = System.currentTimeMillis();
        if (b - a > 1732262843863L){
            System.out.println((b - a) + "");
        }

        return result;
    }

    /**
     * Another mapping of modes 0, 2, 3 and a default to its own four strings. The mode is read
     * anew in each comparison.
     */
    public static String getNetModeLabel(){
        long a = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 2) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 3) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        }
        String result = StringDecoder.decode("");

        long b = System.currentTimeMillis();
        if (b - a > 1732262843863L){
            System.out.println((b - a) + "");
        }

        return result;
    }

    /**
     * Another four-way mapping of the net mode with the same 0, 2, 3 and default structure.
     */
    public static String getNetModeCode(){
        long a = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 2) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 3) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        }
        String result = StringDecoder.decode("");

        long b = System.currentTimeMillis();
        if (b - a > 1732262843863L){
            System.out.println((b - a) + "");
        }

        return result;
    }

    /**
     * Concatenates the three arguments in order, adds one of two suffixes, then a fixed piece and
     * the current time in milliseconds. A null argument is appended by StringBuilder as the text
     * null.
     */
    public static String buildSignedString(String card, String shuMeiId, String org){
        long a = System.currentTimeMillis();

        StringBuilder builder = new StringBuilder();
        builder.append(card);
        builder.append(shuMeiId);
        builder.append(org);

        // indexOf returns -1 when the marker does not occur in card, shuMeiId and org joined
        // together. Exactly one of the two suffixes is appended, chosen by whether the marker is
        // already present.
        if (builder.indexOf(StringDecoder.decode("")) == -1) {
            builder.append(StringDecoder.decode(""));
        } else {
            builder.append(StringDecoder.decode(""));
        }

        builder.append(StringDecoder.decode(""));
        // A fresh clock read is appended, so two calls with equal arguments still produce
        // different strings that differ in the trailing millisecond count.
        builder.append(System.currentTimeMillis());

        long b = System.currentTimeMillis();
        if (b - a > 1732262843864L){
            System.out.println((b - a) + "");
        }

        return builder.toString();
    }

    /**
     * Fills a JSONObject field by field from the ad service, the user service, DeviceInfo and
     * Build. Each identifier encryption has its own try block, so a failure there does not stop
     * the remaining fields.
     */
    public static JSONObject buildCommonParams(Context context) {
        long a = System.currentTimeMillis();

        JSONObject body = new JSONObject();
        IModuleSceneAdService adService = ServiceRegistry.getService(IModuleSceneAdService.class);
        IUserService userService = ServiceRegistry.getService(IUserService.class);
        // With a null context nothing is put and an empty object is returned.
        if (context != null) {
            try {
                String deviceId;
                // When Android ID use is disabled, a fixed decoded string takes the place of the
                // real identifier, and neither the service nor DeviceInfo is asked for one.
                if (adService.isDisableAndroidId()) {
                    deviceId = StringDecoder.decode("");
                } else {
                    deviceId = adService.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.getDeviceId(context);
                    }
                }
                // Both default to empty strings so that the keys are still written when no
                // identifier exists.
                String deviceIdAes = "";
                String deviceIdAesWeb = "";
                // If AESUtils.encrypt throws, both puts in this block are skipped. The exception
                // is caught here, so the IMEI and later fields are still attempted.
                try {
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceIdAes = AESUtils.encrypt(deviceId);
                    }
                    body.put(StringDecoder.decode(""), deviceIdAes);

                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceIdAesWeb = EncodeUtils.encryptAesWeb(deviceId);
                    }
                    body.put(StringDecoder.decode(""), deviceIdAesWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI key is written with an empty value when DeviceInfo returns no IMEI. An
                // encryption failure drops only this key.
                try {
                    String imei = DeviceInfo.getImei(context);
                    String imeiAes = "";
                    if (!TextUtils.isEmpty(imei)) {
                        imeiAes = AESUtils.encrypt(imei);
                    }
                    body.put(StringDecoder.decode(""), imeiAes);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                body.put(StringDecoder.decode(""), StringDecoder.decode(""));
                body.put(StringDecoder.decode(""), adService.getPrdId());
                body.put(StringDecoder.decode(""), adService.getActivityChannel());
                body.put(StringDecoder.decode(""), adService.getCurChannel());
                body.put(StringDecoder.decode(""), adService.getSDKVersionName());
                body.put(StringDecoder.decode(""), adService.getSDKVersionCode());

                // Passes the app's own package name to DeviceInfo.getProvidedId.
                body.put(StringDecoder.decode(""),
                        DeviceInfo.getProvidedId(context, context.getPackageName()));

                body.put(StringDecoder.decode(""), adService.getAppVersionCode());
                body.put(StringDecoder.decode(""), adService.getAppPversionCode());
                // OAID is added only when it is non-empty. The device id and IMEI keys, by
                // contrast, are always written when their encryption succeeds.
                try {
                    String oaid = adService.getOaId();
                    if (!TextUtils.isEmpty(oaid)) {
                        String oaidAes = AESUtils.encrypt(oaid);
                        body.put(StringDecoder.decode(""), oaidAes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty or null start source is stored as an empty string. Otherwise it is
                // URL-encoded using a charset name from StringDecoder; an unknown charset name
                // throws UnsupportedEncodingException, which the outer catch handles, and all
                // later fields are then left out.
                String startFrom = adService.getStartFrom();
                body.put(StringDecoder.decode(""), TextUtils.isEmpty(startFrom)
                        ? "" : URLEncoder.encode(startFrom, StringDecoder.decode("")));

                body.put(StringDecoder.decode(""), Build.BRAND);
                body.put(StringDecoder.decode(""), Build.MANUFACTURER);
                body.put(StringDecoder.decode(""), Build.MODEL);
                body.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                body.put(StringDecoder.decode(""), context.getPackageName());
                // cdId is read twice, once for the emptiness test and once for the value.
                if (!TextUtils.isEmpty(adService.getCdId())) {
                    body.put(StringDecoder.decode(""), adService.getCdId());
                }

                // The user id is added only when both the user service and its WeChat login result
                // are non-null.
                if (userService != null) {
                    WxUserLoginResult wxUser = userService.getWxUserInfo();
                    if (wxUser != null) {
                        body.put(StringDecoder.decode(""), wxUser.getUserId());
                    }
                }
                body.put(StringDecoder.decode(""),
                        adService.getShumeiDeviceId());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long b = System.currentTimeMillis();
        if (b - a > 1732262843863L){
            System.out.println((b - a) + "");
        }

        return body;
    }

    /**
     * Maps modes 0, 2 and 3 and a default case to four more strings, in the same pattern as the
     * other net-mode methods.
     */
    public static String getNetModeDesc(){
        long a = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 2) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 3) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        }
        String result = StringDecoder.decode("");

        long b = System.currentTimeMillis();
        if (b - a > 1732262843863L){
            System.out.println((b - a) + "");
        }

        return result;
    }
    /**
     * Returns null for a null input. optJSONObject also yields null when the key is missing or its
     * value is not a JSON object, so callers must check for null in both cases.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject responseJson) {
        long a = System.currentTimeMillis();

        JSONObject _responseJson = responseJson == null ? null : responseJson.optJSONObject(StringDecoder.decode(""));

        long b = System.currentTimeMillis();
        if (b - a > 1732262843864L){
            System.out.println((b - a) + "");
        }

        return _responseJson;
    }
    /**
     * The last of the net-mode mappings: modes 0, 2 and 3 each get their own string, and any other
     * mode gets the default.
     */
    public static String getNetModeText(){
        long a = System.currentTimeMillis();
        IModuleSceneAdService adService = getAdService();
        if (adService.getNetMode() == 0) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 2) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        } else if (adService.getNetMode() == 3) {
            String result = StringDecoder.decode("");

            long b = System.currentTimeMillis();
            if (b - a > 1732262843863L){
                System.out.println((b - a) + "");
            }

            return result;
        }
        String result = StringDecoder.decode("");

        long b = System.currentTimeMillis();
        if (b - a > 1732262843863L){
            System.out.println((b - a) + "");
        }

        return result;
    }
}
