/*
 * Wraps one bottom ad-pool config item and exposes its pool id and ad position type, reading them
 * from the item on each call.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池的一次填充请求：要填充的池配置项（广告池 id 与广告位类型）
 */
public class PoolItemRequest {
    public final BottomAdPoolConfig.BottomAdPoolConfigItem item;

    public PoolItemRequest(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.item = item;
    }

    public int getAdPositionType() {
        return item.getAdPositionType();
    }

    public String getAdPoolId() {
        return item.getAdPoolId();
    }
}
