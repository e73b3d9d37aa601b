/*
 * Drives the main tab screen by loading the tab list from the network, a route service or the
 * local JSON cache and handing it to the view, then turning tab entries into fragments and
 * controlling a floating window. start() runs once and triggers loadTabs, then checkFloatWindow.
 * Every tab list, whatever its source, passes through postTabList and showTabs to view.renderTabs.
 * A successful fetch rewrites the cache, and a failed one reads it back. The destroyed flag is
 * checked both before and after scheduling, so results that arrive late are dropped.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.base.bean.MainTabBean;
import com.calvevan.major.base.utils.CommonApp;
import com.calvevan.major.business.ab.floatwindow.FloatWindowABBean;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;
import com.calvevan.major.business.web.fake.NewFakeFragment;
import com.calvevan.major.module.dialog.guide.GuideRewardUtils;
import com.calvevan.major.module.fragment.EmptyFragment;
import com.calvevan.major.module.mine.ToolMineFrag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TabPresenter implements MainTabContract {
    /**
     * Built from the application context rather than from the context passed to the constructor.
     */
    public final TabCache tabCache;
    /**
     * Set by the first successful start() so later calls return at once; volatile so a write from
     * one thread is seen by others.
     */
    public volatile boolean initialized;//是否已调用start()
    public boolean firstLoad = true;

    /**
     * Index in the sorted input list of the last tab mapped to ToolMineFrag by buildTabFragments,
     * or -1 if there is none. Skipped tabs still count, so it equals the fragment's position only
     * when no earlier tab was dropped.
     */
    public int minePosition = -1;


    /**
     * Compared against by updateTabVisibility; -1 matches no valid index until something sets it.
     */
    public int firstTabIndex = -1;

    public int getFirstTabIndex() {
        return firstTabIndex;
    }

    public int defaultTabIndex = 0;

    /**
     * Set only by loadTabsFromCache. Network and service lists reach the view with whatever value
     * the last cache read left, or false if none ran.
     */
    public boolean hasTabs;//缓存的数据里是否有页面列表

    /**
     * When true, postTabList and showTabs drop tab lists instead of rendering them.
     */
    public boolean destroyed;
    @Nullable
    public TabView view;
    @Nullable
    public Context context;

    public TabPresenter(Context context, TabView view) {
        this.context = context;
        Context appContext = context.getApplicationContext();
        this.tabCache = new TabCache(appContext);
        this.view = view;
        this.destroyed = false;
    }

    @Override
    public void start() {
        // Without a context nothing loads and initialized stays false, so a later start() can
        // still run.
        if (context == null) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        // false means a failed fetch falls back to the cache without showing the toast.
        loadTabs(false);

        checkFloatWindow();
    }

    /**
     * 从缓存中读取数据
     */
    private void loadTabsFromCache() {
        TabCache cache = tabCache;
        if (cache == null) {
            return;
        }
        String nav = cache.loadJson();
        // A missing or empty cache leaves both hasTabs and the view untouched.
        if (TextUtils.isEmpty(nav)) {
            return;
        }
        try {
            List<MainTabBean> navList = JSON.parseArray(nav, MainTabBean.class);
            // A cached "[]" parses to an empty list, so hasTabs becomes false, but the empty list
            // is still posted.
            if (navList == null || navList.size() <= 0) {
                hasTabs = false;
            } else {
                hasTabs = true;
            }
            postTabList(navList);
        } catch (Exception e) {
            // Malformed JSON is only logged: nothing is posted and hasTabs keeps its previous
            // value.
            e.printStackTrace();
        }
    }

    /**
     * 通知View列表数据
     */
    private void showTabs(List<MainTabBean> tabList) {
        // Checked again because destroyed may become true after postTabList scheduled this call.
        if (destroyed) {
            return;
        }
        view.renderTabs(tabList, hasTabs);
    }

    /**
     * 记录当前tab是否为首个tab、默认tab
     */
    public void updateTabVisibility(int tabIndex) {
        //检查是否是第一个tab
        FirstAppLaunch.firstTab = tabIndex == firstTabIndex;
        // With the defaults (firstTabIndex -1, defaultTabIndex 0), tabIndex 0 gives firstTab false
        // and defaultTab true, and any other index gives both false.
        FirstAppLaunch.defaultTab = tabIndex == defaultTabIndex;
    }

    /**
     * 检查是否有任务弹窗
     */
    public void checkGuideReward() {
        String adSwitch = StringCodec.decode("") + AdPrefsCache.isMergeEnabled() + StringCodec.decode("") + AdPrefsCache.isFaPriceEnabled();
        // Returns early when either ad switch is on or the guide is finished; otherwise the view
        // shows the guide reward before the fetch is sent.
        if (AdPrefsCache.isMergeEnabled() || AdPrefsCache.isFaPriceEnabled() || GuideRewardUtils.isFinishGuide()) {
            return;
        }

        StringCodec.decode("");

        view.showGuideReward();

        TabApi.fetchGuideReward(new IResponse<GuideRewardInfo>() {

            @Override
            public void onSuccess(GuideRewardInfo rewardInfo) {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });

    }

    /**
     * 检查浮窗是否需要展示
     */
    public void checkFloatWindow() {
        if (context == null) {
            return;
        }
        // Same early exits as updateFloatWindow: no context, or either ad switch on.
        if(AdPrefsCache.isMergeEnabled() || AdPrefsCache.isFaPriceEnabled()){
            return;
        }
        FloatWindowHelper floatWindowHelper = FloatWindowHelper.create();
        // Only this path attaches the helper to the context before observing; updateFloatWindow
        // observes a fresh helper without attaching it.
        floatWindowHelper.attach(context);
        floatWindowHelper.observe(floatWindowABBean -> {
            postFloatWindowTimes(floatWindowHelper, floatWindowABBean);
        });
    }

    /**
     * 通过TaskExecutor2展示浮窗
     */
    private void postFloatWindowTimes(FloatWindowHelper floatWindowHelper, FloatWindowABBean floatWindowABBean) {
        // Blocked beans and a missing view stop here, before anything is scheduled.
        if (view == null) {
            return;
        }
        //被屏蔽时不弹浮窗
        if (floatWindowHelper.isBlocked(floatWindowABBean)) {
            return;
        }
        TaskExecutor2.execute(() -> {

            applyFloatWindowTimes(floatWindowHelper, floatWindowABBean);
        });
    }

    /**
     * 浮窗展示
     */
    private void applyFloatWindowTimes(FloatWindowHelper floatWindowHelper, FloatWindowABBean floatWindowABBean) {
        // Unlike applyFloatWindowVisibility, a false shouldShow actively hides the window here.
        if (floatWindowHelper.shouldShow(floatWindowABBean)) {
            //显示浮窗
            view.showFloatWindowTimes(floatWindowABBean.getTimes());
        } else {
            view.setFloatWindowVisible(false);
        }
    }


    /**
     * 检查浮窗是否需要展示
     */
    public void updateFloatWindow(String selection) {
        if (view == null || context == null) {
            return;
        }
        if(AdPrefsCache.isMergeEnabled() || AdPrefsCache.isFaPriceEnabled()){
            return;
        }
        FloatWindowHelper floatWindowHelper = FloatWindowHelper.create();
        // selection is captured and applied when a bean arrives, not when this method runs.
        floatWindowHelper.observe(floatWindowABBean -> {
            postFloatWindowVisibility(floatWindowHelper, selection, floatWindowABBean);
        });

    }

    /**
     * 通过TaskExecutor2设置浮窗
     */
    private void postFloatWindowVisibility(FloatWindowHelper floatWindowHelper, String selection, FloatWindowABBean floatWindowABBean) {
        //被屏蔽时不弹浮窗
        if (floatWindowHelper.isBlocked(floatWindowABBean)) {
            return;
        }
        // view is not re-checked here, unlike in postFloatWindowTimes; updateFloatWindow checked
        // it before observing.
        TaskExecutor2.execute(() -> {
            applyFloatWindowVisibility(floatWindowHelper, floatWindowABBean, selection);
        });
    }

    private void applyFloatWindowVisibility(FloatWindowHelper floatWindowHelper, FloatWindowABBean floatWindowABBean, String selection) {
        //是否应展示浮窗
        if (!floatWindowHelper.shouldShow(floatWindowABBean)) {
            return;
        }
        // selection must be non-null because equals is called on it. The window is shown for every
        // selection except one fixed StringCodec value.
        boolean isMyAppClose = selection.equals(StringCodec.decode(""));

        view.setFloatWindowVisible(!isMyAppClose);
    }

    public final void saveTabState() {
        // Only shows a toast with a fixed message; requestTabs calls it after a failed fetch when
        // retry is true.
        String msg = StringCodec.decode("");
        ToastUtils2.show2(context, msg);
    }

    /**
     * 加载缓存
     */
    public final void postCacheLoad() {
        // Reading the cache is scheduled with TaskExecutor2.post, while rendering later goes
        // through TaskExecutor2.execute in postTabList.
        TaskExecutor2.post(() -> loadTabsFromCache());
    }

    public boolean openStyleTab(@NonNull MainTabBean bean, Context context) {
        // Only type 4 opens a style, and it returns true only if openStyle does not throw. Any
        // other type, or any exception, gives false.
        if (bean != null && bean.getType() == 4) {
            try {
                AppBootstrap.openStyle(context, bean.getStyle());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public boolean handleTabClick(Context context, int tabType) {
        boolean handle = false;
        // Only tabType 6 is reported as handled, after onTabAction runs; every other type returns
        // false.
        switch (tabType) {
            case 6:
                onTabAction(context);
                handle = true;
                break;

            default:
                break;
        }

        return handle;

    }

    public final void onTabAction(@Nullable Context context) {


    }


    /**
     * 获取tab
     *
     * @param retry               失败时是否调用saveTabState
     * @param needNotifyPostAsync 是否需要异步通知结果
     */
    public final void requestTabs(boolean retry, boolean needNotifyPostAsync) {
        TabApi.fetchTabs(new IResponse<List<MainTabBean>>() {
            @Override
            public void onSuccess(List<MainTabBean> tabList) {
                // A null list skips the cache write but is still posted as null when
                // needNotifyPostAsync is true.
                if(null != tabList && null != tabCache){
                    tabCache.saveJson(JSON.toJSONString(tabList));
                }
                if (needNotifyPostAsync) {
                    postTabList(tabList);
                }


            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                //失败时读取缓存
                postCacheLoad();
                // The cache load is scheduled first, so the view still gets cached tabs; retry
                // only adds the toast.
                if (retry) {
                    saveTabState();
                }
            }
        });
    }

    /**
     * 加载tab数据，满足条件且有service时使用service提供的列表，否则请求tab数据
     *
     * @param fromSdCache 请求失败时是否调用saveTabState
     */
    public void loadTabs(boolean fromSdCache) {
        // Records that the offline branch already requested or posted tabs, so the request below
        // is not sent a second time.
        boolean mokatabs = false;
        ServiceD service = RouteProviderHub.getInstance().getQuaternaryService();
        // Offline with the channel equal to the fixed value, requestTabs runs once inside this
        // branch if there is no service; with a service, its getTabList is posted instead. Online,
        // or with any other channel, only the request below runs.
        if (!ConnectivityChecker.isOnline()) {
            String androidVersion = ChannelResolver.resolve(CommonApp.getInstance().getContext());
            String eng = StringCodec.decode("");
            if (eng.equals(androidVersion)) {
                AppUtils2.clearViewFlag();
                mokatabs = true;
                if (service == null) {
                    requestTabs(fromSdCache, true);
                } else {
                    List<MainTabBean> mockTabs = service.getTabList();
                    postTabList(mockTabs);
                }
            }
        }
        if (!mokatabs) {
            requestTabs(fromSdCache, true);
        }
    }

    /**
     * 在线程里进行tab数据处理，然后回调给界面
     */
    public final void postTabList(final List<MainTabBean> tabList) {
        // Dropped before scheduling if already destroyed, and showTabs repeats the check when the
        // task runs.
        if (destroyed) {
            return;
        }
        TaskExecutor2.execute(() -> showTabs(tabList));
    }

    @Nullable
    public ArrayList<Fragment> buildTabFragments(@Nullable List<MainTabBean> tabList) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // A null tabList returns null, and an empty one returns an empty list.
        if (tabList == null) {
            return null;
        }
        //规整下List
        Collections.sort(tabList, (o1, o2) -> {//按index排序
            // Sorts the caller's list in place, ascending by getIndex; a pair containing null
            // compares as -1.
            if (o1 != null && o2 != null) {
                if (o1.getIndex() > o2.getIndex()) {
                    return 1;
                }
            }
            return -1;
        });

        //生成List<Fragment>
        for (int i = 0; i < tabList.size(); i++) {//遍历解析
            // Elements must be non-null here, since getType is called on each. For example, a
            // sorted list [type 3, type 1 id 119, type 4] yields [ToolMineFrag, EmptyFragment]
            // with minePosition 1.
            MainTabBean mainTabBean = tabList.get(i);
            Fragment fragment = null;
            switch (mainTabBean.getType()) {
                case 1:

                    int id = mainTabBean.getId();
                    // Type 1 maps by id: 3 or 119 give ToolMineFrag, 228 gives the second route
                    // fragment, 229 and 231 the first, and 232 the third. Any other id gets no
                    // fragment, so the tab is dropped.
                    if (id == 3 || id == 119) {
                        minePosition = i;

                        fragment = new ToolMineFrag();
                    } else if (id == 228) {
                        fragment = RouteProviderHub.getInstance().getSecondFragment();
                    } else if (id == 229 || id == 231) {
                        fragment = RouteProviderHub.getInstance().getFirstFragment();
                    } else if (id == 232) {
                        fragment = RouteProviderHub.getInstance().getThirdFragment();
                    }
                    break;
                case 2:
                    String url = mainTabBean.getUrl();
                    // TextUtils.isEmpty also catches a null URL, so the contains and startsWith
                    // calls below never see null.
                    if (TextUtils.isEmpty(url)) {
                        fragment = new NewFakeFragment();

                        ((NewFakeFragment) fragment).setUrl(mainTabBean.getUrl());
                    } else if (url.contains(StringCodec.decode(""))) {
                        fragment = RouterHelper.getFragment(StringCodec.decode(""));

                    } else if (url.startsWith(StringCodec.decode(""))) {
                        try {
                            // The navigation result is cast to Fragment, so a non-Fragment target
                            // throws, and the catch turns that into a dropped tab.
                            fragment = (Fragment) ARouter.getInstance().build(Uri.parse(url)).navigation();
                        } catch (Exception e) {
                            // 路由失败时不添加该tab
                            fragment = null;
                        }
                    } else {
                        fragment = new NewFakeFragment();

                        ((NewFakeFragment) fragment).setUrl(mainTabBean.getUrl());
                    }

                    break;
                case 4:
                    fragment = new EmptyFragment();

                    break;

                // Types other than 1, 2 and 4 produce no fragment and are skipped.
                default:
                    break;
            }

            if (null != fragment) {
                // Existing arguments are kept and extended rather than replaced.
                Bundle args = fragment.getArguments();
                if (args == null) {
                    args = new Bundle();
                }
                int id = mainTabBean.getId();
                // Each kept fragment receives the tab's id, URL and title under fixed keys.
                args.putInt(StringCodec.decode(""), id);
                String url = mainTabBean.getUrl();
                args.putString(StringCodec.decode(""), url);
                // 增加 菜单名字参数的传递
                String name = mainTabBean.getTitle();
                args.putString(StringCodec.decode(""), name);
                fragment.setArguments(args);

                fragmentList.add(fragment);
            }
        }

        return fragmentList;
    }

    public boolean isGuideEnabled() {
        return false;
    }

    public boolean isExtraTab(int id) {
        // Only id 231, which buildTabFragments maps to the first route fragment, counts as an
        // extra tab.
        if (id == 231)
            return true;
        return false;
    }
}
