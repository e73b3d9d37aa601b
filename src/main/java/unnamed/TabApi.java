/*
 * Two GET requests whose relative paths are joined to the host by RequestParamBuilder. Results
 * arrive through the IResponse callback, typed as a list of MainTabBean or as a GuideRewardInfo.
 */
package unnamed;

import com.blizzard.tool.network.response.IResponse;
import com.calvevan.major.base.bean.MainTabBean;
import com.calvevan.major.business.net.bean.guide.GuideRewardInfo;

import java.util.List;

/**
 * 首页 tab 相关接口
 */
public class TabApi {

    public static final String TABS_PATH = "api/main/tabs";
    public static final String GUIDE_REWARD_PATH = "api/guide/reward";

    /**
     * 获取 tab 列表
     */
    public static void fetchTabs(IResponse<List<MainTabBean>> callback) {
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(TABS_PATH)).request(callback);
    }

    /**
     * 获取新手任务奖励
     */
    public static void fetchGuideReward(IResponse<GuideRewardInfo> callback) {
        ApiClient2.getApi(RequestParamBuilder.buildHostUrl(GUIDE_REWARD_PATH)).request(callback);
    }
}
