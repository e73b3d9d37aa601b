/*
 * Checks what app start-up has already done in the main process, then runs AppInitTask's steps by
 * hand. Start-up has run initSdk, so the test checks the SDK log type, the login-event subscriber
 * and the target activity of the started config. It then runs initSdk as for another process,
 * which installs a new config with the same target activity. It expects onAppCreate to throw
 * IllegalArgumentException from createShortcut, and then runs onAfterInit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.calvevan.major.business.utils.SDKLogcatUtil;
import com.calvevan.major.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitTaskTest {

    @Test
    public void stepsRunAsFarAsErasedStringsLetThem() {
        Application app = RuntimeEnvironment.getApplication();
        // the start (CommonApp) ran initSdk in the main process: SDK log type, the login subscriber, and the SDK
        // initialised with the config that createConfig builds
        assertTrue(AppBootstrap2.isMainProcess(app));
        assertEquals(SDKLogcatUtil.SdkType.SCENE, SDKLogcatUtil.sdkType);
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(LoginEvent.class));
        AppBootstrap2.Config started = AppBootstrap2.getConfig();
        assertSame(MainActivity.class, started.getTargetActivity());

        AppInitTask task = new AppInitTask();
        // outside the main process the SDK is initialised with the app's config too
        task.initSdk(app, false);
        // A new config object replaces the started one but targets the same activity.
        assertNotSame(started, AppBootstrap2.getConfig());
        assertSame(MainActivity.class, AppBootstrap2.getConfig().getTargetActivity());

        // onAppCreate stops where the erased shortcut labels reach the platform's check
        try {
            task.onAppCreate(app);
            fail();
        } catch (IllegalArgumentException e) {
            // Frames 4 and 5 of the trace pin the throw to createShortcut called from AppInitTask,
            // so a throw from anywhere else in onAppCreate fails the test.
            assertEquals("createShortcut", e.getStackTrace()[4].getMethodName());
            assertEquals(AppInitTask.class.getName(), e.getStackTrace()[5].getClassName());
        }
        // onAfterInit still runs after the failed onAppCreate and must complete without throwing.
        task.onAfterInit(app);
    }
}
