/*
 * Stores an ad request's callbacks where a test can read them. The volatile count and the
 * synchronized lists let calls made on another thread be seen from the test thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The caller's callback of an ad request: counts loads, keeps the failure messages and the error codes. */
class RecordingCaller implements AdCallback {
    volatile int loaded;
    final List<String> failures = Collections.synchronizedList(new ArrayList<>());
    final List<Integer> errors = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void onError(AdError2 error) {
        errors.add(error.getCode());
    }

    @Override
    public void onAdLoaded() {
        loaded++;
    }

    @Override
    public void onAdFailed(String error) {
        failures.add(error);
    }
}
