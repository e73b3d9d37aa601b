/*
 * Exercises AdLoadController, its AutoCloseAdListener and SplashAdManager2 while every ad load
 * fails. Private fields are read by reflection through field, and state reads the controller's
 * numeric state so that waits can poll it. The tests advance the paused main looper with idleFor
 * to reach timeouts without real waiting. The controller test covers a show request made before
 * the load answers, a second request refused while a state stands, and a ten-second page timeout
 * that cancelTimeout stops. The other tests cover the listener's close path and the splash
 * manager's show flag.
 */
package unnamed;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.calvevan.major.module.mine.MineTabTest;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The one-shot ad controller, its auto-close listener and the overlay splash, with the ad engine failing (no config kept). */
@RunWith(RobolectricTestRunner.class)
public class AppAdListenersTest {

    /**
     * getDeclaredField looks only at the owner's own class, so a field declared in a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The ad SDK's scene service is the host's (its class name is erased): the engine's config request reads it. */
    @Before
    public void installServices() {
        MineTabTest.installServices();
    }

    /**
     * Reflection failures are wrapped in AssertionError, so the lambdas passed to waitFor need not
     * handle checked exceptions.
     */
    private static int state(AdLoadController controller) {
        try {
            return (Integer) field(controller, "state");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static FragmentActivity activity() {
        // setup takes the activity through create, start and resume, so it is live and can be
        // finished by the timeout.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loadControllerFailsOnNoFillAndFinishesThePageAtItsTimeout() throws Exception {
        FragmentActivity activity = activity();
        AdLoadController controller = new AdLoadController();
        controller.requestAd(activity);
        // State 0 right after requestAd means the load has started but not answered.
        assertEquals(0, field(controller, "state"));
        // asked to show before the load answers: only remembered
        controller.showAd(activity);
        assertTrue((Boolean) field(controller, "showRequested"));
        // The failing load leaves the controller in state 3.
        waitFor(() -> state(controller) == 3);
        // a second request is refused while the first one's state stands
        XYAdHandler handler = (XYAdHandler) field(controller, "adHandler");
        controller.requestAd(activity);
        // The handler is the same object as before, so the second requestAd started no new load.
        assertEquals(handler, field(controller, "adHandler"));

        AtomicBoolean timedOut = new AtomicBoolean();
        controller.loadAdWithTimeout(activity, () -> {
            timedOut.set(true);
            return kotlin.Unit.INSTANCE;
        });
        // At 9 seconds the page is still open. One more second reaches the 10-second timeout,
        // which finishes the page and runs the callback.
        idleFor(9_000);
        assertFalse(activity.isFinishing());
        idleFor(1_000);
        assertTrue(activity.isFinishing());
        assertTrue(timedOut.get());

        // a cancelled timeout leaves the page open
        FragmentActivity other = activity();
        controller.loadAdWithTimeout(other, () -> kotlin.Unit.INSTANCE);
        // cancelTimeout drops the pending timeout, so idling the full 10 seconds leaves the second
        // page open.
        controller.cancelTimeout();
        idleFor(10_000);
        assertFalse(other.isFinishing());
    }

    @Test
    public void autoCloseListenerClosesOnAdCloseAndItsTimerSkipsTheErasedPageFilter() throws Exception {
        FragmentActivity activity = activity();
        AdLoadController controller = new AdLoadController();
        controller.requestAd(activity);
        waitFor(() -> state(controller) == 3);
        // The controller's handler holds the auto-close listener as its callback.
        AutoCloseAdListener listener = (AutoCloseAdListener) ((XYAdHandler) field(controller, "adHandler")).callback;
        assertTrue(listener.autoClose);

        // the page filter's class-name part is erased (""), so every page counts as blocked: no close is scheduled
        listener.scheduleClose();
        // scheduleClose moves the controller to state 2 and leaves no pending task.
        assertEquals(2, field(controller, "state"));
        assertNull(listener.pendingTask);
        idleFor(10_000);
        assertFalse(activity.isFinishing());

        // the ad's own close finishes the listener once
        listener.onAdClosed();
        // onAdClosed moves the controller to state 6 and marks the listener closed.
        assertEquals(6, field(controller, "state"));
        assertTrue(listener.closed.get());
    }

    @Test
    public void overlaySplashKeepsAShowRequestUntilLoadAndStopsAtTheErasedWindowService() throws Exception {
        activity();
        // Asking to show before any load only records the request in showPending.
        SplashAdManager2.INSTANCE.showAd();
        assertTrue((Boolean) field(SplashAdManager2.INSTANCE, "showPending"));
        // loadAd clears the flags, then addOverlayView's getSystemService("") is null (SplashAdManager2.kt:73)
        SplashAdManager2.INSTANCE.loadAd("");
        assertFalse((Boolean) field(SplashAdManager2.INSTANCE, "showPending"));
        assertFalse((Boolean) field(SplashAdManager2.INSTANCE, "adLoaded"));
        assertNull(field(SplashAdManager2.INSTANCE, "adHandler"));
    }
}
