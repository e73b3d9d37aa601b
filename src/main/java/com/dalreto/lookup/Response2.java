/*
 * Holds one HTTP reply: status code, message, headers, body and the request that produced it. A
 * Response2 is built through ResponseBuilder, whose build checks that a request is set, that the
 * code is not negative and that a message is present. Interceptors copy a response into a builder,
 * change some fields and build a new response. Headers are copied into a fresh HashMap at each
 * step, so editing a builder's map leaves earlier responses unchanged, while the body object is
 * shared between them.
 */
package com.dalreto.lookup;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static unnamed.StringDecoder.decode;

public class Response2 implements Closeable
{
    public final int code;
    public final ResponseBody2 body;
    public final Map<String, List<String>> headers;
    public final String message;
    public final Request2 request;
    
    public Response2(final ResponseBuilder responseBuilder) {
        this.request = responseBuilder.request;
        this.code = responseBuilder.code;
        this.message = responseBuilder.message;
        this.headers = new HashMap<String, List<String>>(responseBuilder.headers);
        this.body = responseBuilder.body;
    }
    
    /**
     * Returns null for an absent header. Otherwise it appends each value followed by a fixed
     * string, then removes the last two characters from the end.
     */
    public String getHeader(final String s) {
        final List<String> list = this.headers.get(s);
        if (list == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        for (final String value : list) {
            sb.append(value);
            sb.append(decode(""));
        }
        sb.delete(sb.length() - 2, sb.length());
        return sb.toString();
    }
    
    /**
     * A response without a body throws IllegalStateException instead of doing nothing.
     */
    public void close() {
        if (this.body != null) {
            this.body.close();
            return;
        }
        throw new IllegalStateException(decode(""));
    }
    
    public static class ResponseBuilder
    {
        public ResponseBody2 body;
        public int code;
        public Map<String, List<String>> headers;
        public String message;
        public Request2 request;
        
        public ResponseBuilder() {
            // -1 marks the code as unset, so build rejects a builder whose code was never
            // assigned.
            this.code = -1;
            this.headers = new HashMap<String, List<String>>();
        }
        
        /**
         * Copies an existing response so that single fields can be changed. The -1 set first is
         * overwritten at once by the copied code.
         */
        public ResponseBuilder(final Response2 response) {
            this.code = -1;
            this.request = response.request;
            this.code = response.code;
            this.message = response.message;
            this.headers = new HashMap<String, List<String>>(response.headers);
            this.body = response.body;
        }
        
        /**
         * Checks run in the order request, code, message. For example, code 0 passes, and code -1
         * fails with the code appended to the exception message.
         */
        public Response2 build() {
            if (this.request == null) {
                throw new IllegalStateException(decode(""));
            }
            if (this.code < 0) {
                throw new IllegalStateException(StringBuilderUtils.create(decode("")).append(this.code).toString());
            }
            if (this.message != null) {
                return new Response2(this);
            }
            throw new IllegalStateException(decode(""));
        }
    }
}
