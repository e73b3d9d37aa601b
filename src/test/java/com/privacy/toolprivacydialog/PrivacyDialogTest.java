package com.privacy.toolprivacydialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PrivacyDialogManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    private final List<String> calls = new ArrayList<>();

    private final PrivacyDialogManager.PrivacyDialogListener listener = new PrivacyDialogManager.PrivacyDialogListener() {
        public void onAgree() {
            calls.add("agree");
        }

        public void onDisagree() {
            calls.add("disagree");
        }

        public void onPolicyClick() {
            calls.add("policy");
        }

        public void onPrivacyClose() {
            calls.add("close");
        }
    };

    /** Shows the dialog the manager picks for the channel. */
    private ZhenzhenPrivacyDialog show(FragmentActivity activity) {
        PrivacyDialogManager.showPrivacyDialog(activity, activity.getSupportFragmentManager(), listener);
        activity.getSupportFragmentManager().executePendingTransactions();
        // the channel is the manifest's (none here) and every channel name is erased: the first channel's dialog shows
        ZhenzhenPrivacyDialog dialog = (ZhenzhenPrivacyDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(dialog.requireArguments().containsKey(PrivacyDialogManager.argumentKey));
        return dialog;
    }

    private static void click(ZhenzhenPrivacyDialog dialog, int control) {
        dialog.getDialog().findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeAndDisagreeReachTheListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(PrivacyDialogManager.needsPrivacyDialog(activity));

        ZhenzhenPrivacyDialog dialog = show(activity);
        click(dialog, R.id.privacy_policy);
        assertTrue(dialog.isAdded());
        click(dialog, R.id.privacy_agree);
        assertFalse(dialog.isAdded());

        click(show(activity), R.id.privacy_disagree);

        assertEquals(Arrays.asList("policy", "agree", "disagree"), calls);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
