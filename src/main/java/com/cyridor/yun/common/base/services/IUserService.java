package com.cyridor.yun.common.base.services;

import com.android.volley.Response;
import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import unnamed.ModuleInitializer;

/**
 * 模块服务接口，实现类由 ServiceRegistry 按类名创建
 */
public interface IUserService extends ModuleInitializer {
    /** 已登录的微信用户，未登录为 null */
    WxUserLoginResult getWxUserInfo();

    // ---- 广告配置（AdManager2）调用 ----
    /** 保存第二归因时间 */
    void saveUserSecondAttributionTime(long time);

    /** 以广告头信息登录 */
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    // ---- 设备标识（SdkManager）调用 ----
    /** 把设备标识 cdid 更新到用户信息 */
    void updateUserCdid(String cdid, Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener);
}
