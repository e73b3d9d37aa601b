package com.cyridor.yun.common.base.beans;

/**
 * 激励广告模块的数据（AdViewCallback 绑定与展示的对象）
 */
public class AdModuleExcitationBean {
}
