/*
 * Volley error carrying a numeric server code; the message goes to VolleyError and is readable
 * through getMessage.
 */
package com.blizzard.tool.network.volley;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误：错误码与错误信息
 */
public class CommonServerError extends VolleyError {
    public final int code;

    public CommonServerError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
