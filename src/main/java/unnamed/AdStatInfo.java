/*
 * Event record passed to the statistics SDK, built from a UroiEvent.
 */
package unnamed;

/**
 * 上报给统计 SDK 的广告事件信息（由 UROI 广告事件转换而来）
 */
public class AdStatInfo {

    public long createTime;

    public static AdStatInfo from(UroiEvent event) {
        AdStatInfo info = new AdStatInfo();
        // Only the event time is carried over; other fields of the event are not copied.
        info.createTime = event.time;
        return info;
    }

    public long getCreateTime() {
        return createTime;
    }
}
