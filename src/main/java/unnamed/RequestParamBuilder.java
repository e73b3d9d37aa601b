/*
 * Builds the signed JSON parameter bodies and the base URLs and hosts that network requests use.
 * buildParams and buildLegacyParams fill a JSONObject with config fields from AppConfigProvider,
 * app version data, device and ROM details, the channel, encrypted identifiers, a millisecond
 * timestamp and a signature from sign. Both builders read the static customParam, which
 * setCustomParam writes and getCustomParam reads, so a value set once reaches every later request.
 * buildUrl, resolveHost and buildHostUrl choose an override, HTTPS or HTTP endpoint from the debug
 * flag and the configured net mode.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParamBuilder {

    /**
     * Static and public, so it is shared by every caller and thread and can be assigned without
     * going through setCustomParam; readers go through getCustomParam, which turns null or empty
     * into "".
     */
    public static String customParam;

    /**
     * Returns an empty object for a null context. Fields are put in order, so if any getter or
     * encryption throws, the caller still gets the object filled up to that point, with no signal
     * that it is incomplete.
     */
    public static JSONObject buildParams(Context context) {
        JSONObject jsonObject = new JSONObject();
        if (context == null) {
            return jsonObject;
        }
        try {
            // The timestamp is read once so that the timestamp field and the signature input use
            // the same value; a second clock read could differ and the two would no longer match.
            long nowTimeV2 = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getPrdId());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getPrdId());
            // The context id is fetched again for each field that needs it, here for plain
            // encryption and on the next line for encryptParams with three extra arguments.
            jsonObject.put(StringDecoder.decode(""), EncryptHelper.getInstance().encrypt(ContextIdProvider.getContextId(context), StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), EncryptHelper.getInstance().encryptParams(ContextIdProvider.getContextId(context), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), nowTimeV2);
            // Signs the product id, the context id and the timestamp captured above, so changing
            // any of these inputs elsewhere without changing the signature would break the
            // pairing.
            jsonObject.put(StringDecoder.decode(""), sign(AppConfigProvider.getInstance().getConfig().getPrdId(), ContextIdProvider.getContextId(context), nowTimeV2, StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getSdkVersion());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getChannelId());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getModel());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getBrand());
            jsonObject.put(StringDecoder.decode(""), AdPrefsCache.getCachedString());
            jsonObject.put(StringDecoder.decode(""), ChannelResolver.getChannel(context));
            jsonObject.put(StringDecoder.decode(""), ChannelResolver.getChannel(context));
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getModel());
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            // getCustomParam never returns null, so these keys are always present; org.json's put
            // with a null value would remove the key instead.
            jsonObject.put(StringDecoder.decode(""), getCustomParam());
            jsonObject.put(StringDecoder.decode(""), getCustomParam());
            // The OAID from the config is sent only in encrypted form.
            jsonObject.put(StringDecoder.decode(""), EncryptHelper.getInstance().encrypt(AppConfigProvider.getInstance().getConfig().getOaid(), StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), ManufacturerInfo.getManufacturer(context));
            // The ROM name and version are joined with a separator string from StringDecoder, so
            // the value is one string rather than two fields.
            jsonObject.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() +
                    StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            // The IMEI key is added only when a non-empty value is read; on devices that return
            // null or "" the key is simply absent.
            String imei = DeviceInfo3.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode(""),
                        EncryptHelper.getInstance().encrypt(imei, StringDecoder.decode("")));
            }
            jsonObject.put(StringDecoder.decode(""), context.getPackageName());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getUserId());
            // This flag is sent only by buildParams and not by buildLegacyParams.
            jsonObject.put(StringDecoder.decode(""), AdPrefsCache.isFaPriceEnabled());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getDomain());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getAppKey());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getDeviceTag());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getUserAgent(context));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Concatenates a prefix, product_code, adver_user_id, the decimal timeStamp and timeUuid with
     * separators between them, URL-encodes the result with the charset from StringDecoder, then
     * passes it to SignEncoder.encode. For example, timeStamp 1700 enters the text as "1700". If
     * the charset is unsupported it returns null, and the put in the builders then drops the
     * signature key.
     */
    public static String sign(String product_code, String adver_user_id, long timeStamp, String timeUuid) {
        try {
            return SignEncoder.encode(URLEncoder.encode(StringDecoder.decode("") + product_code + StringDecoder.decode("") + adver_user_id + StringDecoder.decode("") + timeStamp + StringDecoder.decode("") + timeUuid,
                    StringDecoder.decode("")));
        } catch (UnsupportedEncodingException e) {
            String msg = StringDecoder.decode("") + e;
            return null;
        }
    }

    /**
     * Affects every later call to either builder, because the field is static.
     */
    public static void setCustomParam(String string) {
        customParam = string;
    }

    /**
     * Release builds always use the HTTP base. Debug builds use a non-empty override URL first;
     * otherwise net mode 0 selects the HTTPS base and any other mode, for example 1, selects the
     * HTTP base. The override must not be null, since isEmpty is called on it directly.
     */
    public static String buildUrl(String path) {
        if (BuildConfigHelper.isDebug()) {
            String overrideUrl = UrlOverride.getOverrideUrl();
            if (!overrideUrl.isEmpty()) {
                return overrideUrl + path;
            }
            if (AppConfigProvider.getInstance().getConfig().getNetMode() == 0) {
                return AppConfigProvider.getInstance().getConfig().getHttpsBase() + path;
            } else {
                return AppConfigProvider.getInstance().getConfig().getHttpBase() + path;
            }
        } else {
            return AppConfigProvider.getInstance().getConfig().getHttpBase() + path;
        }
    }

    /**
     * Mostly the same as buildParams. It omits the encryptParams field, the price flag and the
     * device tag, and adds ChannelResolver's channel code; the IMEI is read after the channel code
     * rather than after the ROM info.
     */
    public static JSONObject buildLegacyParams(Context context) {
        JSONObject jsonObject = new JSONObject();
        if (context == null) {
            return jsonObject;
        }
        try {
            // As in buildParams, one clock read feeds both the timestamp field and sign so the two
            // values agree.
            long nowTimeV2 = System.currentTimeMillis();
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getPrdId());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getPrdId());
            jsonObject.put(StringDecoder.decode(""), EncryptHelper.getInstance().encrypt(ContextIdProvider.getContextId(context), StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), nowTimeV2);
            jsonObject.put(StringDecoder.decode(""), sign(AppConfigProvider.getInstance().getConfig().getPrdId(), ContextIdProvider.getContextId(context), nowTimeV2, StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getSdkVersion());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getChannelId());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getOsVersion());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getModel());
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getBrand());
            jsonObject.put(StringDecoder.decode(""), AdPrefsCache.getCachedString());
            jsonObject.put(StringDecoder.decode(""), ChannelResolver.getChannel(context));
            jsonObject.put(StringDecoder.decode(""), ChannelResolver.getChannel(context));
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getModel());
            jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.put(StringDecoder.decode(""), getCustomParam());
            jsonObject.put(StringDecoder.decode(""), getCustomParam());
            jsonObject.put(StringDecoder.decode(""), EncryptHelper.getInstance().encrypt(AppConfigProvider.getInstance().getConfig().getOaid(), StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), ManufacturerInfo.getManufacturer(context));
            jsonObject.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() +
                    StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            jsonObject.put(StringDecoder.decode(""), context.getPackageName());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getUserId());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getDomain());
            jsonObject.put(StringDecoder.decode(""), AppConfigProvider.getInstance().getConfig().getAppKey());
            // Channel code is distinct from getChannel, which is still sent twice above; this is
            // the only place either builder calls getChannelCode.
            jsonObject.put(StringDecoder.decode(""), ChannelResolver.getChannelCode(context));
            String imei = DeviceInfo3.getImei(context);
            if (!TextUtils.isEmpty(imei)) {
                jsonObject.put(StringDecoder.decode(""),
                        EncryptHelper.getInstance().encrypt(imei, StringDecoder.decode("")));
            }
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getUserAgent(context));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Turns null or empty into "" so that callers and JSON values never see null.
     */
    public static String getCustomParam() {
        return TextUtils.isEmpty(customParam) ? "" : customParam;
    }

    /**
     * Host-level counterpart of buildUrl's selection. With debug true, a non-empty override host
     * wins; otherwise net mode 0 gives the HTTPS host and any other mode gives the HTTP host. With
     * debug false, the HTTP host is returned directly.
     */
    public static String resolveHost(boolean debug) {
        if (debug) {
            String overrideHost = UrlOverride.getOverrideHost();
            return overrideHost.isEmpty()
                    ? AppConfigProvider.getInstance().getConfig().getNetMode() == 0
                    ? AppConfigProvider.getInstance().getConfig().getHttpsHost()
                    : AppConfigProvider.getInstance().getConfig().getHttpHost()
                    : overrideHost;
        }
        return AppConfigProvider.getInstance().getConfig().getHttpHost();
    }

    /**
     * Passes the build's debug flag to resolveHost and appends path without adding any separator,
     * so path must already carry whatever delimiter the host string needs.
     */
    public static String buildHostUrl(String path) {
        return resolveHost(BuildConfigHelper.isDebug()) + path;
    }
}
