package unnamed;

/**
 * 瀑布流的加载策略：AdLoadHelper.createStrategy 按模式为加载管理器（AdWaterfallManager）创建
 * （预加载 AdLoadController3、竞价 AdBiddingLoader ...），管理器在加载的各个阶段调用它
 */
public interface AdLoadCallback {

    /** 有加载好的广告源时：取下一个已加载的广告，没有时清空链，然后加载并展示 */
    void requestLoad();

    /** 竞价结果已到（或已超时）：继续等待中的加载器，否则接着展示 */
    void finishLoad();

    /** 可以开始：链为空时直接结束并返回 false */
    boolean isValid();

    /** 开始竞价（只开始一次） */
    void beginLoad();

    /** 超时后重新开始的任务 */
    Runnable getRetryTask();
}
