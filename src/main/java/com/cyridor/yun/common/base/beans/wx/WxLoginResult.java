/*
 * Data holder for a WeChat authorization result: openId and unionId strings plus a nested UserInfo
 * with a nickname and an icon URL. The fields are public and also have getter and setter pairs, so
 * code can use either way. Nothing is checked, so any field may be null until it is set.
 */
package com.cyridor.yun.common.base.beans.wx;

/**
 * 微信授权结果：openId、unionId 与用户信息
 */
public class WxLoginResult {
    public String openId;
    public String unionId;
    public UserInfo userInfo;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** 微信用户信息 */
    public static class UserInfo {
        public String nickName;
        public String iconUrl;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
