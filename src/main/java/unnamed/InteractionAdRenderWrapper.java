package unnamed;

import com.cyridor.yun.component.views.style.IInteractionAdRender;

/**
 * 广点通插屏广告的渲染样式：包着原有的样式
 */
public class InteractionAdRenderWrapper implements IInteractionAdRender {
    public final IInteractionAdRender incumbent;

    public InteractionAdRenderWrapper(IInteractionAdRender incumbent) {
        this.incumbent = incumbent;
    }
}
