/*
 * Room function that sets a fixed page size on a SupportSQLiteDatabase through
 * AutoClosingRoomOpenHelper, then returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class PageSizeCallback implements Function {
    public final long pageSize;

    public PageSizeCallback(long pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a SupportSQLiteDatabase, or the cast throws ClassCastException.
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setPageSize$3(this.pageSize, (SupportSQLiteDatabase) obj);
        return null;
    }
}
