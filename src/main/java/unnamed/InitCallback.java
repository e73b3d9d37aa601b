/*
 * A single callback: a success flag plus a Bundle of extra details.
 */
package unnamed;

import android.os.Bundle;

/**
 * 广告平台 SDK 初始化结果回调
 */
public interface InitCallback {

    void onResult(boolean success, Bundle extra);
}
