/*
 * Opens MainActivity with a single cached Mine tab and checks the mine fragment. The tests cover
 * its version row and hidden rows, the feedback row's one-time permission guide, an interrupted
 * permission request, observer cleanup when its view goes, and the add-widget row. installServices
 * puts replacement module services into RouteProviderHub and ServiceRegistry. Their answers come
 * from the static fields that each test sets and resetServices clears.
 */
package com.calvevan.major.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blizzard.tool.utils.permission.PermissionGuideActivity;
import com.calvevan.major.R;
import com.calvevan.major.base.bean.MainTabBean;
import com.calvevan.major.business.web.fake.FakeCommonWebActivity;
import com.calvevan.major.module.main.MainActivity;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Collections;

import unnamed.PrimaryService;
import unnamed.QuinaryService;
import unnamed.RouteProviderHub;
import unnamed.ServiceRegistry;
import unnamed.TabCache;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Read by the primary service on each isEnabled call, so a test sets it before opening the
     * tab.
     */
    static boolean enabled;
    /**
     * Null until the quinary service's showWithdraw runs, then the coin state it was given.
     */
    static Boolean withdrawShown;

    /**
     * The module services come from ARouter under erased paths, and the ad SDK's scene service from ServiceRegistry
     * under an erased class name; the host hands them in (the scene service answers 0, false or null).
     */
    public static void installServices() {
        // If this proxy returned null for any other primitive return type, such as long, the call
        // would throw NullPointerException.
        ServiceRegistry.services.put(IModuleSceneAdService.class.getCanonicalName(), (IModuleSceneAdService) Proxy.newProxyInstance(
                MineTabTest.class.getClassLoader(), new Class<?>[]{IModuleSceneAdService.class},
                (p, m, a) -> m.getReturnType() == int.class ? (Object) 0 : m.getReturnType() == boolean.class ? (Object) false : null));
        // Each getter builds a new service object; the services share state only through the
        // static fields.
        RouteProviderHub.instance = new RouteProviderHub() {
            @Override
            public PrimaryService getPrimaryService() {
                return new PrimaryService() {
                    public boolean isEnabled() {
                        return enabled;
                    }

                    public void init(android.content.Context context) {
                    }
                };
            }

            @Override
            public QuinaryService getQuinaryService() {
                return new QuinaryService() {
                    public void showWithdraw(Activity activity, boolean coinState) {
                        withdrawShown = coinState;
                    }

                    public void start(android.app.Application application, boolean newUser) {
                    }

                    public void init(android.content.Context context) {
                    }
                };
            }
        };
    }

    private ToolMineFrag mine;
    private MainActivity main;

    @Before
    public void openMineTab() {
        installServices();
        MainTabBean bean = new MainTabBean();
        bean.setId(3);
        bean.setType(1);
        bean.setTitle("Mine");
        // One tab with id 3, type 1 and title Mine is cached as JSON, and MainActivity builds its
        // tabs from this cache.
        new TabCache(RuntimeEnvironment.getApplication())
                .saveJson(com.alibaba.fastjson.JSON.toJSONString(Collections.singletonList(bean)));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 10_000;
        // The fragment can take several looper passes and real time to appear, so this polls for
        // up to 10 seconds, sleeping 10 ms between passes.
        while (mine == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
            Object f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            mine = f instanceof ToolMineFrag ? (ToolMineFrag) f : null;
        }
        // Fails when no ToolMineFrag filled the container before the deadline.
        assertNotNull(mine);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetServices() {
        // Clears the statics so the next test starts with the module off and no withdraw call
        // recorded.
        enabled = false;
        withdrawShown = null;
    }

    @Test
    public void mineTabShowsTheVersionAndHidesTheFlowAdAfterNoFill() {
        View root = mine.requireView();
        assertEquals("1.0.0", ((TextView) root.findViewById(R.id.tv_app_version)).getText().toString());
        // With no ad loaded, the flow-ad row is expected gone, and with the module off the
        // add-widget row is gone too.
        assertEquals(View.GONE, root.findViewById(R.id.mine_layout_flow_ad).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.mine_layout_add_widget).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_widget_coin).getVisibility());
    }

    @Test
    public void feedbackAsksForThePermissionOnceThenOpensTheFeedbackPage() {
        // The first click starts the permission guide with the write-permission tips instead of
        // the feedback page.
        mine.requireView().findViewById(R.id.mine_layout_feedback).performClick();
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(main.getString(com.calvevan.major.business.R.string.write_permission_tips),
                guide.getStringExtra(PermissionGuideActivity.EXTRA_TIPS));

        // the guide answers: granted
        PermissionGuideActivity.pendingCallback.onResult(true, Collections.emptyList(), Collections.emptyList());
        assertEquals(FakeCommonWebActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After the grant, a second click goes straight to the feedback page without the guide.
        mine.requireView().findViewById(R.id.mine_layout_feedback).performClick();
        assertEquals(FakeCommonWebActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInterruptedPermissionRequestIsNotReportedAsGranted() {
        Boolean[] granted = new Boolean[1];
        // Starting the guide for one permission stores the callback that
        // onRequestPermissionsResult answers.
        PermissionGuideActivity.start(main, "tips", (success, failure, deny) -> granted[0] = success,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the system hands back empty arrays when the request is interrupted
        guide.onRequestPermissionsResult(PermissionGuideActivity.REQUEST_CODE, new String[0], new int[0]);
        // Empty result arrays must report false rather than true, and the guide must finish.
        assertEquals(Boolean.FALSE, granted[0]);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aDestroyedViewLeavesNoObserversBehind() {
        MineViewModel model = new ViewModelProvider(mine).get(MineViewModel.class);
        // Detaching destroys the fragment's view, so observers bound to its lifecycle must go.
        main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        assertFalse(model.getPlaqueReadyLiveData().hasObservers());
        assertFalse(model.getCoinStateLiveData().hasObservers());
    }

    @Test
    public void addWidgetRowShowsWhenTheModuleIsOnAndPassesTheCoinState() {
        // Turns the module on and then rebuilds the tab; clearing mine makes openMineTab wait for
        // the new fragment.
        enabled = true;
        mine = null;
        openMineTab();
        View row = mine.requireView().findViewById(R.id.mine_layout_add_widget);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();
        // The click passes the coin state, false here, to showWithdraw.
        assertEquals(Boolean.FALSE, withdrawShown);
    }
}
