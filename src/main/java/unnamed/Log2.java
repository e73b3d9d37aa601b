/*
 * Funnels many logging overloads into AbstractLogger's logCore, each chain filling in defaults for
 * level, tags and throwable and fixing the second int argument at 1 to 5. A static factory,
 * reached through getLogger, builds the DefaultLogTarget. Calls flow only downward through the
 * overloads, so changing one middle method changes every chain that passes through it.
 */
package unnamed;

import java.util.List;

public class Log2 extends AbstractLogger {
    public static final Lazy2<LogTarget> factory;

    static {
        // create ignores its arguments and returns a new DefaultLogTarget on each call.
        factory = new Lazy2<LogTarget>() {
            @Override
            public LogTarget create(Object... args) {
                return new DefaultLogTarget();
            }
        };
    }

    public static LogTarget getLogger() {
        return factory.get();
    }

    /**
     * Every overload that carries a throwable, except logError, ends here, so it reaches logCore
     * with 4 as the second argument.
     */
    @Override
    public void logFull(int level, List<String> tags, String fmt, Throwable t, Object... args) {
        logCore(level, 4, tags, t, fmt, args);
    }

    @Override
    public void logPlain(int level, String fmt, Object... args) {
        logTagged(level, null, fmt, args);
    }

    @Override
    public void logTagged(int level, List<String> tags, String fmt, Object... args) {
        logFull(level, tags, fmt, null, args);
    }

    @Override
    public void logThrowable(int level, String fmt, Throwable t, Object... args) {
        logFull(level, null, fmt, t, args);
    }

    @Override
    public void logSimple(int level, String fmt, Object... args) {
        logAtLevel3(level, null, fmt, args);
    }

    @Override
    public void logTagDefault(List<String> tags, String fmt, Object... args) {
        logDefault(tags, fmt, null, args);
    }

    /**
     * Skips logFull and calls logCore directly, with level 0 and 5 as the second argument.
     */
    @Override
    public void logError(String fmt, Throwable t, Object... args) {
        logCore(0, 5, null, t, fmt, args);
    }

    @Override
    public void logAtLevel1(int level, List<String> tags, String fmt, Object... args) {
        logCore(level, 1, tags, null, fmt, args);
    }

    @Override
    public void logAtLevel3(int level, List<String> tags, String fmt, Object... args) {
        logCore(level, 3, tags, null, fmt, args);
    }

    @Override
    public void logWithThrowable(String fmt, Throwable t, Object... args) {
        logDefault(null, fmt, t, args);
    }

    @Override
    public void logWithLevel(int level, String fmt, Object... args) {
        logAtLevel1(level, null, fmt, args);
    }

    /**
     * Goes through logTagMessage and logAtLevel3, so it ends in logCore(0, 3, null, null, fmt,
     * args).
     */
    @Override
    public void logMessage(String fmt, Object... args) {
        logTagMessage(null, fmt, args);
    }

    @Override
    public void logDefault(List<String> tags, String fmt, Throwable t, Object... args) {
        logFull(0, tags, fmt, t, args);
    }

    public void logAtLevel2(int level, List<String> tags, String fmt, Object... args) {
        logCore(level, 2, tags, null, fmt, args);
    }

    @Override
    public void logDefaultLevel(List<String> tags, String fmt, Object... args) {
        logAtLevel1(0, tags, fmt, args);
    }

    /**
     * Goes through logWithThrowable, logDefault and logFull, so it ends in logCore(0, 4, null,
     * null, fmt, args).
     */
    @Override
    public void logNoThrow(String fmt, Object... args) {
        logWithThrowable(fmt, null, args);
    }

    /**
     * Goes through logAtLevel0 and logAtLevel2, so it ends in logCore(0, 2, null, null, fmt,
     * args).
     */
    @Override
    public void logDefaultNoTags(String fmt, Object... args) {
        logAtLevel0(null, fmt, args);
    }

    public void logAtLevel0(List<String> tags, String fmt, Object... args) {
        logAtLevel2(0, tags, fmt, args);
    }

    @Override
    public void logTagMessage(List<String> tags, String fmt, Object... args) {
        logAtLevel3(0, tags, fmt, args);
    }

    /**
     * Goes through logDefaultLevel and logAtLevel1, so it ends in logCore(0, 1, null, null, fmt,
     * args).
     */
    @Override
    public void logSimpleMessage(String fmt, Object... args) {
        logDefaultLevel(null, fmt, args);
    }
}
