/*
 * Declares the many logging forms as abstract methods and supplies the shared formatter logCore.
 * log forwards to logPlain, and warn goes straight to logCore at warning priority. logCore builds
 * one line from the tags, the filled-in message, an optional level prefix and an optional stack
 * trace, then writes it under the Log2 tag.
 */
package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Base of the loggers: every form ends in {@link #logCore}, which fills the {} placeholders,
 * puts the tags in front and writes the line at the given priority (1 verbose .. 5 error).
 */
public abstract class AbstractLogger implements LogTarget {
    public static final String TAG = "Log2";

    public abstract void logFull(int level, List<String> tags, String fmt, Throwable t, Object... args);

    public abstract void logPlain(int level, String fmt, Object... args);

    public abstract void logTagged(int level, List<String> tags, String fmt, Object... args);

    public abstract void logThrowable(int level, String fmt, Throwable t, Object... args);

    public abstract void logSimple(int level, String fmt, Object... args);

    public abstract void logTagDefault(List<String> tags, String fmt, Object... args);

    public abstract void logError(String fmt, Throwable t, Object... args);

    public abstract void logAtLevel1(int level, List<String> tags, String fmt, Object... args);

    public abstract void logAtLevel3(int level, List<String> tags, String fmt, Object... args);

    public abstract void logWithThrowable(String fmt, Throwable t, Object... args);

    public abstract void logWithLevel(int level, String fmt, Object... args);

    public abstract void logMessage(String fmt, Object... args);

    public abstract void logDefault(List<String> tags, String fmt, Throwable t, Object... args);

    public abstract void logDefaultLevel(List<String> tags, String fmt, Object... args);

    public abstract void logNoThrow(String fmt, Object... args);

    public abstract void logDefaultNoTags(String fmt, Object... args);

    public abstract void logTagMessage(List<String> tags, String fmt, Object... args);

    public abstract void logSimpleMessage(String fmt, Object... args);

    @Override
    public void log(int level, String fmt, Object... args) {
        logPlain(level, fmt, args);
    }

    /** A warning with its tags */
    @Override
    public void warn(List<String> tags, String message) {
        // Level 0 leaves out the prefix. Log.WARN - 1 is 4, which logCore raises by one to
        // Log.WARN (5).
        logCore(0, Log.WARN - 1, tags, null, message);
    }

    /**
     * Placeholders are filled left to right; extra args are ignored, and a placeholder with no arg
     * stays as {}. Example: level 2, tags [net], fmt "got {} of {}" and args 3 give "(2) [net]got
     * 3 of {}".
     */
    public void logCore(int level, int priority, List<String> tags, Throwable t, String fmt, Object... args) {
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                sb.append('[').append(tag).append(']');
            }
        }
        int argIndex = 0;
        int from = 0;
        // A null fmt counts as empty, so only the prefix and tags remain.
        String pattern = fmt == null ? "" : fmt;
        int at;
        while ((at = pattern.indexOf("{}", from)) >= 0) {
            sb.append(pattern, from, at);
            sb.append(args != null && argIndex < args.length ? String.valueOf(args[argIndex++]) : "{}");
            from = at + 2;
        }
        sb.append(pattern.substring(from));
        String message = level != 0 ? "(" + level + ") " + sb : sb.toString();
        if (t != null) {
            message = message + '\n' + Log.getStackTraceString(t);
        }
        // The priority is shifted up by one and clamped to Log.VERBOSE..Log.ERROR. So 1 maps to
        // verbose (2) and 5 to error (6), and anything outside is pulled to the nearest end.
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ERROR, priority + 1)), TAG, message);
    }
}
