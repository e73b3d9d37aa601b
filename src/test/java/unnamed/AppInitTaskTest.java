package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.business.utils.SDKLogcatUtil;
import com.calvevan.major.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        assertNotSame(started, AppBootstrap2.getConfig());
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

    @Test
    public void theSplashAnswerLeadsToTheAgreement() throws Exception {
        List<Boolean> agreed = new ArrayList<>();
        SplashController controller = new SplashController() {
            public void onAgreementResult(boolean merged) { agreed.add(merged); }
            public void loadAd() { }
            public boolean isReady() { return true; }
            public void show(AdError error) { }
        };
        controller.activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the splash request fails (no host): its answer leads on to the agreement step, not back to the config
        controller.loadSplash();
        waitFor(() -> agreed.size() == 1);
    }
}
