/*
 * Null becomes ByteString.EMPTY, so protobuf setters, which reject null, always get a value;
 * fromString is only an alias.
 */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * 把字符串转成 protobuf 的 bytes 字段（UTF-8）；空值转成空串
 */
public final class ByteStringFactory {
    public static ByteString toByteString(String value) {
        return value == null ? ByteString.EMPTY : ByteString.copyFromUtf8(value);
    }

    public static ByteString fromString(String value) {
        return toByteString(value);
    }
}
