package com.dalreto.lookup;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.StringDecoder;

public class Request2 {
    public URL url;
    public String method;
    public Map<String, String> headers;
    public RequestBody2 body;
    public String tag;



    public Request2(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new HashMap<String, String>();
        this.headers.putAll(builder.headers);
        this.body = builder.body;
        this.tag = builder.tag;
    }

    public static URL getUrl(Request2 request2) {
        return request2.url;
    }

    public static String getMethod(Request2 request2) {
        return request2.method;
    }

    public static Map getHeaders(Request2 request2) {
        return request2.headers;
    }

    public static RequestBody2 getBody(Request2 request2) {
        return request2.body;
    }

    public static String getTag(Request2 request2) {
        return request2.tag;
    }


    public static class Builder {
        public URL url;
        public String method;
        public RequestBody2 body;
        public Map<String, String> headers;
        public String tag;

        public Builder() {
            this.method = StringDecoder.decode("");
            this.headers = new HashMap<String, String>();
            this.tag = "";
        }

        public Builder(Request2 request2) {
            super();
            this.url = getUrl(request2);
            this.method = getMethod(request2);

            this.body = getBody(request2);
            this.headers = getHeaders(request2);
            this.tag = getTag(request2);
        }

        public Request2.Builder setUrl(String string2) {
            if (string2 != null) {
                try {
                    this.url = new URL(string2);
                } catch (MalformedURLException malformedURLException) {
                    throw new IllegalArgumentException(malformedURLException);
                }
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            return this;
        }

    }
}
