package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.calvevan.major.business.utils.SDKLogcatUtil;
import com.calvevan.major.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitTaskTest {

    @After
    public void resetSdkConfig() {
        AppBootstrap2.config = null;
    }

    @Test
    public void stepsRunAsFarAsErasedStringsLetThem() {
        Application app = RuntimeEnvironment.getApplication();
        // the start (CommonApp) ran initSdk in the main process: SDK log type and the login subscriber, no SDK init
        assertTrue(AppBootstrap2.isMainProcess(app));
        assertEquals(SDKLogcatUtil.SdkType.SCENE, SDKLogcatUtil.sdkType);
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(LoginEvent.class));
        assertNull(AppBootstrap2.getConfig());

        AppInitTask task = new AppInitTask();
        AppBootstrap2.Config config = (AppBootstrap2.Config) task.createConfig(app);
        assertSame(MainActivity.class, config.getTargetActivity());
        // outside the main process the SDK is initialised with the app's config
        task.initSdk(app, false);
        assertSame(MainActivity.class, AppBootstrap2.getConfig().getTargetActivity());

        // onAppCreate stops where the erased shortcut labels reach the platform's check
        try {
            task.onAppCreate(app);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("createShortcut", e.getStackTrace()[4].getMethodName());
            assertEquals(AppInitTask.class.getName(), e.getStackTrace()[5].getClassName());
        }
        task.onAfterInit(app);
    }
}
