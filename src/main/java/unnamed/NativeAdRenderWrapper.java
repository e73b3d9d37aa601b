package unnamed;

import com.cyridor.yun.component.views.style.INativeAdRender;

/**
 * 广点通自渲染广告的渲染样式：包着原有的样式
 */
public class NativeAdRenderWrapper implements INativeAdRender {
    public final INativeAdRender incumbent;

    public NativeAdRenderWrapper(INativeAdRender incumbent) {
        this.incumbent = incumbent;
    }
}
