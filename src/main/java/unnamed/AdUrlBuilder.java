/*
 * Adds the ad entrance and activity id from an XYAdPath to a URL as query parameters.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;

/**
 * 给网页地址带上广告来源路径（一级、二级来源作为查询参数）
 */
public class AdUrlBuilder {

    public static String build(String url, XYAdPath path) {
        // An empty URL or a null path returns the input unchanged.
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Empty values are left out. With entrance "home" and an empty id, only
        // activityEntrance=home is added, and Uri.Builder encodes the values.
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            builder.appendQueryParameter("activityEntrance", path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getActivityId())) {
            builder.appendQueryParameter("activityId", path.getActivityId());
        }
        return builder.build().toString();
    }
}
