/*
 * Drives PermissionManager2.requestPermission through three simulated app runs, each begun by
 * clearing the static instance so getInstance builds a fresh manager with a recorder count of
 * zero. The first run records one request. The second run falls inside the day: it records none
 * and shows a tip that leads to this app's settings page. The third run has the stored time moved
 * back past a day, and it asks again.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The single-permission request with its 24-hour cool-down. The pref keys are erased: the ask time and the
 * deny time share one entry, so a request made by an earlier run is read back as a denial.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionCoolDownTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Activity activity;
    /**
     * results[0] counts calls of the first callback passed to requestPermission, and results[1]
     * counts calls of the second; JUnit builds a new instance per test, so both start at 0.
     */
    private final int[] results = new int[2];

    @Before
    public void setUp() {
        PermissionManager2.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Clears the singleton again so a manager made in this test never reaches the next one.
        PermissionManager2.instance = null;
    }

    private void request() {
        PermissionManager2.getInstance().requestPermission(activity, "why", () -> results[0]++, () -> results[1]++);
        // Idling the main looper runs whatever the request posted there, so callbacks and dialogs
        // are in place before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedRequestWaitsADayThenAsksAgain() {
        request();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("", 0);
        // The time saved by the first run, kept to show later that the tip path leaves it
        // unchanged.
        long asked = prefs.getLong("", 0);
        assertEquals(1, PermissionManager2.getInstance().recorder.count);
        // the erased permission is not in the manifest: utilcode answers granted-none and denied at once
        assertEquals(1, results[0]);
        assertEquals(1, results[1]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // the next run, within the day: no new request, the settings tip instead
        PermissionManager2.instance = null;
        request();
        // Zero on the fresh manager: it read back the saved time and sent no new request.
        assertEquals(0, PermissionManager2.getInstance().recorder.count);
        assertEquals(1, results[0]);
        // Only the second callback fires again, taking the counts from 1, 1 to 1, 2.
        assertEquals(2, results[1]);
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(tip);
        assertEquals("why", shadowOf(tip).getMessage().toString());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The started intent's data URI carries this app's package name as its scheme-specific
        // part, so the settings page opened is this app's own.
        assertEquals(activity.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertEquals(asked, prefs.getLong("", 0));

        // a day later the permission is asked for again
        prefs.edit().putLong("", System.currentTimeMillis() - DAY - 1000).commit();
        // The stored time is now 86,400,000 + 1000 ms old, one second past the day, so the gate
        // opens whether it compares with > or >=.
        PermissionManager2.instance = null;
        request();
        assertEquals(1, PermissionManager2.getInstance().recorder.count);
        assertEquals(2, results[0]);
        // Both callbacks run once more, as on the first run, giving 2 and 3.
        assertEquals(3, results[1]);
    }
}
