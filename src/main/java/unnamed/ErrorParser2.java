/*
 * Turns a Volley failure into the code and message used when an ad request fails. getCode prefers
 * the HTTP status of a received response, and getMessage prefers the exception's own message.
 */
package unnamed;

import com.android.volley.VolleyError;

/**
 * 广告请求失败的错误码与错误信息：有 HTTP 响应时取其状态码，否则 2101
 */
public class ErrorParser2 {

    public static int getCode(VolleyError error) {
        if (error != null && error.networkResponse != null) {
            return error.networkResponse.statusCode;
        }
        // Reached for a null error and for any error that carries no networkResponse.
        return 2101;
    }

    public static String getMessage(VolleyError error) {
        if (error == null) {
            return StringDecoder.decode("");
        }
        // When there is no message, toString is used instead, which at least names the error
        // class.
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
