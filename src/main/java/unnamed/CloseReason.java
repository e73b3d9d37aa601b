/*
 * Base for one timed effect in an animation sequence: it carries its show and hide times, builds
 * its view through the subclass hook, and tracks state with two flags. start sets showing; stop
 * sets finished only when the effect was showing, then clears showing and drops the view. Stopping
 * an effect that never started therefore leaves finished false.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 开屏广告动画序列（SequencePlayer）中的一段效果：在视频的第 startTime 秒显示、第 endTime 秒收起；
 * 关闭或点击时以自身为原因回调 AnimListener
 */
public abstract class CloseReason {
    public final long startTime;
    public final long endTime;
    public final AnimListener listener;
    public boolean showing;
    public boolean finished;
    public View view;

    public CloseReason(long startTime, long endTime, AnimListener listener) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }

    public abstract View onCreateView(Context context);

    /**
     * Callers go through createView rather than onCreateView so the view is kept in the field that
     * stop later clears.
     */
    public View createView(Context context) {
        view = onCreateView(context);
        return view;
    }

    /**
     * Default placement is centred at wrap-content size; CloseButtonItem overrides it.
     */
    public FrameLayout.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * 正在显示
     */
    public boolean isSticky() {
        return showing;
    }

    /**
     * 已显示并收起
     */
    public boolean isFinished() {
        return finished;
    }

    public void start() {
        showing = true;
    }

    public void stop() {
        if (showing) {
            finished = true;
        }
        showing = false;
        view = null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + StringDecoder.decode("") + startTime + StringDecoder.decode("") + endTime;
    }
}
