/*
 * Callback that receives an integer event code together with an Android Bundle of data.
 */
package unnamed;

import android.os.Bundle;

public interface OnAdEventListener {

    public void onAdEvent(int code, Bundle data);
}
