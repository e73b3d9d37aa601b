/*
 * A Runnable that sends an ad-shown signal first to the stored listener and then to every listener
 * in the list, in list order. A null listener, a null list and null entries are all skipped.
 * Within this class the callback field is only written, by setCallback and dispatch.
 */
package unnamed;

import java.util.List;

/**
 * 句柄上延后派发的广告回调（XYAdHandler.getDelayTask）：原来的广告事件监听和加载器列表；
 * 展示后交到主线程执行时告诉监听者（及链上的其它监听者）广告已展示；
 * 加载控制器取出后换上自己的回调，之后的加载结果交给它
 */
public class AdDelayTask implements Runnable {

    public final AdEventListener2 listener;
    public final List<AdEventListener2> loaderList;
    public AdCallback callback;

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

    public AdEventListener2 getListener() {
        return listener;
    }

    public List<AdEventListener2> getLoaderList() {
        return loaderList;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Same effect as setCallback; it does not run execute.
     */
    public void dispatch(AdCallback callback) {
        setCallback(callback);
    }
}
