package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告位加载器列表的来源（AdPositionLoader 实现，AbstractAdChain 使用）
 */
public interface AdListLoader {

    void setConfig(PositionConfigBean config);

    void loadAds(ResultCallback5<List<AdRequestHolder>> callback);

    void setKeys(String pageId, String positionKey);
}
