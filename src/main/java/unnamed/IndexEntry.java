package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntry extends BinaryRecord {
    /**
     * 构造索引记录
     *
     * @param reader     文件读取器
     * @param order      字节序
     * @param indexStart 索引区域起始位置
     * @param entryNo    记录编号
     * @throws IOException 如果读取失败
     */
    public IndexEntry(BinaryFileReader reader, ByteOrderConfig order, long indexStart, int entryNo) throws IOException {
        // 每条记录8字节（起始+结束）
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(order.bigEndian ?
                ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // 读取起始位置
        long entryPosition = indexStart + entryNo * 8;
        this.start = reader.readInt(buffer, entryPosition);

        // 读取结束位置
        this.end = reader.readInt(buffer, entryPosition + 4);
    }
}
