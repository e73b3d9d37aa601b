/*
 * Runs stat storage work on one Handler. Public methods post message 101 (prepare, then drop
 * expired rows), 102 (insert stats parsed from JSON), 103 (claim a batch once the stored count
 * reaches a limit) or 104 (insert one stat), and handleMessage runs each through dispatchMessage.
 * A batch is claimed by running fetchPendingStats through call() inside a database transaction,
 * and the claimed rows are then handed to the repository. When the database is locked, the message
 * is wrapped in RetryMessage and reposted after a delay. Each method also times itself and prints
 * the elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatCacheHandler implements Handler.Callback, Callable {

    public final StatRepository repository;
    public final OnProgressListener batchListener;
    public final Handler handler;

    /**
     * Set only after the tracker's runnable is replaced, so a failed or skipped hook is tried
     * again on the next message; volatile so a write on one thread is seen by others.
     */
    public volatile boolean trackerHooked = false;

    public StatCacheHandler(StatDatabase db, OnProgressListener listener) {
        repository = new StatRepository(db);
        batchListener = listener;
        // This object is passed as the callback, so messages sent through handler come back to
        // handleMessage here.
        handler = StatHelper.createHandler(StringDecoder.decode(""), this);
    }

    /**
     * Body of the transaction started in case 103; the returned list is what runInTransaction
     * hands back to dispatchMessage.
     */
    @Override
    public Object call() throws Exception {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        List<Stat> claimed = fetchPendingStats();
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853728L) {
            System.out.println(elapsed + "");
        }
        return claimed;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        // A null message is ignored; returning false on every path lets the Handler fall back to
        // its own handleMessage.
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
            if (elapsed > 1732262853727L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        // Tried before each dispatch until one attempt succeeds.
        hookInvalidationTracker();

        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because the Looper recycles the handled one after
            // this returns; the copy is what gets reposted.
            retryLater(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853727L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    public final void dispatchMessage(Message msg) {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        // For a reposted message, obj is a RetryMessage that holds the real value, so each case
        // unwraps both forms.
        Object payload = msg.obj;
        switch (msg.what) {
            case 101:
                StatDatabaseManager.getDao().prepare();
                StatDatabaseManager.getDao().deleteExpired();
                StatHelper.log(StringDecoder.decode(""));
                break;
            case 102:
                JSONObject json = payload instanceof RetryMessage
                        ? (JSONObject) ((RetryMessage) payload).payload
                        : (JSONObject) payload;
                List<Stat> parsed = StatHelper.parseStats(json);
                // Only a non-empty parse result is stored; null or empty input writes nothing.
                if (parsed != null && !parsed.isEmpty()) {
                    StatDatabaseManager.getDao().insertAll(parsed);
                    StatHelper.log(StringDecoder.decode("") + parsed);
                }
                break;
            case 103:
                StatHelper.log(StringDecoder.decode(""));
                // The limit arrives as a boxed Integer from sendBatchRequest and is unboxed here.
                int limit = payload instanceof RetryMessage
                        ? (int) ((RetryMessage) payload).payload
                        : (int) payload;

                // If counting fails, count stays 0, which skips both the progress call and the
                // batch.
                int count = 0;
                try {
                    count = StatDatabaseManager.getDao().count();
                } catch (Exception e) {
                    StringDecoder.decode("");
                }

                if (batchListener != null && count != 0) {
                    batchListener.onProgress(2);
                }

                // Example: with a limit of 50, 30 stored rows do nothing and 50 or more claim
                // everything. flush sends a limit of 0, so any non-empty table is claimed, while
                // an empty one never is.
                if (count != 0 && count >= limit) {
                    // When the service reports Android ID as disabled, the rows stay stored and
                    // the case ends.
                    if (ServiceRegistry.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                        StatHelper.log(StringDecoder.decode(""));
                        break;
                    }
                    try {
                        // Passing this as the Callable runs call(), and with it the load and
                        // delete in fetchPendingStats, in one transaction, so rows are claimed and
                        // removed together.
                        List<Stat> claimed = (List<Stat>) StatDatabaseManager.getDatabase()
                                .runInTransaction(StatCacheHandler.this);
                        repository.save(claimed);
                        StatHelper.log(StringDecoder.decode("") + claimed);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 104:
                Stat stat = payload instanceof RetryMessage
                        ? (Stat) ((RetryMessage) payload).payload
                        : (Stat) payload;
                try {
                    // A full database drops the stat, but the log line below still runs.
                    StatDatabaseManager.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHelper.log(StringDecoder.decode("") + stat);
                break;

        }
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853728L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Expired rows are removed first so they are never claimed. A failed load yields an empty
     * list, which returns without deleting anything.
     */
    public List<Stat> fetchPendingStats() throws Exception {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        StatDatabaseManager.getDao().deleteExpired();
        List<Stat> batch;
        try {
            batch = StatDatabaseManager.getDao().loadAll();
        } catch (Exception e) {
            batch = new ArrayList<>();
            StringDecoder.decode("");
        }

        List<String> ids = new ArrayList<>();
        if (batch.isEmpty()) {
            long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
            if (elapsed > 1732262853727L) {
                System.out.println(elapsed + "");
            }
            return batch;
        }
        // Deletion goes by session id, so every stored row that shares an id with a loaded row is
        // removed; the caller gets the list loaded before the delete.
        for (Stat stat : batch) {
            ids.add(stat.sessionId);
        }
        StatDatabaseManager.getDao().deleteBySessionIds(ids);
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853727L) {
            System.out.println(elapsed + "");
        }
        return batch;
    }

    public void sendBatchRequest(int threshold) {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        // The threshold is boxed into obj and read back by case 103.
        Message m = handler.obtainMessage(103, threshold);
        handler.sendMessage(m);
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853727L) {
            System.out.println(elapsed + "");
        }
    }

    public void flush() {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        // A limit of 0 claims whatever is stored, as long as the count is non-zero.
        sendBatchRequest(0);
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853727L) {
            System.out.println(elapsed + "");
        }
    }

    public void addStatFromJson(JSONObject statJson) {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        // Only the object returned by getNestedObject is queued, not statJson itself.
        JSONObject json = AdParamUtils.getNestedObject(statJson);
        Message m = handler.obtainMessage(102, json);
        handler.sendMessage(m);
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853727L) {
            System.out.println(elapsed + "");
        }
    }

    public void addStat(String keyword, JSONObject adData) {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        // The stat is built on the caller's thread; only the insert runs on the handler.
        Stat stat = StatHelper.buildStat(keyword, adData);
        Message m = handler.obtainMessage(104, stat);
        handler.sendMessage(m);
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853727L) {
            System.out.println(elapsed + "");
        }
    }

    // Wraps the Runnable held in a field of the invalidation tracker so that exceptions thrown by it are caught.
    public final void hookInvalidationTracker() {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        // After one successful hook, later calls return at once.
        if (trackerHooked) {
            long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
            if (elapsed > 1732262853727L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseManager.getDatabase().getInvalidationTracker();
            // If the field is absent or does not hold a Runnable, the catch below leaves
            // trackerHooked false.
            Field f = tracker.getClass().getDeclaredField(StringDecoder.decode(""));
            f.setAccessible(true);
            final Runnable original = (Runnable) f.get(tracker);
            // A null runnable leaves the tracker untouched and the flag false.
            if (original == null) {
                long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
                if (elapsed > 1732262853727L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // The replacement delegates to the original and swallows any Exception it throws, so a
            // failing tracker run does not propagate; an Error still does.
            f.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long __calleeMethodEntryTime = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        StringDecoder.decode("");
                    }
                    long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
                    if (elapsed > 1732262853727L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            trackerHooked = true;
        } catch (Exception e) {
            StringDecoder.decode("");
        }
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853727L) {
            System.out.println(elapsed + "");
        }
    }

    public final void retryLater(Message original, SQLiteDatabaseLockedException e) {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        Object obj = original.obj;
        // First failure: the payload is wrapped with retryCount 1 and the message is reposted
        // after 3000 ms. A message already wrapped with retryCount 1 is reposted after 5000 ms,
        // with any open transaction ended first. Any other retryCount rethrows.
        if (obj instanceof RetryMessage) {
            RetryMessage rm = (RetryMessage) obj;
            if (rm.retryCount == 1) {
                // The open transaction is ended before waiting, so the database does not stay
                // inside it during the delay.
                if (StatDatabaseManager.getDatabase().inTransaction()) {
                    StatDatabaseManager.getDatabase().endTransaction();
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                handler.sendMessageDelayed(original, 5000L);
                long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
                if (elapsed > 1732262853728L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        } else {
            RetryMessage rm = new RetryMessage();
            rm.retryCount = 1;
            rm.payload = obj;
            // The message keeps its what code, and the original obj moves into rm.payload, where
            // dispatchMessage unwraps it.
            original.obj = rm;
            StringDecoder.decode("");
            StringDecoder.decode("");
            handler.sendMessageDelayed(original, 3000L);
            long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
            if (elapsed > 1732262853728L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853728L) {
            System.out.println(elapsed + "");
        }
        // Reached only for a RetryMessage whose retryCount is not 1; the exception then propagates
        // out of handleMessage.
        throw e;
    }

    public void requestReset() {
        long __calleeMethodEntryTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(101);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - __calleeMethodEntryTime;
        if (elapsed > 1732262853727L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Marks a reposted message; payload holds the obj it originally carried.
     */
    public static class RetryMessage {
        public int retryCount;
        public Object payload;
    }
}
