package unnamed;

public interface LoadCallback2<T> {
    /**
     * 开始加载
     */
    void onStart();

    /**
     * 成功加载后的回调
     * @param t 加载到的数据
     */
    void onSuccess(T t);

    /**
     * 加载失败的回调
     */
    void onFailed();
}
