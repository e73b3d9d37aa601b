/*
 * Keeps the slot's original interstitial render style in incumbent, and can be passed wherever an
 * IInteractionAdRender is expected.
 */
package unnamed;

import com.cyridor.yun.component.views.style.IInteractionAdRender;

/**
 * 包住广告位原有的插屏渲染样式（广点通加载器用）
 */
public class InteractionAdRenderWrapper implements IInteractionAdRender {
    public final IInteractionAdRender incumbent;

    public InteractionAdRenderWrapper(IInteractionAdRender incumbent) {
        this.incumbent = incumbent;
    }
}
