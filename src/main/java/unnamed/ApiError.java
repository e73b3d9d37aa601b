/*
 * Holds an error code and a message, and builds one from a Volley error: the code is the HTTP
 * status when a response was received and -1 otherwise.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * 接口错误：错误码与错误信息
 */
public class ApiError {
    public final int code;
    public final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Volley 的错误：有响应时取 HTTP 状态码，没有响应时为 -1
     */
    public static ApiError fromVolley(VolleyError error) {
        // Accepts a null error; the code then falls back to -1 and the message to null.
        NetworkResponse response = error == null ? null : error.networkResponse;
        int code = response != null ? response.statusCode : -1;
        return new ApiError(code, error == null ? null : error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
