package com.qq.ads.comm.util;

public class AdError {
    public int 栞踆;
    public String 艐鈶緥虞苈;

    public AdError() {
    }

    public AdError(int errorCode, String errorMsg) {
        this.栞踆 = errorCode;
        this.艐鈶緥虞苈 = errorMsg;
    }

    public int getErrorCode() {
        return this.栞踆;
    }

    public String getErrorMsg() {
        return this.艐鈶緥虞苈;
    }
}
