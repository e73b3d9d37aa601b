package unnamed;

/**
 * 瀑布流加载管理器（AdWaterfallManager）的加载策略：普通、竞价、预加载各一种。
 * check 有加载器就绪时安排展示；cancel 本轮结束后继续或改走展示；isEnabled 开始加载链前的检查；
 * restart 重新开始本轮；getTimeoutTask 超时后执行的任务
 */
public interface AdLoadCallback {
    void check();

    void cancel();

    boolean isEnabled();

    void restart();

    Runnable getTimeoutTask();
}
