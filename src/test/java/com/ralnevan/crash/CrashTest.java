/*
 * Robolectric tests of the crash path. An uncaught exception is saved as a log file, and the app
 * is restarted through ReStartManager with a list of intents: the crash screen in debug builds,
 * the given launch intent otherwise. Reports are posted as JSON text messages to a webhook server
 * the test runs locally. CrashReporter also counts today's crash files to raise one alert, and
 * limits event tracking with a stored timestamp. CrashHandler, CrashReporter, the notifier URL and
 * the debug flag are shared static state, so setUp and tearDown reset them around each test.
 */
package com.ralnevan.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.calvevan.major.module.lauch.LaunchActivity;
import com.dingtalk.robot.WebhookServer;
import com.xmiles.toolapm.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BuildConfigHelper;
import unnamed.CrashHandler;
import unnamed.CrashReporter;
import unnamed.DingTalkNotifier;
import unnamed.MemoryStats;
import unnamed.MmkvHelper;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {

    /**
     * Each test reads the requests it received through await or received.
     */
    private WebhookServer robot;
    private Application app;

    @Before
    public void setUp() throws Exception {
        robot = new WebhookServer();
        // Set before any crash so that every report posted during a test reaches robot.
        DingTalkNotifier.webhookUrl = robot.url();
        app = RuntimeEnvironment.getApplication();
        // A mounted state lets the first test find its crash file next to the external storage
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The singleton keeps logDirectory between tests, and
        // aSavedCrashLogIsFoundAsAPendingReport sets it, so it is cleared before each test.
        CrashHandler.getInstance().logDirectory = null;
    }

    @After
    public void tearDown() throws Exception {
        robot.close();
        // The debug flag is static. Turning it back off keeps the release-mode expectations of
        // later tests.
        BuildConfigHelper.setDebug(false);
    }

    /** The restart request the app sent to ReStartManager: its intents. */
    private List<Intent> restartIntents() {
        // getNextStartedActivity removes the intent from the queue, so a second call would see the
        // next start, not this one.
        Intent restarter = shadowOf(app).getNextStartedActivity();
        assertEquals(ReStartManager.class.getName(), restarter.getComponent().getClassName());
        return restarter.getParcelableArrayListExtra("key_restart_intents");
    }

    @Test
    public void mainThreadCrashLeavesAFileAndOpensTheCrashScreenWhoseConfirmPostsTheReport() throws Exception {
        BuildConfigHelper.setDebug(true);
        File external = Environment.getExternalStorageDirectory();
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("boom on main");
        });
        try {
            // idle runs the posted task. Robolectric rethrows its exception here instead of
            // killing the thread, so the catch passes it on as the platform would.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (IllegalStateException e) {
            // the looper's thread dies: the platform hands the exception to the default handler
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Looper.getMainLooper().getThread(), e);
        }

        // The crash file's name is the storage directory's name plus a suffix. The length check
        // leaves out the directory itself.
        File[] crashFiles = external.getParentFile().listFiles((d, name) ->
                name.startsWith(external.getName()) && name.length() > external.getName().length());
        assertEquals(1, crashFiles.length);

        // In debug builds the restart list holds only the crash screen, and its crashInfo extra
        // carries the exception text.
        List<Intent> intents = restartIntents();
        assertEquals(1, intents.size());
        Intent crashScreen = intents.get(0);
        assertEquals(CrashActivity.class.getName(), crashScreen.getComponent().getClassName());
        assertTrue(crashScreen.getStringExtra("crashInfo").contains("boom on main"));

        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, crashScreen).setup().get();
        TextView text = activity.findViewById(R.id.tv_crash);
        assertTrue(text.getText().toString().contains("boom on main"));
        // The confirm click both finishes the screen and posts the report. await(1, 10_000) waits
        // up to 10 s for one request.
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.isFinishing());

        JSONObject post = JSONObject.parseObject(robot.await(1, 10_000).get(0));
        assertEquals("text", post.getString("msgtype"));
        String content = post.getJSONObject("text").getString("content");
        assertTrue(content.startsWith("产品号"));
        assertTrue(content.contains("boom on main"));
        assertFalse(post.getJSONObject("at").getBooleanValue("isAtAll"));
    }

    @Test
    public void releaseCrashRestartsTheAppThroughTheRestarterWhichStartsTheGivenIntents() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        Intent launch = new Intent(app, LaunchActivity.class);
        // With debug off, the given launch intent goes into the restart list instead of the crash
        // screen.
        CrashReporter.INSTANCE.install(top, "release crash", launch);

        Intent restarter = shadowOf(top).getNextStartedActivity();
        assertEquals(ReStartManager.class.getName(), restarter.getComponent().getClassName());
        List<Intent> intents = restarter.getParcelableArrayListExtra("key_restart_intents");
        assertEquals(LaunchActivity.class.getName(), intents.get(0).getComponent().getClassName());
        int taskFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with taskFlags checks that both flags are set while allowing any others.
        assertEquals(taskFlags, intents.get(0).getFlags() & taskFlags);
        assertFalse(ReStartManager.Companion.isRestartProcess(app));

        // the restarter, in its own process, kills the crashed one, starts the intents and exits
        ShadowProcess.setPid(4242);
        // 1234 names the crashed process and 4242 is the restarter's own pid, so wasKilled(1234)
        // shows that it killed the other process.
        restarter.putExtra("key_main_process_pid", 1234);
        SecurityManager before = System.getSecurityManager();
        // Every permission is allowed except exit, which becomes an exception, so the restarter's
        // exit ends create() without stopping the test JVM. The status must be 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Robolectric.buildActivity(ReStartManager.class, restarter).create();
            fail("the restarter exits its process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so that a failed assertion cannot leave exit blocked for later
            // tests.
            System.setSecurityManager(before);
        }
        assertTrue(ShadowProcess.wasKilled(1234));
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenCrashFilesOfTodayRaiseOneAlertAndAreDeleted() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        File dir = new File(app.getExternalFilesDir(null), "crash");
        assertTrue(dir.mkdirs());
        String today = new SimpleDateFormat("yyyy_MM_dd").format(new Date());
        // A file dated another day counts toward no alert. It is the one file left at the end.
        File old = new File(dir, "crash_2000_01_01.log");
        assertTrue(old.createNewFile());
        List<File> todays = new ArrayList<>();
        // Nine of today's files, indexed 0 to 8: one short of the alert.
        for (int i = 0; i < 9; i++) {
            File f = new File(dir, "crash_" + today + "_" + i + ".log");
            assertTrue(f.createNewFile());
            todays.add(f);
        }

        CrashReporter.INSTANCE.install(top, "ninth crash", new Intent(app, LaunchActivity.class));
        // The pause gives any background post time to arrive before the empty check.
        Thread.sleep(300);
        assertTrue(robot.received().isEmpty());
        assertTrue(todays.get(0).exists());

        // The tenth file of today triggers one alert. All ten of today's files are deleted, so
        // dir.list() returns only the old file.
        assertTrue(new File(dir, "crash_" + today + "_9.log").createNewFile());
        CrashReporter.INSTANCE.install(top, "tenth crash", new Intent(app, LaunchActivity.class));
        String content = JSONObject.parseObject(robot.await(1, 10_000).get(0)).getJSONObject("text").getString("content");
        assertTrue(content.endsWith("tenth crash"));
        assertEquals(1, dir.list().length);
        assertTrue(old.exists());
    }

    @Test
    public void crashEventIsTrackedAtMostOnceInTwoMinutes() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        Intent launch = new Intent(app, LaunchActivity.class);
        long oneMinuteAgo = System.currentTimeMillis() - 60_000;
        // A timestamp one minute old is inside the two-minute window, so install must not track
        // and must leave the stored value unchanged.
        MmkvHelper.putLong("key_crash_info", oneMinuteAgo);
        CrashReporter.INSTANCE.install(top, "first", launch);
        assertEquals(oneMinuteAgo, MmkvHelper.getLongOrZero("key_crash_info"));

        long threeMinutesAgo = System.currentTimeMillis() - 180_000;
        // Three minutes old is outside the window. Tracking stores the current time, which the
        // check accepts when it is within 10 s of now (180_000 - 170_000).
        MmkvHelper.putLong("key_crash_info", threeMinutesAgo);
        CrashReporter.INSTANCE.install(top, "second", launch);
        assertTrue(MmkvHelper.getLongOrZero("key_crash_info") > threeMinutesAgo + 170_000);

        // Drains the queue so that the next check sees only what the empty-message install starts.
        while (shadowOf(top).getNextStartedActivity() != null) {
            // drop the two restarts above
        }
        // An empty message starts no restart.
        CrashReporter.INSTANCE.install(top, "", launch);
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    @Test
    public void oldReportsAreOfferedAgainWithTheCrashTip() throws Exception {
        CrashHandler handler = CrashHandler.getInstance();
        // NOTIFICATION mode shows the crash tip for pending reports. The finally block restores
        // SILENT because the handler is shared.
        handler.setReportMode(ReportingInteractionMode.NOTIFICATION);
        try {
            // With no files in the log directory, no toast appears after 200 ms.
            handler.processPendingReports();
            Thread.sleep(200);
            assertNull(ShadowToast.getLatestToast());

            // Any file in the log directory, here named "report", is a pending report. The loop
            // polls for the toast for up to 10 s.
            assertTrue(new File(handler.getLogDirectory(), "report").createNewFile());
            handler.processPendingReports();
            long deadline = System.currentTimeMillis() + 10_000;
            while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            assertEquals(app.getString(com.blizzard.tool.statistics.R.string.crash_tip), ShadowToast.getTextOfLatestToast());
        } finally {
            handler.setReportMode(ReportingInteractionMode.SILENT);
        }
    }

    /** A crash log that saveCrashLog wrote is found as a pending report at the next start. */
    @Test
    public void aSavedCrashLogIsFoundAsAPendingReport() {
        CrashHandler handler = CrashHandler.getInstance();
        handler.logDirectory = Environment.getExternalStorageDirectory() + File.separator; // the erased folder names end in a separator
        // SILENT saves the log without showing anything.
        handler.reportCrash(new IllegalStateException("boom"), ReportingInteractionMode.SILENT);
        String[] saved = new File(handler.logDirectory).list();
        assertEquals(1, saved.length);
        // assertArrayEquals also compares order, so the listing must match the directory's own
        // order.
        assertArrayEquals(saved, handler.listCrashFiles());
    }

    @Test
    public void memoryDumpAndImeLeakFixStopAtTheirErasedNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // dumpMemoryInfo returns null here. fixInputMethodLeak must accept both a live activity
        // and null without throwing.
        assertNull(new MemoryStats(activity).dumpMemoryInfo());
        MemoryStats.fixInputMethodLeak(activity);
        MemoryStats.fixInputMethodLeak(null);
    }
}
