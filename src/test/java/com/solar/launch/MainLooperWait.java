/*
 * Polls the condition every 20 ms, idling the main looper each round so callbacks posted from
 * background threads get delivered. The final assert evaluates the condition once more, so a
 * result that lands just at the deadline still passes.
 */
package com.solar.launch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits (10 s at most) for work on other threads, running the main looper meanwhile, then asserts it is done. */
public final class MainLooperWait {

    private MainLooperWait() {
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
