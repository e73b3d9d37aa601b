/*
 * A plain data record for one UROI ad event, filled in through the nested builder. Each setter
 * writes straight into one shared instance and returns the builder for chaining. build stamps the
 * current time and returns that same instance.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

/**
 * 一条 UROI 广告事件：广告位、广告 id、操作、广告网络、价格等
 */
public class UroiEvent {
    /**
     * All fields are public and mutable. Any field the builder never sets keeps its Java default:
     * null, false or 0.
     */
    public String adId;
    public UROIAdEnum.Operate operate;
    public UROIAdEnum.ADN adNetwork;
    public boolean isShow;
    public String slotId;
    public String sdkVersion;
    public String extra;
    public UROIAdEnum.UnionType unionType;
    public String price;
    public long time;

    public static class UroiEventBuilder {
        /**
         * The builder owns a single event. Calling build twice returns the same object with a
         * refreshed time, and setters called after build still change that object.
         */
        public final UroiEvent event = new UroiEvent();

        public UroiEventBuilder setAdId(String adId) {
            event.adId = adId;
            return this;
        }

        public UroiEventBuilder setOperate(UROIAdEnum.Operate operate) {
            event.operate = operate;
            return this;
        }

        public UroiEventBuilder setAdNetwork(UROIAdEnum.ADN adNetwork) {
            event.adNetwork = adNetwork;
            return this;
        }

        public UroiEventBuilder setIsShow(boolean isShow) {
            event.isShow = isShow;
            return this;
        }

        public UroiEventBuilder setSlotId(String slotId) {
            event.slotId = slotId;
            return this;
        }

        public UroiEventBuilder setSdkVersion(String sdkVersion) {
            event.sdkVersion = sdkVersion;
            return this;
        }

        public UroiEventBuilder setExtra(String extra) {
            event.extra = extra;
            return this;
        }

        public UroiEventBuilder setUnionType(UROIAdEnum.UnionType unionType) {
            event.unionType = unionType;
            return this;
        }

        public UroiEventBuilder setPrice(String price) {
            event.price = price;
            return this;
        }

        public UroiEvent build() {
            // The time is taken when build runs, not when the builder is created. It is in
            // milliseconds since the epoch.
            event.time = System.currentTimeMillis();
            return event;
        }
    }
}
