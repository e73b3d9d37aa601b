// Stand-in for the Baidu mobads SDK's init config (not served): init() records that the SDK ran for the app id;
// no ad ever loads.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    private static boolean initialized;
    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    public String getAppsid() {
        return appsid;
    }

    public void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static final class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}
