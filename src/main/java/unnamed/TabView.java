/*
 * View contract that a tab presenter drives. It renders the tabs from cached data, shows the guide
 * reward dialog, and shows or hides the float window along with its count.
 */
package unnamed;

import com.calvevan.major.base.bean.MainTabBean;

import java.util.List;

/**
 * 首页 tab 的界面
 */
public interface TabView {

    /**
     * 展示 tab 列表
     *
     * @param hasTabs 缓存的数据里是否有页面列表
     */
    void renderTabs(List<MainTabBean> tabList, boolean hasTabs);

    /**
     * 展示新手任务弹窗
     */
    void showGuideReward();

    /**
     * 展示浮窗及其次数
     */
    void showFloatWindowTimes(int times);

    void setFloatWindowVisible(boolean visible);
}
