/*
 * Robolectric tests for the privacy dialog that PrivacyDialogManager shows. show asks the manager
 * for the dialog, runs pending transactions and picks the ZhenzhenPrivacyDialog from the attached
 * fragments. click presses a control in the dialog's window and idles the main looper so the
 * dismissal settles. One test checks the listener calls and their order; the other lays the dialog
 * out over MainActivity with native graphics and checks that each text fits on one line.
 */
package com.privacy.toolprivacydialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvevan.major.module.main.MainActivity;
import com.calvevan.major.module.mine.MineTabTest;

import com.privacy.toolprivacydialog.style.ZhenzhenPrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PrivacyDialogManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    /**
     * Filled by the listener in call order, so the final assertion checks both which calls came
     * and in what sequence.
     */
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
        // Makes the manager's show take effect before the fragment list is scanned.
        activity.getSupportFragmentManager().executePendingTransactions();
        // the channel is the manifest's (none here) and every channel name is erased: the first channel's dialog shows
        ZhenzhenPrivacyDialog dialog = null;
        // Keeps the last ZhenzhenPrivacyDialog among the attached fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ZhenzhenPrivacyDialog) {
                dialog = (ZhenzhenPrivacyDialog) fragment;
            }
        }
        assertTrue(dialog.getDialog().isShowing());
        // The manager hands the dialog its arguments under argumentKey.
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
        // The policy link reports to the listener but leaves the dialog attached; agree then
        // removes it.
        click(dialog, R.id.privacy_policy);
        assertTrue(dialog.isAdded());
        click(dialog, R.id.privacy_agree);
        assertFalse(dialog.isAdded());

        // A second dialog is shown and dismissed by disagree. Afterwards the list holds policy,
        // agree, disagree, and no fragment is left attached.
        click(show(activity), R.id.privacy_disagree);

        assertEquals(Arrays.asList("policy", "agree", "disagree"), calls);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void overTheMainScreenEachTextShowsWhole() {
        // MainActivity needs the services that MineTabTest installs before it can be set up.
        MineTabTest.installServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = show(main).getDialog().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();

        TextView close = window.findViewById(R.id.privacy_close);
        // A guard that the window was laid out at a real width, wider than two close buttons.
        assertTrue(window.getWidth() > 2 * close.getWidth());
        for (int id : new int[] {R.id.privacy_close, R.id.privacy_policy, R.id.privacy_disagree, R.id.privacy_agree}) {
            TextView text = window.findViewById(id);
            String words = text.getText().toString();
            assertEquals(words, 1, text.getLineCount());
            // The content width, meaning the view width less its total left and right padding,
            // must hold the measured text. For example, a 200 px view with 16 px of padding on
            // each side fits text of up to 168 px.
            assertTrue(words, text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight()
                    >= text.getPaint().measureText(words));
        }
    }
}
