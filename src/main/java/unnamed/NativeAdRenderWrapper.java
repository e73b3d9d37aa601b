/*
 * Keeps the slot's original native render style in incumbent, and can be passed wherever an
 * INativeAdRender is expected.
 */
package unnamed;

import com.cyridor.yun.component.views.style.INativeAdRender;

/**
 * 包住广告位原有的自渲染样式（广点通加载器用）
 */
public class NativeAdRenderWrapper implements INativeAdRender {
    public final INativeAdRender incumbent;

    public NativeAdRenderWrapper(INativeAdRender incumbent) {
        this.incumbent = incumbent;
    }
}
