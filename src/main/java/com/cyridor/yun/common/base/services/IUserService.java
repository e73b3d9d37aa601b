package com.cyridor.yun.common.base.services;

import com.cyridor.yun.common.base.beans.wx.WxUserLoginResult;

import unnamed.ModuleInitializer;

/**
 * 模块服务接口，实现类由 ServiceRegistry 按类名创建
 */
public interface IUserService extends ModuleInitializer {
    /** 已登录的微信用户，未登录为 null */
    WxUserLoginResult getWxUserInfo();
}
