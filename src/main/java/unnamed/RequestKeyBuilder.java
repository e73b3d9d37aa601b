/*
 * Turns data into fastjson text, gives "" for null, and falls back to toString when serialisation
 * throws.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * 请求结果的日志文本
 */
public class RequestKeyBuilder {

    public static String build(Object data) {
        if (data == null) {
            return "";
        }
        try {
            return JSON.toJSONString(data);
        } catch (Exception e) {
            return String.valueOf(data);
        }
    }
}
