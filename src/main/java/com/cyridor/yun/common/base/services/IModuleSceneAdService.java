package com.cyridor.yun.common.base.services;

import unnamed.ModuleInitializer;

/**
 * 广告模块服务：网络环境等配置
 */
public interface IModuleSceneAdService extends ModuleInitializer {
    /** 网络环境：1 为正式服 */
    int getNetMode();
}
