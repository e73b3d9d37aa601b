/*
 * Three hooks take a method id and do nothing.
 */
package unnamed;

public class TimingUtils {

    public static void logStart(int methodId) { }

    public static void logEnd(int methodId) { }

    public static void logFailure(int methodId) {}
}
