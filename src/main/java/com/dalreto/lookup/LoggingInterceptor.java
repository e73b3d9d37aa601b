package com.dalreto.lookup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

//打印log
public class LoggingInterceptor implements Interceptor {
    public Logger logger;

    public LoggingInterceptor(Logger logger, int logLevel) {
        this.logger = logger;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {
        RealChain realChain = (RealChain) chain;
        Request2 request = realChain.request;
        Request2.Builder builder = new Request2.Builder(request);

        StringBuilder detailBuilder = new StringBuilder();
        detailBuilder.append(request.method + " " + request.url.toString() + " " + request.tag + "\n");

        if (request.body != null && ((CountingRequestBody) request.body).contentType.charset() != null) {
            if (((CountingRequestBody) request.body).contentLength > 2147483647L) {
                detailBuilder.append(StringBuilderUtils.create(StringDecoder.decode("")).append((long) ((CountingRequestBody) request.body).contentLength).append("\n").toString());
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                baos.write(((CountingRequestBody) request.body).buffer, ((CountingRequestBody) request.body).offset, ((CountingRequestBody) request.body).contentLength);
                byte[] data = baos.toByteArray();
                detailBuilder.append(new String(data, StandardCharsets.UTF_8) + "\n");
                builder.body = RequestBody2.fromBytes(((CountingRequestBody) request.body).contentType, data);
            }
        }

        logger.log(detailBuilder.toString());

        Response2 response = realChain.proceed(new Request2(builder), realChain.connection);
        Response2.ResponseBuilder responseBuilder = new Response2.ResponseBuilder(response);

        StringBuilder responseBuilder2 = new StringBuilder();
        responseBuilder2.append(response.code + " " + response.message + " " + request.url.toString() + " " + request.tag + "\n");
        if (response.body != null && ((CountingResponseBody) response.body).contentType.charset() != null) {
            if (((CountingResponseBody) response.body).contentLength > 2147483647L) {
                responseBuilder2.append(StringBuilderUtils.create(StringDecoder.decode("")).append(((CountingResponseBody) response.body).contentLength).append("\n").toString());
            } else {
                byte[] content = response.body.bytes();
                responseBuilder2.append(StringDecoder.decode(""));
                responseBuilder2.append(content.length);
                responseBuilder2.append(StringDecoder.decode(""));
                responseBuilder2.append(new String(content, StandardCharsets.UTF_8) + "\n");
                responseBuilder.body = ResponseBody2.create(((CountingResponseBody) response.body).contentType, content.length, new ByteArrayInputStream(content));
            }
        }

        logger.log(responseBuilder2.toString());
        return responseBuilder.build();
    }
}
