/*
 * Reads the consent state kept in Settings2.permissionState: 0 means a request is still needed and
 * 1 means consent was given; any other value, such as 2, counts as neither.
 */
package com.dalreto.lookup;

import android.os.Handler;
import android.os.Looper;

/**
 * The user's consent to the id SDK: undecided (0), given (1) or refused (2), kept in Settings2.permissionState.
 */
public class PermissionManager {
    /**
     * Bound to the main looper when the class is first loaded, so anything posted through it runs
     * on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean needsRequest() {
        return Settings2.permissionState == 0;
    }

    public boolean isAuthorized() {
        return Settings2.permissionState == 1;
    }

    public static final class Holder {
        public static final PermissionManager INSTANCE = new PermissionManager();
    }
}
