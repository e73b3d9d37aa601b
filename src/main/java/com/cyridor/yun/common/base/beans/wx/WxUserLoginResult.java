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
}
