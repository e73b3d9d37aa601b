/*
 * Wraps one boolean in a Room Function that, when applied to a SupportSQLiteDatabase, passes the
 * flag and that database to a static helper on AutoClosingSupportSQLiteDatabase.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.room.AutoClosingRoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ForeignKeyConstraintSetter implements Function {
    public final boolean enabled;

    public ForeignKeyConstraintSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase._lambda$setForeignKeyConstraintsEnabled$12(enabled, (SupportSQLiteDatabase) obj);
        // The Function result carries nothing, because the call is made only for its effect on the
        // database.
        return null;
    }
}
