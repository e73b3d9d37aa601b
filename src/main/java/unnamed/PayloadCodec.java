/*
 * Gzip-compresses a request body in memory; a null body is returned as null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * 请求体编码：gzip 压缩
 */
public class PayloadCodec {

    public static byte[] encode(byte[] data) {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources writes the gzip trailer before toByteArray
        // reads the buffer.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O error the raw bytes are returned uncompressed.
            return data;
        }
        return out.toByteArray();
    }
}
