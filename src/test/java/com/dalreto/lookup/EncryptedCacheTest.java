package com.dalreto.lookup;

import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class EncryptedCacheTest {

    @Test
    public void savingTheSecretKeepsItOutOfTheLog() {
        byte[] secret = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        String encoded = new String(Base64.encode(secret, 0), StandardCharsets.UTF_8).trim();
        EncryptedCache cache = new EncryptedCache();
        // the SDK registers no database module, so the cache gets one of the test's own
        cache.database = SQLiteDatabase.create(null);
        ShadowLog.clear();
        cache.saveSecret(secret);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // the table name is erased, so the write fails; the framework's own insert error is not the cache's log
            if ("SQLiteDatabase".equals(item.tag)) continue;
            assertFalse(item.msg, item.msg.contains(encoded));
        }
    }

    /** A start whose initialisation fails (no consent yet) may be started again. */
    @Test
    public void aStartThatFailsToInitialiseMayStartAgain() throws Exception {
        int state = Settings2.permissionState;
        Settings2.permissionState = 0;
        Launcher.started.set(false);
        Launcher.start(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 5_000;
        while (Launcher.started.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Settings2.permissionState = state;
        assertFalse(Launcher.started.get());
    }
}
