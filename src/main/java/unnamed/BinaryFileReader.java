/*
 * Reads fixed-size values at absolute file offsets through the file's channel, so the channel's
 * own position does not move.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/** 二进制文件读取器：按位置读取数据 */
public class BinaryFileReader {
    public final RandomAccessFile file;

    public BinaryFileReader(RandomAccessFile file) {
        this.file = file;
    }

    /**
     * 在指定位置读取一个无符号32位整数（字节序由 buffer 决定）
     */
    public long readInt(ByteBuffer buffer, long position) throws IOException {
        buffer.clear();
        int read = 0;
        // Loops because a positional read may return fewer bytes than asked; reaching the end of
        // the file first throws instead of returning partial data.
        while (buffer.hasRemaining()) {
            int n = file.getChannel().read(buffer, position + read);
            if (n < 0) {
                throw new IOException("end of file at " + (position + read));
            }
            read += n;
        }
        buffer.flip();
        // The buffer must hold at least four bytes; the mask makes 0xFFFFFFFF read as 4294967295
        // rather than -1.
        return buffer.getInt() & 0xFFFFFFFFL;
    }
}
