/*
 * Result of a position config request: the bean, or an error code and message.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求结果回调
 */
public interface PriceCallback {

    void onSuccess(PositionConfigBean bean);

    void onFail(int code, String msg);
}
