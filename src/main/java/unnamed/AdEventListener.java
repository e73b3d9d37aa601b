/*
 * Contract for an ad event reporter: status changes, load records and a priority value.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告事件的上报方：状态变化、加载记录，按优先级排序
 */
public interface AdEventListener {
    void reportStatus(Status status);

    int getPriority();

    void recordLoad(AdLoader loader, Status status);
}
