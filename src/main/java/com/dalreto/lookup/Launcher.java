/*
 * Starts the library once, in the background, and hands out its entry points. start uses the
 * started flag to let only the first call through. On the single-thread firstExecutor it then
 * loads settings from the database and initializes IdState, and any failure clears the flag so a
 * later start can retry. instance returns the Launcher singleton only once start has been entered.
 * getInstance gives IdState only when PermissionManager has no pending request and reports
 * authorization.
 */
package com.dalreto.lookup;

import android.content.Context;

import com.zx.module.annotation.Java2C;

import java.util.concurrent.atomic.AtomicBoolean;

import static unnamed.StringDecoder.decode;

public class Launcher
{
    /**
     * Set as soon as start is entered, before initialization finishes, and cleared again if
     * initialization fails.
     */
    public static final AtomicBoolean started;

    static {
        started = new AtomicBoolean(false);
    }

    public Launcher() {
    }

    @Java2C.Method2C
    public native String a(final String arg0, final String arg1) throws Throwable;

    public static Launcher instance() {
        if (Launcher.started.get()) {
            return Holder.INSTANCE;
        }
        throw new IllegalStateException(decode(""));
    }

    /**
     * Throws RuntimeException in two cases: first when a permission request is still pending, then
     * when the app is not authorized.
     */
    public static IdState getInstance() {
        final PermissionManager manager = PermissionManager.Holder.INSTANCE;
        if (manager.needsRequest()) {
            throw new RuntimeException(decode(""));
        }
        if (manager.isAuthorized()) {
            return IdState.Holder.INSTANCE;
        }
        throw new RuntimeException(decode(""));
    }

    public static void start(final Context context) {
        try {
            // getAndSet makes the check and the set one atomic step, so concurrent callers cannot
            // both get past this point.
            if (Launcher.started.getAndSet(true)) {
                return;
            }
            ThreadPools.Holder.instance.firstExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Settings are loaded before initialize runs. A failure in initialize is
                        // only logged, while a failure in loading settings goes to ErrorReporter.
                        // Both failures reset started.
                        Settings2.loadFromDatabase(context);
                        try {
                            Launcher.getInstance().initialize();
                        }
                        catch (Throwable t) {
                            decode("");
                            final String message = decode("") + t.getMessage();
                            Logger2.logDebug(message);
                            Launcher.started.set(false);
                        }
                    }
                    catch (Throwable t2) {
                        ErrorReporter.report(t2, StringBuilderUtils.create(decode("")));
                        Launcher.started.set(false);
                    }
                }
            });
        }
        catch (Throwable t) {
            // Reached when handing the task to the executor fails. started is cleared so that
            // start can be called again.
            Launcher.started.set(false);
            Logger2.logDebug(decode("") + t);
        }
    }

    public static final class Holder
    {
        public static final Launcher INSTANCE;

        static {
            INSTANCE = new Launcher();
        }
    }
}
