/*
 * warn takes tags and a finished message, unlike log's pattern and arguments.
 */
package unnamed;

/** Where log lines go: a level, a message pattern with {} placeholders and its arguments. */
public interface LogTarget {
    void log(int level, String fmt, Object... args);

    void warn(java.util.List<String> tags, String message);
}
