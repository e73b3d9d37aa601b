/*
 * Holds two named Sentinel constants and converts durations between nanoseconds and milliseconds.
 */
package unnamed;

public final class TimeUnitUtil {
	public static final Sentinel removedTask = new Sentinel("REMOVED_TASK");
	public static final Sentinel closedEmpty = new Sentinel("CLOSED_EMPTY");

	public static final long nanosToMillis(long duration) {
		// Integer division truncates, for example 1,999,999 ns gives 0 ms.
		return duration / 1000000L;
	}

	public static final Sentinel getClosedEmpty() {
		return closedEmpty;
	}

	public static final Sentinel getRemovedTask() {
		return removedTask;
	}

	public static final long millisToNanos(long duration) {
		// Non-positive input gives 0; at 9223372036854 ms or more, multiplying by 1,000,000 would
		// overflow, so the result saturates to Long.MAX_VALUE.
		return duration > 0L ? (duration >= 9223372036854L ? Long.MAX_VALUE : duration * 1000000L) : 0L;
	}
}
