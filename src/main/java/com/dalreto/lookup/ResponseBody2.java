/*
 * The base for response bodies. Subclasses supply the content type, the declared length and the
 * stream, and this class reads the whole stream into bytes or a UTF-8 string. create always
 * returns a CountingResponseBody and rejects a null stream. Reading closes the stream, so a second
 * call to bytes or string finds it already closed.
 */
package com.dalreto.lookup;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static unnamed.StringDecoder.decode;

public abstract class ResponseBody2 implements Closeable
{
    public static ResponseBody2 create(final ContentType contentType, final long contentLength, final InputStream inputStream) {
        if (inputStream == null) {
            throw new NullPointerException(decode(""));
        }
        return new CountingResponseBody(contentType, contentLength, inputStream);
    }

    public abstract ContentType contentType();

    public abstract long contentLength();

    public abstract InputStream byteStream();
    
    public final String string() throws IOException {
        return new String(this.bytes(), StandardCharsets.UTF_8);
    }
    
    public void close() {
        Util.closeQuietly(this.byteStream());
    }
    
    /**
     * A declared length above Integer.MAX_VALUE is rejected before reading, because a byte array
     * cannot hold it. The stream is read in 1024-byte chunks and closed in finally even when a
     * read fails. A length of -1 skips the size check. A known length that differs throws
     * IOException; for example, 100 declared but 80 read fails.
     */
    public final byte[] bytes() throws IOException {
        final long contentLength = this.contentLength();
        if (contentLength <= 2147483647L) {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final InputStream stream = this.byteStream();
            final byte[] array = new byte[1024];
            try {
                while (true) {
                    final int read = stream.read(array);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(array, 0, read);
                }
            }
            finally {
                Util.closeQuietly(stream);
            }
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            if (contentLength != -1L && contentLength != byteArray.length) {
                throw new IOException(decode("") + contentLength + decode("") + byteArray.length + decode(""));
            }
            return byteArray;
        }
        throw new IOException(decode("") + contentLength);
    }
}
