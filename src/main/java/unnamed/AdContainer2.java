/*
 * Mutable holder for the view group an ad is placed in, plus display flags that loaders and caches
 * set. The four view getters all return the same field, which stays null until attachTo is called.
 * Everything is public, and no method checks or copies values.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 广告容器：广告视图放入的布局
 */
public class AdContainer2 {
    public ViewGroup viewGroup;

    /**
     * Replaces any earlier group; nothing is detached from or removed out of the old one.
     */
    public void attachTo(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public ViewGroup getView() {
        return viewGroup;
    }

    public ViewGroup getContainer() {
        return viewGroup;
    }

    public ViewGroup getContainerView() {
        return viewGroup;
    }

    /** 开屏点睛小窗是否可在此容器展示 */
    public boolean clickEyeEnabled;

    public boolean isClickEyeEnabled() {
        return clickEyeEnabled;
    }

    /** 容器所属的展示标记（展示统计时带上） */
    public String tag;

    public String getTag() {
        return tag;
    }

    /** 预加载标记与自动开始标记（AdCacheManager 加载缓存广告时设置） */
    public boolean preload;
    public boolean autoStart;
    /** 同一广告位并发加载时排队，等第一个加载结果（AdPreloadManager） */
    public boolean queueEnabled;

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * Reads only the field, which no method here sets, so it stays false unless assigned directly.
     */
    public boolean isQueueEnabled() {
        return queueEnabled;
    }
}
