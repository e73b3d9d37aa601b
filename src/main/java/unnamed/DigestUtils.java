/*
 * Converts byte arrays into lowercase hexadecimal text, and computes the MD5 digest of a byte
 * array as such text by passing the 16-byte digest through toHex.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Collections;

public class DigestUtils {

    public static final char HEX_CHARS[] = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };

    public static String toHex(byte[] array) {
        if (array == null) {
            Log2.getLogger().warn(Collections.singletonList("DigestUtils"), "bytes is null");
            return null;
        }
        int offset = 0;
        int len = array.length;
        if (offset + len > array.length) {
            throw new IndexOutOfBoundsException();
        }
        final char[] returnArray = new char[len * 2];
        int index = 0;
        final int end = offset + len;
        for (int i = offset; i < end; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes 255 and gives
            // "ff"; the high nibble is written first.
            int b = array[i] & 0xFF;
            returnArray[index++] = HEX_CHARS[b >> 4];
            returnArray[index++] = HEX_CHARS[b & 0xf];
        }
        return new String(returnArray, 0, len * 2);
    }

    public static String md5Hex(byte[] params) {
        try {
            // Null or empty input yields null instead of a digest, and so does any exception from
            // the digest lookup or update.
            if (params == null || params.length == 0)
                return null;
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.update(params);
            return toHex(localMessageDigest.digest());
        } catch (Exception ignored) {
        }
        return null;
    }

}
