/*
 * Contract for building a slot's loader list. Config and keys come in through setters, and loadAds
 * hands the list back through a callback rather than returning it.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 广告位的加载器列表：按配置建出各广告源的加载器，排好序交给加载链
 */
public interface AdListLoader {
    void setConfig(PositionConfigBean config);

    void setKeys(String pageId, String positionKey);

    void loadAds(ResultCallback5<List<AdRequestHolder>> adLoaderList);
}
