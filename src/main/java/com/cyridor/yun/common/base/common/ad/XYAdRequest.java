/*
 * Wraps an ad slot id in a final public field; getSlotId and getPositionId both return it, so
 * either name reads the same value.
 */
package com.cyridor.yun.common.base.common.ad;

/**
 * 广告请求：广告位 id
 */
public class XYAdRequest {
    public final String slotId;

    public XYAdRequest(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    /** 广告位 id，同 getSlotId() */
    public String getPositionId() {
        return slotId;
    }
}
