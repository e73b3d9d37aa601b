package com.test.rommatch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.activity.PermissionHwGuideActivity;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.activity.PermissionOppoA10MoreAutoStartGuideActivity;
import com.test.rommatch.bean.PermissionDownloadDto;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionListFragment;
import com.test.rommatch.service.PermissionDownloadService;
import com.test.rommatch.service.PermissionDownloadServiceApi26;
import com.test.rommatch.view.GuideToastView;
import com.test.rommatch.view.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AutoPermissionSettings;
import unnamed.Constants;
import unnamed.FileUtils2;
import unnamed.GuideToastManager;
import unnamed.HomeKeyReceiver;
import unnamed.PermissionChecker2;
import unnamed.PermissionHelper2;
import unnamed.RomDetector;
import unnamed.RomPermissionHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ROM permission module. Its ROM detection runs an erased command (Runtime.exec("") throws), so each
 * test hands the detector the detector's own last fallback: the manufacturer Robolectric reports.
 */
@RunWith(RobolectricTestRunner.class)
public class RomPermissionTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RomDetector.romName = Build.MANUFACTURER.toUpperCase();
        RomPermissionHelper.setContext(app);
    }

    @After
    public void tearDown() {
        RomDetector.romName = null;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The font screen's path: list page, the repair flow opens the guide, close returns RESULT_OK with the flag. */
    @Test
    public void permissionListFromFontScreenOpensGuideAndReturnsResult() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "font").commitNow();
        RomPermissionHelper.getInstance().startFragmentRequest(fragment, 31, 31);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PermissionListActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PermissionListActivity> controller = Robolectric.buildActivity(PermissionListActivity.class, intent).setup();
        PermissionListActivity list = controller.get();
        RecyclerView rv = list.findViewById(R.id.permission_list_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(list.findViewById(R.id.fragment_permission_list_repair).hasOnClickListeners());
        // the repair step the page runs on resume opens the generic guide after 500 ms
        idle(600);
        Intent guide = nextStarted();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());

        // the home-key watch is registered while the page runs
        assertTrue(homeKeyReceiverRegistered());
        list.findViewById(R.id.close_iv).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(shadowOf(list).getResultIntent().hasExtra(Constants.TAG));
        controller.pause().stop().destroy();
        assertFalse(homeKeyReceiverRegistered());
    }

    private boolean homeKeyReceiverRegistered() {
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof HomeKeyReceiver) {
                return true;
            }
        }
        return false;
    }

    /** init builds the ROM's permission list from the config (empty here) and the ROM checks. */
    @Test
    public void initBuildsPermissionsForTheRom() throws Exception {
        RomPermissionHelper.getInstance().init(app, new AutoPermissionSettings.Builder().setEnabled(true).build());
        for (int i = 0; i < 100 && !PermissionHelper2.isInitialized(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Integer> types = new ArrayList<>();
        for (com.test.rommatch.entity.AutoPermission p : PermissionHelper2.getAllPermissions()) {
            types.add(p.getType());
        }
        // a ROM none of the tags match: float window, audio, auto-start, notification
        assertEquals(java.util.Arrays.asList(1, 31, 3, 2), types);
        assertEquals(types.size(), RomPermissionHelper.permissionMap.size());
    }

    /** The script list's URL is erased, so the fetch yields nothing; a handed list downloads from this machine. */
    @Test
    public void downloadFetchesScriptsFromThisMachine() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "script-body".getBytes(StandardCharsets.UTF_8);
        server.createContext("/s.js", ex -> {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // the platform creates the manifest's providers before the app starts; Robolectric does it on request
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        try {
            PermissionDownloadService service = Robolectric.buildService(PermissionDownloadService.class).get(); // onCreate stops at the erased notification-service name
            service.onHandleIntent(new Intent(PermissionDownloadService.ACTION_DOWNLOAD));
            File dir = new File(service.parentPath);
            assertEquals(0, dir.list().length);

            PermissionDownloadDto.PermissionInfo info = new PermissionDownloadDto.PermissionInfo();
            info.scriptFile = "http://127.0.0.1:" + server.getAddress().getPort() + "/s.js";
            info.scriptName = "fix.js";
            service.downloadScripts(Collections.singletonList(info));
            File target = new File(dir, "fix.js");
            for (int i = 0; i < 200 && !target.exists(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("script-body", new String(java.nio.file.Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    /** Guides: the dispatch's messages are erased, so openGuideByType opens nothing; a guide opened by its own start runs and closes. */
    @Test
    public void guidesOpenAndCloseWithFloatingHint() {
        for (int type : new int[]{1, 2, 3, 31, 32, 100}) {
            PermissionGuideActivity.openGuideByType(type, app);
            assertNull(nextStarted());
        }
        PermissionOppoA10MoreAutoStartGuideActivity.launch(app, 1);
        Intent intent = nextStarted();
        PermissionOppoA10MoreAutoStartGuideActivity guide = Robolectric.buildActivity(PermissionOppoA10MoreAutoStartGuideActivity.class, intent).setup().get();
        assertTrue(((TextView) guide.findViewById(R.id.tips_tv3)).getText().toString().contains(guide.getApplicationInfo().loadLabel(guide.getPackageManager())));
        guide.findViewById(R.id.guide_close).performClick();
        assertTrue(guide.isFinishing());

        GuideToastManager.queueGuide("float window");
        idle(400);
        View view = ShadowToast.getLatestToast().getView();
        assertTrue(view instanceof GuideToastView);
        assertEquals("float window", ((TextView) view.findViewById(R.id.content)).getText().toString());
    }

    /** The list page as the font screen opens it. */
    private static ActivityController<PermissionListActivity> startListPage() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "font").commitNow();
        RomPermissionHelper.getInstance().startFragmentRequest(fragment, 31, 31);
        return Robolectric.buildActivity(PermissionListActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup();
    }

    /** A permission change for a code the page does not list leaves the listed items as they are. */
    @Test
    public void permissionChangeOfUnlistedCodeChangesNoItem() {
        PermissionListFragment fragment = startListPage().get().listFragment;
        // the erased extra keys leave the page's own list empty: it is handed the audio permission
        AutoPermission item = PermissionHelper2.buildPermission(31);
        fragment.mPermissions.add(item);
        int status = item.getStatus();
        fragment.mPermissionChecker.resultListener.onPermissionChanged(PermissionChecker2.configOf(3), false, 1);
        assertEquals(-1, fragment.findPositionByCode(3));
        assertEquals(status, item.getStatus());
    }

    /** Rotating the list page keeps one set of its three fragments, and the page's fields point at them. */
    @Test
    public void permissionListRecreatedReusesItsFragments() {
        ActivityController<PermissionListActivity> controller = startListPage();
        controller.recreate();
        PermissionListActivity list = controller.get();
        List<Fragment> fragments = list.getSupportFragmentManager().getFragments();
        assertEquals(3, fragments.size());
        assertTrue(fragments.contains(list.listFragment));
        assertTrue(fragments.contains(list.tipsFragment));
        assertTrue(fragments.contains(list.processFragment));
        list.showProcessFragment();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.listFragment.isHidden());
        assertFalse(list.processFragment.isHidden());
    }

    /** The guide's finger animation plays again 3 s after each run, each run chaining its steps once. */
    @Test
    public void hwGuideAnimationReplaysAfterEachRun() {
        // onCreate stops at the erased switch colours: the views the animation drives are handed in
        PermissionHwGuideActivity guide = Robolectric.buildActivity(PermissionHwGuideActivity.class).get();
        guide.guideFinger = new ImageView(app);
        guide.switchBtn1 = new Switch(app);
        guide.switchBtn2 = new Switch(app);
        guide.switchBtn3 = new Switch(app);
        guide.switchBtn4 = new Switch(app);
        guide.startGuideAnimation();
        idle(4000);
        assertTrue(guide.switchBtn4.isChecked());
        idle(1500); // the switches are reset a second after the run
        assertFalse(guide.switchBtn2.isChecked());
        for (int run = 1; run <= 3; run++) {
            idle(4400); // the replay starts 2 s after the reset; 3 s into it its second step has ended
            assertTrue(guide.switchBtn2.isChecked());
            assertEquals(View.VISIBLE, guide.guideFinger.getVisibility());
            idle(2500); // past the next reset
            assertEquals(1, guide.animators.get(6).getListeners().size());
        }
    }

    /** A script download that ends with an error (no room left for the file) puts no script in place. */
    @Test
    public void failedScriptDownloadIsNotPutInPlace() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = new byte[1000];
        server.createContext("/", ex -> {
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, body.length);
            }
            try (OutputStream out = ex.getResponseBody()) {
                if (!"HEAD".equals(ex.getRequestMethod())) {
                    out.write(body);
                }
            }
        });
        server.start();
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        try {
            PermissionDownloadService service = Robolectric.buildService(PermissionDownloadService.class).get();
            service.onHandleIntent(new Intent(PermissionDownloadService.ACTION_DOWNLOAD));
            PermissionDownloadServiceApi26 service26 = Robolectric.buildService(PermissionDownloadServiceApi26.class).get();
            service26.parentPath = service.parentPath;
            File dir = new File(service.parentPath);
            ShadowStatFs.registerStats(dir, 100, 0, 0); // the disk is full: the download ends in PRE_ALLOCATE_FAILED
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            PermissionDownloadDto.PermissionInfo info = new PermissionDownloadDto.PermissionInfo();
            info.scriptFile = base + "a.js";
            info.scriptName = "fix.js";
            service.downloadScripts(Collections.singletonList(info));
            PermissionDownloadDto.PermissionInfo info26 = new PermissionDownloadDto.PermissionInfo();
            info26.scriptFile = base + "b.js";
            info26.scriptName = "fix26.js";
            service26.downloadScripts(Collections.singletonList(info26));
            File a = new File(dir, "a.js");
            File b = new File(dir, "b.js");
            for (int i = 0; i < 200 && !(a.exists() && b.exists()); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (int i = 0; i < 20; i++) { // the end of each task reaches the main thread
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(new File(dir, "fix.js").exists());
            assertFalse(new File(dir, "fix26.js").exists());
        } finally {
            server.stop(0);
        }
    }

    /** A script list with no file to fetch ends the job's wait for the download queue. */
    @Test
    public void scriptListWithNoFileToFetchEndsTheDownloadWait() {
        Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class, app.getPackageName() + ".com.liulishuo.okdownload");
        PermissionDownloadServiceApi26 service = Robolectric.buildService(PermissionDownloadServiceApi26.class).get();
        service.parentPath = app.getFilesDir().getPath();
        service.downloadScripts(Collections.singletonList(new PermissionDownloadDto.PermissionInfo())); // its script file is missing
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.done);
    }

    /** On a supported device without the overlay permission, repair asks for the permissions 1.6 s later without blocking the main thread. */
    @Test
    public void repairWithoutOverlayPermissionDoesNotBlockTheMainThread() throws Exception {
        PermissionListFragment fragment = startListPage().get().listFragment;
        assertTrue(new File(FileUtils2.buildParentPath(app), "fix.js").createNewFile()); // a downloaded script: the device is supported
        long start = System.nanoTime();
        fragment.tryRequestPermissions();
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        idle(1600);
        assertTrue(fragment.mIsWaiting);
    }
}
