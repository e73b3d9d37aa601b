/*
 * Generic envelope; the parsed payload is read from the public data field.
 */
package com.blizzard.tool.network.core;

/**
 * 服务端响应的外层：业务数据在 data 中
 */
public class ResponseBean<T> {
    public T data;
}
