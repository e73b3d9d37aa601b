package com.cyridor.yun.common.base.services;

import unnamed.ModuleInitializer;

/**
 * 模块服务接口，实现类由 ServiceRegistry 按类名创建
 */
public interface IUserService extends ModuleInitializer {
}
