/*
 * Parses a Content-Type value into its original text and the charset it names, and resolves that
 * name to a Charset only when asked. parseOrNull checks the type/subtype part and each parameter,
 * and it returns null instead of throwing. charset() also returns null for a name it cannot
 * resolve.
 */
package com.dalreto.lookup;

import java.nio.charset.Charset;
import java.util.Locale;

// A media type such as "type/subtype; charset=name", kept as its text with the charset it names
public class ContentType {
    public final String value;
    public final String charsetName;

    public ContentType(String value, String charsetName) {
        this.value = value;
        this.charsetName = charsetName;
    }

    // null when the text is not "type/subtype" followed by optional "; name=value" parameters
    public static ContentType parseOrNull(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(";");
        String mime = parts[0].trim();
        int slash = mime.indexOf('/');
        // Rejects a slash at the start or end, a second slash, or a space: "text/" and "a/b/c"
        // give null, while "text/plain" passes on.
        if (slash <= 0 || slash == mime.length() - 1 || mime.indexOf('/', slash + 1) >= 0 || mime.contains(" ")) {
            return null;
        }
        String charsetName = null;
        for (int i = 1; i < parts.length; i++) {
            String param = parts[i].trim();
            // Empty pieces are skipped, so a trailing ";" as in "text/plain;" still parses.
            if (param.isEmpty()) {
                continue;
            }
            int eq = param.indexOf('=');
            // A parameter with no '=', or one that begins with '=', makes the whole text invalid.
            if (eq <= 0) {
                return null;
            }
            String name = param.substring(0, eq).trim();
            String val = param.substring(eq + 1).trim();
            // Removes one pair of surrounding quotes, so charset="utf-8" gives utf-8; a single
            // quote character (length 1) is left as it is.
            if (val.length() >= 2 && val.startsWith("\"") && val.endsWith("\"")) {
                val = val.substring(1, val.length() - 1);
            }
            if (name.toLowerCase(Locale.US).equals("charset")) {
                // A repeated charset is accepted only when it names the same charset ignoring
                // case: "charset=utf-8; charset=UTF-8" passes, and "charset=utf-8; charset=latin1"
                // gives null.
                if (charsetName != null && !charsetName.equalsIgnoreCase(val)) {
                    return null;
                }
                charsetName = val;
            }
        }
        // Keeps the whole text as given, not a rebuilt form, so toString returns exactly what was
        // parsed.
        return new ContentType(text, charsetName);
    }

    // null when no charset is named or the one named is not known here
    public Charset charset() {
        try {
            // An illegal name and an unsupported name both throw subclasses of
            // IllegalArgumentException, so each case ends up as null here.
            return charsetName != null ? Charset.forName(charsetName) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return value;
    }
}
