/*
 * Reads a whole InputStream into a String. The bytes are decoded with the platform default charset
 * through InputStreamReader and copied in 1024-char chunks into a StringWriter. The caller keeps
 * ownership of the stream, which these methods do not close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class IoUtils {

    public static final void copy(
            final Reader input,
            final Writer output,
            final int bufferSize) throws IOException {
        final char[] buf = new char[bufferSize];
        int n = 0;
        // The loop runs until read returns -1 at end of stream. The writer is not flushed or
        // closed here.
        while (-1 != (n = input.read(buf))) {
            output.write(buf,0, n);
        }
    }

    public static final String readToString(final InputStream inputStream) throws IOException {
        StringWriter output = null;
        try {
            // available() is only an estimate and sets only the writer's starting capacity. A
            // value of zero or less falls back to 16, and the writer grows as text arrives.
            int len = inputStream.available();
            if (len <= 0) {
                len = 16;
            }
            output = new StringWriter(len);
            IoUtils.copy(new InputStreamReader(inputStream), output, 1024);
            final String result = output.toString();
            return result;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
