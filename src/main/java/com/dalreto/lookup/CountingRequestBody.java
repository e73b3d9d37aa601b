/*
 * Describes an outgoing body as a slice of a byte array, from offset through
 * offset+contentLength-1, together with an optional content type.
 */
package com.dalreto.lookup;

// A request body held as a slice of a byte array: contentLength bytes from offset
public class CountingRequestBody extends RequestBody2 {
    public final ContentType contentType;
    public final int contentLength;
    public final byte[] buffer;
    public final int offset;

    /**
     * The array is stored as given and not copied, so any change to buffer before the body is sent
     * changes what is sent.
     */
    public CountingRequestBody(ContentType contentType, int contentLength, byte[] buffer, int offset) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.buffer = buffer;
        this.offset = offset;
    }
}
