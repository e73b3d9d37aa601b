/*
 * Holds the fields of a login result: the user id, an aliUserId, two binding flags, a device id
 * and two long time values. Every field is public with a plain getter and setter and no checks.
 * Unset strings therefore stay null, the flags stay false and the longs stay 0.
 */
package com.cyridor.yun.common.base.beans.wx;

/**
 * 微信登录结果
 */
public class WxUserLoginResult {
    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String aliUserId;
    /**
     * The boolean getters use the is prefix, e.g. isBindAliFlag, which the JavaBeans convention
     * reads as the property bindAliFlag.
     */
    public boolean bindAliFlag;
    public boolean bindWeixinFlag;
    public String deviceId;
    /**
     * This class states no unit for either long, so writers and readers must agree on it.
     */
    public long currentTimeStamp;
    public long ctime;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
