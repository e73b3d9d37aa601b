/*
 * Checks two small utilities. LockFreeQueue must keep FIFO order through growth and refuse offers
 * once closed. InstallTracker.isInstallStarted must read a boolean flag from a named
 * SharedPreferences file. The preference is written with commit, so the value is stored before the
 * read that follows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibCopiesBTest {

    @Test
    public void queueKeepsOrderAcrossGrowthAndRefusesAfterClose() {
        LockFreeQueue<Integer> queue = new LockFreeQueue<>(false);
        // Per the test name, twenty elements make the queue grow, so FIFO order is checked across
        // that growth.
        for (int i = 0; i < 20; i++) {
            assertTrue(queue.offer(i));
        }
        assertEquals(20, queue.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(Integer.valueOf(i), queue.poll());
        }
        // An empty queue answers poll with null rather than blocking or throwing.
        assertNull(queue.poll());
        queue.close();
        assertFalse(queue.offer(1));
    }

    @Test
    public void installStartedIsReadFromItsPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // A null context gives false without throwing, and an unset flag also reads as false.
        assertFalse(InstallTracker.isInstallStarted(null));
        assertFalse(InstallTracker.isInstallStarted(context));
        context.getSharedPreferences("ug_install_settings_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("_install_started_v2", true).commit();
        assertTrue(InstallTracker.isInstallStarted(context));
    }
}
