package com.cyridor.yun.component.views.style;

/**
 * 自渲染广告的渲染样式
 */
public interface INativeAdRender {
}
