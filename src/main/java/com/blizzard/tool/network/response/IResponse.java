package com.blizzard.tool.network.response;

/**
 * 网络请求结果回调
 *
 * @param <T> 解析后的数据类型
 */
public interface IResponse<T> {

    /**
     * 请求成功
     *
     * @param t 解析后的数据
     */
    void onSuccess(T t);

    /**
     * 请求失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onFailure(String code, String msg);
}
