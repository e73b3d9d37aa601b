/*
 * Shows a consent dialog that cannot be dismissed without a choice. Yes passes AuthorizeTask to
 * the first thread pool; no stores state 2 and then reports refusal. A missing or finishing
 * activity, or any error while building the dialog, also ends in onUnauthorized, so a dialog that
 * could not be shown still produces an answer.
 */
package com.dalreto.lookup;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.StringDecoder;

/**
 * Asks the user for consent on the main thread. Yes runs AuthorizeTask (stores the consent, starts the SDK,
 * answers onAuthorized); no stores the refusal and answers onUnauthorized.
 */
public class PermissionRequestTask implements Runnable {
    public final PermissionManager manager;
    public final Activity activity;
    public final PermissionCallbackWrapper callback;

    public PermissionRequestTask(PermissionManager manager, Activity activity, PermissionCallbackWrapper callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // This counts as refusal but stores no state, so the state stays undecided and the
            // user can be asked again later.
            if (activity == null || activity.isFinishing()) {
                callback.onUnauthorized();
                return;
            }
            // setCancelable(false) stops the back key and taps outside the dialog from closing it
            // without a choice.
            new AlertDialog.Builder(activity)
                    .setMessage(StringDecoder.decode(""))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            ThreadPools.Holder.instance.firstExecutor.execute(
                                    new AuthorizeTask(SdkCore.getInstance(), callback)))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        // Refusal is stored before onUnauthorized runs, so it is kept even when
                        // the callback fails.
                        Dispatcher.Holder.instance.storage.setPermissionState(2);
                        callback.onUnauthorized();
                    })
                    .show();
        } catch (Throwable t) {
            ErrorReporter.report(t, StringBuilderUtils.create(StringDecoder.decode("")));
            // The wrapper swallows errors from the callback, so this answer cannot throw out of
            // run.
            callback.onUnauthorized();
        }
    }
}
