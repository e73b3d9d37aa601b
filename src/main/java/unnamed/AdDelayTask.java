package unnamed;

import java.util.List;

/**
 * 展示后交到主线程执行的广告回调：执行时告诉监听者（及链上的其它监听者）广告已展示
 */
public class AdDelayTask implements Runnable {

    public final AdEventListener2 listener;
    public final List<AdEventListener2> loaderList;

    public AdDelayTask(AdEventListener2 listener, List<AdEventListener2> loaderList) {
        this.listener = listener;
        this.loaderList = loaderList;
    }

    @Override
    public void run() {
        execute();
    }

    public void execute() {
        if (listener != null) {
            listener.onAdShow();
        }
        if (loaderList != null) {
            for (AdEventListener2 other : loaderList) {
                if (other != null) {
                    other.onAdShow();
                }
            }
        }
    }
}
