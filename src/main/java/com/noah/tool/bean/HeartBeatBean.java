/*
 * Plain holder for one numeric field read from a heartbeat response, with a getter.
 */
package com.noah.tool.bean;

/**
 * 心跳接口的响应：下次心跳前等待的毫秒数
 */
public class HeartBeatBean {
    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }
}
