/*
 * Covers the click actions for the app's own ads. It downloads an APK with a DownloadManager task
 * from a local HttpServer, launches an installed app through AppLauncher using the shadow package
 * manager, and checks how DownloadHelper fails. The download helper records each task callback as
 * a string and polls up to 100 times at 50 ms intervals, about five seconds in all. On each pass
 * it idles the main looper and stops early on an error or a complete event. The server is always
 * stopped in a finally block, even when an assertion fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Own-ad click actions: the APK download task, opening the target app, and DownloadHelper's failure path. */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadTest {

    /**
     * Callback events are recorded in arrival order; complete carries the task's path, which the
     * test compares with the target file.
     */
    private static List<String> download(String url, File file) throws Exception {
        List<String> events = new ArrayList<>();
        DownloadManager.getInstance().newTask(url).setPath(file.getPath()).setCallback(new DownloadCallback() {
            public void onStart(DownloadTask t) { events.add("start"); }
            public void onProgress(DownloadTask t, int current, int total) { events.add("progress " + current + "/" + total); }
            public void onSuccess(DownloadTask t, int current, int total) { events.add("success " + current); }
            public void onComplete(DownloadTask t) { events.add("complete " + t.getPath()); }
            public void onError(DownloadTask t, Throwable th) { events.add("error"); }
            public void onCancel(DownloadTask t, int current, int total) { events.add("cancel"); }
        }).start();
        // The loop caps the wait at roughly 100 × 50 ms = 5 s and returns whatever events arrived,
        // so a stalled download fails the assertions instead of hanging the test.
        for (int i = 0; i < 100 && !events.contains("error") && events.stream().noneMatch(e -> e.startsWith("complete")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    @Test
    public void downloadsTheApkAndReportsFailures() throws Exception {
        // Binding to port 0 lets the system pick a free port, which is read back to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> {
            // The declared length of 4 matches the 4-byte body APK!, which is why the test expects
            // a progress event of 4/4.
            ex.sendResponseHeaders(200, 4);
            try (OutputStream out = ex.getResponseBody()) { out.write("APK!".getBytes()); }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            File file = new File(FileHelper.getDownloadDir(), "a/app.apk");
            List<String> events = download(base + "/app.apk", file);
            assertEquals("start", events.get(0));
            assertTrue(events.contains("progress 4/4"));
            assertEquals("complete " + file.getPath(), events.get(events.size() - 1));
            assertEquals("APK!", new String(Files.readAllBytes(file.toPath())));

            File missing = new File(FileHelper.getDownloadDir(), "a/missing.apk");
            // No context serves /missing.apk, so the request fails: error is the second event
            // after start, and no file is left at the target path.
            assertEquals("error", download(base + "/missing.apk", missing).get(1));
            assertFalse(missing.exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void opensAnInstalledAppElseFallsBackToTheViewIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Installs the package and gives it an activity with a MAIN/LAUNCHER filter, so a launch
        // intent for the package resolves to that component.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.target";
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName("com.example.target", "com.example.target.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        // For an installed package, launchApp returns true and starts the launcher activity
        // registered above.
        assertTrue(AppLauncher.launchApp("com.example.store", "com.example.target"));
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());

        // not installed: the market / deep-link intent, whose action and URI prefix are erased strings
        assertTrue(AppLauncher.launchApp("com.example.store", "com.example.absent"));
        Intent fallback = shadowOf(app).getNextStartedActivity();
        assertEquals("", fallback.getAction());
        assertNull(fallback.getPackage());
    }

    @Test
    public void downloadHelperToastsWhenTheDownloadServiceIsMissing() {
        // the DownloadManager service name is an erased string: getSystemService("") gives null and the enqueue fails
        DownloadHelper.instance = null;
        DownloadHelper.getInstance(RuntimeEnvironment.getApplication()).enqueueDownload("Game", "http://127.0.0.1/g.apk", "k", true);
        shadowOf(Looper.getMainLooper()).idle();
        // The failure shows a toast whose text is the app name passed as the first argument to
        // enqueueDownload.
        assertEquals("Game", ShadowToast.getTextOfLatestToast());
    }
}
