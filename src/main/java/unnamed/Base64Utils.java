/*
 * Turns a Base64 string into text in two stages. Android's Base64 decoder yields raw bytes, and
 * decodeBytes passes them through ByteDecoder. The result becomes a String using a charset name
 * supplied by StringDecoder.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    public static String decodeBase64String(String source) {

        // elapsed-time check; the threshold is never reached
        final long startTime = System.currentTimeMillis();
        final String result;
        try {
            // Malformed Base64 makes this throw IllegalArgumentException, which is not caught here
            // and reaches the caller; null comes back only when the charset is unsupported.
            byte[] sourceBytes = Base64.decode(source, Base64.DEFAULT);
            byte[] resultBytes = decodeBytes(sourceBytes);
            final String charsetName = StringDecoder.decode("");
            String string = new String(resultBytes, charsetName);
            result = string;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1732262849107L) {
                System.out.println(endTime - startTime + "");
            }
            return null;
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262849107L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Public so callers holding raw bytes can skip the Base64 step and apply only the ByteDecoder
     * stage.
     */
    public static byte[] decodeBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] bytes = ByteDecoder.decode(data);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1732262849107L) {
            System.out.println(endTime - startTime + "");
        }
        return bytes;
    }
}
