/*
 * The private constructor leaves only the static UTF-8 constant. It comes from StandardCharsets,
 * so no charset lookup can fail at runtime.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The text encoding of stored string values. */
public final class TextEncoding {
    private TextEncoding() {}

    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
