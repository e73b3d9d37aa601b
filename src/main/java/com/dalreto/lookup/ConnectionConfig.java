/*
 * Holds the HTTP client's settings as final fields, copied once from a mutable Builder. Changes
 * made to the Builder after the constructor runs do not reach a built config. Chain reads
 * interceptors from here, and the connect step receives the whole config.
 */
package com.dalreto.lookup;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

// Settings of the HTTP client: interceptors, timeouts, redirects and TLS
public class ConnectionConfig {
    public final List<Interceptor> interceptors;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean retryOnConnectionFailure;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;

    public ConnectionConfig(Builder builder) {
        // Copied, so adding to builder.interceptors later does not change this config; Chain
        // copies it once more before adding its own steps.
        this.interceptors = new ArrayList<Interceptor>(builder.interceptors);
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.sslSocketFactory = builder.sslSocketFactory;
        this.hostnameVerifier = builder.hostnameVerifier;
    }

    public static class Builder {
        public List<Interceptor> interceptors = new ArrayList<Interceptor>();
        /**
         * Both timeouts default to 10000 unless the caller sets another value before building.
         */
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public boolean retryOnConnectionFailure = true;
        /**
         * No default for either field: both stay null in the built config unless the caller sets
         * them.
         */
        public SSLSocketFactory sslSocketFactory;
        public HostnameVerifier hostnameVerifier;
    }
}
