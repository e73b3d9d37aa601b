/*
 * Fetches a URL with a blocking GET on the calling thread, sends any given headers, and parses a
 * 200 body as JSON into clazz with Gson. Every outcome reaches the callback as ResponseCallback.ok
 * with the result, which stays null on a non-200 code, a parse error or a network failure.
 */
package com.test.rommatch.util;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.ResultConsumer;

/**
 * 同步 GET 请求，JSON 解析为 clazz；失败时回调空结果
 */
public class RequestUtil {

    /**
     * In milliseconds, used for both connect and read, so one call can block about 30 seconds in
     * the worst case.
     */
    public static final int TIMEOUT = 15000;

    public static <T> void request(String url, Class<T> clazz, Map<String, String> headers, ResultConsumer<ResponseCallback> callback) {
        // Stays null unless a 200 response is fully parsed.
        T result = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Any code other than 200 leaves result null without reading the body.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Reads the body as UTF-8; try-with-resources closes the reader even when parsing
                // throws.
                try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    result = new Gson().fromJson(reader, clazz);
                }
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so the caller only sees a null result.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Runs after the connection is closed; a null callback drops the result.
        if (callback != null) {
            callback.accept(ResponseCallback.ok(result));
        }
    }
}
