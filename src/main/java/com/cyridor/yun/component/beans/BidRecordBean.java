/*
 * Plain holder for one bid record: session and request ids, slot id, eCPM, source type, whether it
 * was shown, and when it was requested.
 */
package com.cyridor.yun.component.beans;

/**
 * One stored bidding record of an ad slot (BidRecordCache keeps them per slot and saves them as JSON).
 * Public fields and a no-argument constructor so fastjson can read them back.
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String innerReqId;
    public String requestId;
    public int slotId;
    public double ecpm;
    public String sourceType;
    /**
     * Left false by the no-argument constructor until a reader or caller sets it.
     */
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Takes its arguments in field declaration order and copies them one to one, without checking
     * any value.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String innerReqId, String requestId, int slotId,
                         double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.innerReqId = innerReqId;
        this.requestId = requestId;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
