package unnamed;

import java.util.List;

/**
 * 延后执行的广告回调任务：执行时把结果交给回调，没有回调时通知监听者广告已展示
 */
public class AdDelayTask implements Runnable {

    public AdEventListener2 listener;
    public List<AdEventListener2> loaderList;
    public AdCallback callback;

    public AdDelayTask(AdEventListener2 listener, List<AdEventListener2> loaderList) {
        this.listener = listener;
        this.loaderList = loaderList;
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

    /** 交给新的回调后执行 */
    public void dispatch(AdCallback callback) {
        setCallback(callback);
        run();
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
            for (AdEventListener2 loader : loaderList) {
                if (loader != null) {
                    loader.onAdShow();
                }
            }
        }
    }
}
