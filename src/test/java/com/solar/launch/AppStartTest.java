/*
 * Robolectric tests of app start. LaunchActivity finishes into MainActivity, and MainActivity
 * builds its tab bar from cached tabs when the request fails. TabPresenter turns tab beans into
 * fragments. LaunchViewModel decides views, going to main, the ad and the float from the home
 * plaque, network state, the hidden flag and the privacy answer. Tab beans come from tab, and
 * main-looper waits go through MainLooperWait.waitFor.
 */
package com.solar.launch;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calvevan.major.base.bean.MainTabBean;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.lauch.LaunchActivity;
import com.calvevan.major.module.lauch.LaunchViewModel;
import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.mine.MineTabTest;
import com.calvevan.major.module.mine.ToolMineFrag;
import com.calvevan.major.databinding.ActivityLaunchBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FloatConfig;
import unnamed.MmkvHelper;
import unnamed.PlaqueManager;
import unnamed.TabCache;
import unnamed.TabPresenter;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static MainTabBean tab(int id, int type, int index, String title) {
        MainTabBean bean = new MainTabBean();
        bean.setId(id);
        bean.setType(type);
        bean.setIndex(index);
        bean.setTitle(title);
        return bean;
    }

    /**
     * Only the offline case changes anything, by clearing the active network info; true leaves the
     * default connectivity as it is.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    @Test
    public void launcherStartsTheAppAndOpensTheMainScreen() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // The runner starts the app's CommonApp as the application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonApp);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void mainScreenFallsBackToTheCachedTabsWhenTheRequestFails() throws Exception {
        MineTabTest.installServices();
        // Of the three cached tabs, the type-7 one is dropped. The rest show in index order: Style
        // (index 1) before Mine (index 2), though Mine is listed first.
        List<MainTabBean> cached = Arrays.asList(tab(3, 1, 2, "Mine"), tab(9, 4, 1, "Style"), tab(5, 7, 0, "Unknown"));
        new TabCache(RuntimeEnvironment.getApplication()).saveJson(com.alibaba.fastjson.JSON.toJSONString(cached));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tabBar = main.findViewById(com.calvevan.major.R.id.tab_bar);
        // The tabs arrive after setup, so the test waits until exactly two are in the bar.
        waitFor(() -> ((android.view.ViewGroup) tabBar).getChildCount() == 2);

        android.view.ViewGroup bar = (android.view.ViewGroup) tabBar;
        assertEquals("Style", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("Mine", ((TextView) bar.getChildAt(1)).getText().toString());
        // Clicking the second tab makes index 1 current and puts ToolMineFrag in the fragment
        // container.
        bar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getCurrentIndex());
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.calvevan.major.R.id.fragment_container) instanceof ToolMineFrag);
    }

    @Test
    public void tabFragmentsFollowTypeAndIdInIndexOrder() {
        TabPresenter presenter = new TabPresenter(RuntimeEnvironment.getApplication(), null);
        // Traced in index order: index 0 has type 8 and is dropped, and index 1 has type 4 and
        // gives EmptyFragment. Index 2 has type 1 with id 40 and gives no page, while index 3 has
        // type 1 with id 119 and gives ToolMineFrag. That leaves two fragments.
        List<MainTabBean> tabs = new ArrayList<>(Arrays.asList(
                tab(119, 1, 3, "Mine"), tab(9, 4, 1, "Style"), tab(40, 1, 2, "No page"), tab(5, 8, 0, "Unknown")));

        List<Fragment> fragments = presenter.buildTabFragments(tabs);

        assertEquals(2, fragments.size());
        assertTrue(fragments.get(0) instanceof EmptyFragment);
        assertTrue(fragments.get(1) instanceof ToolMineFrag);
    }

    @Test
    public void launchViewsShowOnlyWhenTheHomePlaqueIsOn() {
        LaunchViewModel viewModel = new LaunchViewModel();
        ActivityLaunchBinding binding = ActivityLaunchBinding.inflate(
                android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()));

        // With the home plaque off, the ad container is hidden, and neither main nor the ad is
        // chosen.
        viewModel.setupViews(binding);
        assertEquals(View.GONE, binding.adContainer.getVisibility());
        assertFalse(viewModel.shouldGoToMain());
        assertFalse(viewModel.shouldShowAd());

        // With the plaque on, the plaque, group and ad containers show and both decisions turn
        // true.
        PlaqueManager.enableHomePlaque();
        viewModel.setupViews(binding);
        assertEquals(View.VISIBLE, binding.plaqueContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.groupContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.adContainer.getVisibility());
        assertTrue(viewModel.shouldGoToMain());
        assertTrue(viewModel.shouldShowAd());

        // The hidden flag turns off only the ad decision.
        MmkvHelper.putBoolean(FloatConfig.KEY_HIDDEN, true);
        assertFalse(viewModel.shouldShowAd());
    }

    @Test
    public void launchGoesNowhereOfflineAndStartsTheFloatOnlyWhenAgreed() {
        LaunchViewModel viewModel = new LaunchViewModel();
        PlaqueManager.enableHomePlaque();
        // Offline, even with the plaque on, launch neither goes to main nor shows the ad.
        setOnline(false);

        assertFalse(viewModel.shouldGoToMain());
        assertFalse(viewModel.shouldShowAd());

        // handlePrivacyResult starts the float only for true; false leaves FloatConfig.started
        // off.
        viewModel.handlePrivacyResult(false);
        assertFalse(FloatConfig.started);
        viewModel.handlePrivacyResult(true);
        assertTrue(FloatConfig.started);
    }
}
