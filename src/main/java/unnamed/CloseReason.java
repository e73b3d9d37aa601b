package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 开屏动画序列中的一段：从第 startTime 秒显示到第 endTime 秒，显示时把自己的 View 加到动画容器里。
 * 结束（stop）后不再显示；它的关闭经 listener.onClose 告知序列。
 */
public abstract class CloseReason {
    public final int startTime;
    public final int endTime;
    public final AnimListener listener;
    public boolean started;
    public boolean finished;

    public CloseReason(int startTime, int endTime, AnimListener listener) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }

    public abstract View createView(Context context);

    public ViewGroup.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /** 正在显示 */
    public boolean isSticky() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        finished = true;
    }
}
