/*
 * Keeps analytics events in a SQLite table until they can be reported. EventParamsBuilder turns an
 * event into a row and insert stores it. flush reads the rows oldest first, hands each one to
 * EventTracker2.track2 and deletes it. One shared instance comes from getInstance, and insert and
 * flush are synchronized on it, so a row cannot be added while a flush is walking the table.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待上报事件的数据库：事件先存下，flush 时逐条交给神策上报并删除
 */
public class EventDbProvider extends SQLiteOpenHelper {
    public static final String TABLE = "pending_event";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_TIME = "time";

    /**
     * Volatile, so the double-checked lock in getInstance never hands out a reference to a
     * half-built object.
     */
    public static volatile EventDbProvider instance;

    public EventDbProvider(Context context) {
        // The application context keeps the process-wide singleton from holding an Activity. At
        // version 1, onCreate runs only when the database file does not exist yet.
        super(context.getApplicationContext(), "pending_event.db", null, 1);
    }

    public static EventDbProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDbProvider.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed in later calls are
                    // ignored.
                    instance = new EventDbProvider(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT, " + COLUMN_DATA + " TEXT, " + COLUMN_TIME + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Uses the same monitor as flush, so an insert that arrives during a flush waits until the
     * flush has finished.
     */
    public synchronized void insert(ContentValues values) {
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * 把存下的事件按记录顺序上报，报过的删除
     */
    public synchronized void flush() {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE, new String[]{COLUMN_ID, COLUMN_NAME, COLUMN_DATA},
                null, null, null, null, COLUMN_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                JSONObject data;
                try {
                    data = new JSONObject(cursor.getString(2));
                } catch (JSONException e) {
                    // A row whose data is not valid JSON is still reported, with empty properties,
                    // instead of staying in the table for good.
                    data = new JSONObject();
                }
                EventTracker2.track2(cursor.getString(1), data);
                // Each row is deleted only after track2 returns. If track2 throws, that row and
                // every later row stay in the table for the next flush.
                db.delete(TABLE, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
            }
        } finally {
            // Runs even when tracking throws, so the cursor is never leaked.
            cursor.close();
        }
    }
}
