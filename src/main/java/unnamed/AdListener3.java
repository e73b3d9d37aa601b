package unnamed;

/**
 * 加载控制器的调度方（加载队列）：控制器销毁、加载成功/失败、加载器事件都报到这里
 */
public interface AdListener3 {
    void removeItem(AdRequest2 adItem);

    void load(AdRequest2 adItem);

    void preload(AdRequest2 requestItem);

    <T> void request(int eventType, T payload, ResultCallback5<T> handler);

    void addItem(AdRequest2 adItem);

    void setLabel(String label);
}
