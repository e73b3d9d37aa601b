package com.cyridor.yun.component.views.style;

/**
 * 插屏广告的渲染样式
 */
public interface IInteractionAdRender {
}
