/*
 * One shared SdkCore, built on the first use of Holder. Its start method passes the context to
 * Launcher.start, and the consent tasks get it through getInstance.
 */
package com.dalreto.lookup;

import android.content.Context;

/**
 * The id SDK's entry the tasks are given: starts the Launcher.
 */
public class SdkCore {
    public static SdkCore getInstance() {
        return Holder.INSTANCE;
    }

    public void start(Context context) {
        Launcher.start(context);
    }

    public static final class Holder {
        public static final SdkCore INSTANCE = new SdkCore();
    }
}
