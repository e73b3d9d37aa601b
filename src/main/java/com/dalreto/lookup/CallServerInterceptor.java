/*
 * The last link of the chain. It writes the request body to the connection that an earlier link
 * opened and turns the server's reply into a Response2. Status, message and headers come straight
 * from HttpURLConnection. The body reads from the input stream for status 200 and from the error
 * stream otherwise, and a fixed default content type is used when the server sends none.
 */
package com.dalreto.lookup;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static unnamed.StringDecoder.decode;

public class CallServerInterceptor implements Interceptor
{
    @Override
    public Response2 intercept(final Chain chain) throws IOException {
        final RealChain realChain = (RealChain)chain;
        final Request2 request = realChain.request;
        final HttpURLConnection connection = realChain.connection;
        // The body is written only when the connection was set up for output. Exactly
        // contentLength bytes are written, starting at offset in the body's buffer, and the stream
        // is closed before the response code is read.
        if (connection.getDoOutput() && request.body != null) {
            final OutputStream outputStream = connection.getOutputStream();
            final CountingRequestBody byteArrayBody = (CountingRequestBody)request.body;
            outputStream.write(byteArrayBody.buffer, byteArrayBody.offset, byteArrayBody.contentLength);
            Util.closeQuietly(outputStream);
        }
        // getResponseCode waits for the server's answer, so the status, headers and streams read
        // below all describe the same reply.
        final int responseCode = connection.getResponseCode();
        final Map<String, List<String>> headerFields = connection.getHeaderFields();
        // The default applies only when the server sent no content type at all. A header that is
        // present is parsed as it stands.
        final ContentType defaultType = ContentType.parseOrNull(decode(""));
        ContentType contentType;
        if (connection.getContentType() != null) {
            contentType = ContentType.parseOrNull(connection.getContentType());
        }
        else {
            contentType = defaultType;
        }
        final String responseMessage = connection.getResponseMessage();
        final Response2.ResponseBuilder responseBuilder = new Response2.ResponseBuilder();
        responseBuilder.code = responseCode;
        responseBuilder.headers = new HashMap<String, List<String>>(headerFields);
        responseBuilder.message = responseMessage;
        // Any status other than 200, including other 2xx codes, reads from the error stream.
        // create throws NullPointerException if the chosen stream is null.
        responseBuilder.body = ResponseBody2.create(contentType, connection.getContentLength(), responseCode == 200 ? connection.getInputStream() : connection.getErrorStream());
        responseBuilder.request = request;
        return responseBuilder.build();
    }
}
