/*
 * Keeps one flag, hidden, which every dismiss-style action sets and only reset clears; isHidden
 * and isDisabled both read it. The Handler is bound to the main looper when the ball is created,
 * and getDispatcher returns that same instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

/**
 * 浮标基类：名称、样式序号、点击后隐藏，以及在主线程执行点击动作的 Handler
 */
public abstract class BaseFlowBall implements FlowBall {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean hidden;

    /**
     * 浮标名称
     */
    public abstract String getName();

    /**
     * 浮标类型
     */
    public abstract String getType();

    /**
     * 样式序号，与 FlowBallController 的 styleIndex 相同
     */
    public abstract int getStyleId();

    /**
     * 触摸点是否落在浮标上
     */
    public boolean isInsideBall(MotionEvent event) {
        // By default no touch counts as inside the ball; a subclass that draws one must override
        // this.
        return false;
    }

    public Handler getHandler() {
        return handler;
    }

    public Handler getDispatcher() {
        return getHandler();
    }

    /**
     * 被点击后隐藏，直到重新选中
     */
    public boolean isHidden() {
        return hidden;
    }

    public boolean isDisabled() {
        return isHidden();
    }

    public void dismiss() {
        hidden = true;
    }

    /**
     * Resetting the banner or the position, and onVivoClick, all just hide the ball unless a
     * subclass overrides them.
     */
    public void resetBanner() {
        dismiss();
    }

    public void resetPosition() {
        dismiss();
    }

    public void onVivoClick() {
        dismiss();
    }

    @Override
    public void reset() {
        hidden = false;
    }
}
