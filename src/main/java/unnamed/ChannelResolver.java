/*
 * Reads channel values from the app's manifest meta-data and keeps them in static fields so each
 * is normally looked up once. getChannel and getChannelCode fill their cache on first use, while
 * resolve and readMetaData go to the package manager on every call. Every failure path yields an
 * empty string, and because the cache check uses TextUtils.isEmpty, an empty result is not
 * remembered and the next call reads the manifest again.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 渠道号读取：渠道写在 AndroidManifest 的 meta-data 中
 */
public class ChannelResolver {

    public static final String channelKey = StringDecoder.decode("");
    public static final String channelCodeKey = StringDecoder.decode("");

    public static String cachedChannel;
    public static String cachedChannelCode;

    /**
     * 获取渠道号，读取一次后缓存
     */
    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = resolve(context);
        }
        return cachedChannel;
    }

    /**
     * 获取渠道编码，读取一次后缓存
     */
    public static String getChannelCode(Context context) {
        if (TextUtils.isEmpty(cachedChannelCode)) {
            cachedChannelCode = readMetaData(context, channelCodeKey);
        }
        return cachedChannelCode;
    }

    /**
     * 直接读取渠道号，不走缓存
     */
    public static String resolve(Context context) {
        return readMetaData(context, channelKey);
    }

    /**
     * 读取 meta-data，读取不到时为空
     */
    public static String readMetaData(Context context, String key) {
        // A null context gives empty text instead of throwing.
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Any meta-data type, such as an integer written in the manifest, becomes text through
            // String.valueOf; a missing bundle or missing key gives an empty string.
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
