/*
 * Compares year and day-of-year in the default time zone, so two times a minute apart on either
 * side of local midnight count as different days.
 */
package unnamed;

import java.util.Calendar;

/**
 * 计数的时效：记录时间与现在是否同一天
 */
public final class TimeSync {
    public static boolean isFresh(long now, long creationTime) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(creationTime);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
