package com.cyridor.yun.common.base.services;

import unnamed.ModuleInitializer;

/**
 * 模块服务接口，实现类由 ServiceRegistry 按类名创建
 */
public interface IAliSdkService extends ModuleInitializer {

    /** 支付宝支付，结果回调 listener */
    void pay(android.app.Activity activity, String payInfo, String orderId, unnamed.PayListener listener);

    /** 支付宝签约（订阅） */
    void subscribe(android.app.Application application, String orderInfo);
}
