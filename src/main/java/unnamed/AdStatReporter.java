/*
 * Static holder for request frequency-control and fill-skip settings, overwritten as a whole by
 * each report call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局广告配置里的请求频控与填充跳过参数，配置拉取成功后写入
 */
public class AdStatReporter {
    /** 频控时间窗口 */
    public static int freqTime;
    /** 时间窗口内同一广告ID的请求上限 */
    public static int freqAdIdCeil;
    /** 填充跳过比例 */
    public static int fillSkipRate;
    /** 填充跳过的人群 */
    public static List<String> fillAudience = new ArrayList<>();

    public static void report(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        AdStatReporter.freqTime = freqTime;
        AdStatReporter.freqAdIdCeil = freqAdIdCeil;
        AdStatReporter.fillSkipRate = fillSkipRate;
        // A null list is replaced by a new empty list, so readers never see null. A non-null list
        // is stored as the caller's own reference.
        AdStatReporter.fillAudience = fillAudience != null ? fillAudience : new ArrayList<>();
    }
}
