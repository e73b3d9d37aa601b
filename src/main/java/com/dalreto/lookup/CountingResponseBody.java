/*
 * Wraps an incoming stream together with the type and length reported for it, and returns them
 * through ResponseBody2's accessor methods.
 */
package com.dalreto.lookup;

import java.io.InputStream;

// A response body read from a stream, with the type and length the server gave (-1 when unknown)
public class CountingResponseBody extends ResponseBody2 {
    public final ContentType contentType;
    public final long contentLength;
    public final InputStream stream;

    /**
     * Each byteStream call returns the same stream object, so a second reader sees only the bytes
     * the first reader left unread.
     */
    public CountingResponseBody(ContentType contentType, long contentLength, InputStream stream) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.stream = stream;
    }

    @Override
    public ContentType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public InputStream byteStream() {
        return stream;
    }
}
