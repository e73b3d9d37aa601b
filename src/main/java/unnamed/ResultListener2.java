/*
 * Callback that receives a success flag with a Bundle of result data.
 */
package unnamed;

import android.os.Bundle;

public interface ResultListener2 extends AdCallback2 {

    void onResult(boolean success, Bundle bundle);

}
