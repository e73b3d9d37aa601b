package com.cyridor.yun.common.base.services;

import unnamed.ModuleInitializer;

/**
 * 模块服务接口，实现类由 ServiceRegistry 按类名创建
 */
public interface IWeChatService extends ModuleInitializer {

    /** 微信支付，结果回调 callback */
    void pay(android.app.Application application, String payInfo, unnamed.PayCallback callback);
}
