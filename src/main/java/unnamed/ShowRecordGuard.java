/*
 * Fastjson-serializable record that pairs an AdConfigResponse with the time it was saved. The
 * no-argument constructor lets fastjson rebuild the record, and isExpired is excluded from the
 * serialized output.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 全局广告配置的保存记录：配置内容及保存时间，超过30分钟视为过期
 */
public class ShowRecordGuard {
    public static final long VALID_MILLIS = 30 * 60 * 1000L;

    @JSONField(name = "savedTime")
    public long savedTime;
    @JSONField(name = "response")
    public AdConfigResponse response;

    public ShowRecordGuard() {
    }

    public ShowRecordGuard(AdConfigResponse response) {
        this.response = response;
        this.savedTime = System.currentTimeMillis();
    }

    @JSONField(serialize = false)
    public boolean isExpired() {
        // Expiry is inclusive at 1,800,000 ms. A record saved at time t counts as expired from t +
        // 1,800,000 onward, and a rebuilt record whose savedTime is 0 reads as expired.
        return System.currentTimeMillis() - savedTime >= VALID_MILLIS;
    }
}
