/*
 * Fills in the headers a request needs before a later link sends it, and unzips a gzip response on
 * the way back. It opens the HttpURLConnection from the request URL and passes it to
 * RealChain.proceed along with a rebuilt request, so later links work on that connection. Body
 * headers come from the CountingRequestBody's content type and length, and defaults, such as one
 * holding the URL's host, are added only when the caller set none. When this link asks for
 * compression itself, it wraps a matching response body in a GZIPInputStream and drops the headers
 * that described the compressed form.
 */
package com.dalreto.lookup;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

import static unnamed.StringDecoder.decode;

public class BridgeInterceptor implements Interceptor
{
    @Override
    public Response2 intercept(final Chain chain) throws IOException {
        final Request2 request = ((RealChain)chain).request;
        final Request2.Builder newBuilder = new Request2.Builder(request);
        // openConnection only creates the connection object. Nothing is sent until a later link
        // writes to it or reads from it.
        final HttpURLConnection connection = (HttpURLConnection)request.url.openConnection();
        final RequestBody2 body = request.body;
        if (body != null) {
            // Any body is cast to CountingRequestBody. Another RequestBody2 subclass would fail
            // here with ClassCastException.
            final CountingRequestBody byteArrayBody = (CountingRequestBody)body;
            final ContentType contentType = byteArrayBody.contentType;
            if (contentType != null) {
                newBuilder.headers.put(decode(""), contentType.value);
            }
            final long length = byteArrayBody.contentLength;
            // A length of -1 means unknown. Each branch puts one header and removes another, so
            // the rebuilt request carries only the form that matches a known or unknown length.
            if (length != -1L) {
                newBuilder.headers.put(decode(""), Long.toString(length));
                newBuilder.headers.remove(decode(""));
            }
            else {
                newBuilder.headers.put(decode(""), decode(""));
                newBuilder.headers.remove(decode(""));
            }
        }
        // These checks read the caller's original headers, not newBuilder, so a value the caller
        // set is kept and only missing ones get defaults.
        if (request.headers.get(decode("")) == null) {
            newBuilder.headers.put(decode(""), request.url.getHost());
        }
        if (request.headers.get(decode("")) == null) {
            newBuilder.headers.put(decode(""), decode(""));
        }
        // set when the response body may have to be unzipped here
        int decompress;
        // Compression is requested only when the caller set neither of the two checked headers. If
        // the caller set either one, the caller handles the body and decompress stays 0.
        if (request.headers.get(decode("")) == null && request.headers.get(decode("")) == null) {
            decompress = 1;
            newBuilder.headers.put(decode(""), decode(""));
        }
        else {
            decompress = 0;
        }
        final Response2 proceed = ((RealChain)chain).proceed(new Request2(newBuilder), connection);
        final Response2.ResponseBuilder responseBuilder = new Response2.ResponseBuilder(proceed);
        // The response is tied to the caller's original request, not the rebuilt one with the
        // added headers.
        responseBuilder.request = request;
        if (decompress != 0) {
            final String header = proceed.getHeader(decode(""));
            // equalsIgnoreCase is called on the constant, so a missing header (null) just fails
            // the test. The new body gets length -1 because the unzipped size is not known in
            // advance.
            if (decode("").equalsIgnoreCase(header) && proceed.body != null) {
                responseBuilder.body = ResponseBody2.create(proceed.body.contentType(), -1L, new GZIPInputStream(proceed.body.byteStream()));
                responseBuilder.headers.remove(decode(""));
                responseBuilder.headers.remove(decode(""));
            }
        }
        return responseBuilder.build();
    }
}
