package com.dalreto.lookup;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public abstract class RequestBody2 {
    public static RequestBody2 fromString(ContentType contentType, String content) {
        Charset.forName(StringDecoder.decode(""));
        if (contentType != null && contentType.charset() == null) {
            Charset.forName(StringDecoder.decode(""));
            contentType = ContentType.parseOrNull(contentType + StringDecoder.decode(""));
        }

        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        return fromBytes(contentType, bytes);
    }

    public static RequestBody2 fromBytes(ContentType contentType, byte[] content) {
        int byteCount = content.length;
        long arrayLength = content.length;
        long offset = 0;
        long count = byteCount;
        // bounds check of offset and count against the array length
        if ((offset | count) < 0L || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new CountingRequestBody(contentType, byteCount, content, 0);
    }

}
