/*
 * Robolectric tests that drive three of the app's own ad placements while their ad engine gets no
 * config, and check that each one fails quietly and cleans up. Each test builds a fresh
 * FragmentActivity and sets the shared MMKV flag through MmkvHelper. It then reads the placement's
 * private state through the field helper, which uses reflection. MineTabTest installs the services
 * before each test. The default locale is kept and restored after each test because one test
 * changes it.
 */
package com.calvevan.major.business.ad;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Locale;

import com.calvevan.major.module.mine.MineTabTest;

import unnamed.MmkvHelper;

/** The app's own ad placements asked to show while the ad engine fails (no config kept, the config host erased). */
@RunWith(RobolectricTestRunner.class)
public class AppAdPlacementTest {

    /**
     * JUnit creates a new instance for each test method, so this holds the default from before
     * that test, and restoreLocale returns to it.
     */
    private final Locale locale = Locale.getDefault();

    /** The ad SDK's scene service is the host's (its class name is erased): the engine's config request reads it. */
    @Before
    public void installServices() {
        MineTabTest.installServices();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * getDeclaredField searches only the object's own class, not superclasses. Reading an
     * inherited field this way throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static FragmentActivity activity() {
        // setup takes the activity through create, start, resume and visible, so it has a window
        // and a decor view before the ad code runs.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void backAppSplashRemovesItsContainerOnNoFill() throws Exception {
        FragmentActivity activity = activity();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // every plaque flag shares the erased MMKV key: "shown today" is on
        MmkvHelper.putBoolean("", true);

        BackAppSplashAd ad = new BackAppSplashAd();
        // With no fill, the placement must leave parent empty and reset isLoadingAd. The splashAd
        // check shows that a load was started.
        ad.loadAndShowSplashAd(activity, parent);
        assertNotNull(field(ad, "splashAd"));
        waitFor(() -> parent.getChildCount() == 0);
        assertFalse((Boolean) field(ad, "isLoadingAd"));
        ad.destroy();
    }

    @Test
    public void cashRedPacketLoadsOnceWhenItsCounterIsResetAndFailsQuietly() throws Exception {
        FragmentActivity activity = activity();
        MmkvHelper.putBoolean("", true);

        CashRedPacketInsertAd ad = new CashRedPacketInsertAd();
        ad.observe(activity);
        // The insertAd checked next is expected to come from this reset. Idling the main looper
        // runs the work it posts.
        CashRedPacketInsertAd.Companion.resetShownCount();
        shadowOf(Looper.getMainLooper()).idle();
        Object first = field(ad, "insertAd");
        assertNotNull(first);
        // shown once: the next call waits for enableShow
        ad.loadAndShowAd(activity);
        // The same object means the second call did not build a new ad.
        assertEquals(first, field(ad, "insertAd"));
        CashRedPacketInsertAd.Companion.enableShow();
        ad.destroy();
    }

    @Test
    public void newUserInsertFallsBackWhenTheConfigLoadAnswersNothing() throws Exception {
        // Changes the process default locale for this test only. restoreLocale puts it back
        // afterwards.
        Locale.setDefault(new Locale("ar"));
        FragmentActivity activity = activity();
        MmkvHelper.putBoolean("", true);

        NewUserInsertAd ad = new NewUserInsertAd();
        // first call only clears the first-run flag (the same erased key as "shown today")
        ad.tryShowAd(activity, false);
        assertFalse(MmkvHelper.getBooleanWithDefault("", true));
        // not shown today and the day's config is due: the config load fails, nothing is shown
        ad.tryShowAd(activity, false);
        // The condition must return a boolean, so a reflection failure is rethrown as
        // AssertionError to fail the test rather than being swallowed.
        waitFor(() -> {
            try {
                return !(Boolean) field(ad, "isLoading");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // With no config, no interstitial may be created.
        assertEquals(null, field(ad, "interstitialAd"));
    }
}
