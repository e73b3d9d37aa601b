package unnamed;

public interface ResultCallback<T> {

    /**
     * 回调函数
     *
     * @param success 是否成功
     * @param data    回调数据
     * @param code    状态码
     * @param msg     信息
     */
    void onResult(boolean success, T data, String code, String msg);
}
