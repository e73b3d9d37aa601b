package com.dalreto.lookup;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import unnamed.StringDecoder;

public class HttpConnectInterceptor implements Interceptor {
    public final ConnectionConfig config;

    public HttpConnectInterceptor(ConnectionConfig config) {
        this.config = config;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealChain realChain = (RealChain) chain;
        Request2 request = realChain.request;
        HttpURLConnection connection = realChain.connection;
        connection.setDoInput(true);
        connection.setDoOutput(request.body != null);
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        connection.setInstanceFollowRedirects(config.retryOnConnectionFailure);
        connection.setUseCaches(false);
        String protocol = request.url.getProtocol();
        if (StringDecoder.decode("").equalsIgnoreCase(protocol)) {
            HttpsURLConnection sslConnection = (HttpsURLConnection) connection;
            if (config.sslSocketFactory != null) {
                sslConnection.setSSLSocketFactory(config.sslSocketFactory);
            }
            if (config.hostnameVerifier != null) {
                sslConnection.setHostnameVerifier(config.hostnameVerifier);
            }
        }
        if (request.headers != null && request.headers.size() > 0) {
            for (String headerKey : request.headers.keySet()) {
                connection.setRequestProperty(headerKey, request.headers.get(headerKey));
            }
        }
        connection.connect();
        return realChain.proceed(request, connection);
    }
}
