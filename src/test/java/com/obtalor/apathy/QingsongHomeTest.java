/*
 * Robolectric tests for QingsongHomeFragment hosted in a FragmentActivity. The font dialog's size
 * views write the system font scale through Settings.System, or fall back to
 * QingsongPermissionDialog and the write-settings page when the app-op is denied. open runs before
 * every test: it attaches the fragment synchronously and sets the scale to 1.0. find idles the
 * main looper before looking up a dialog, so a dismissed dialog reads as null.
 */
package com.obtalor.apathy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import unnamed.StringDecoder;

/** The second skin's home tab: font button → QingsongFontDialog → the system font scale; settings button. */
@RunWith(RobolectricTestRunner.class)
public class QingsongHomeTest {
    // the setting name the code reads and writes (erased in the code, so the same here)
    private static final String KEY = StringDecoder.decode("");

    private FragmentActivity activity;
    private QingsongHomeFragment fragment;
    private ContentResolver resolver;

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new QingsongHomeFragment();
        // commitNow attaches the fragment synchronously, so its binding exists before any test
        // clicks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        resolver = activity.getContentResolver();
        Settings.System.putFloat(resolver, KEY, 1.0f); // the system's current font scale
    }

    /**
     * Sets the write-settings app-op for this app's uid and package to allowed or errored, the two
     * states the tests switch between.
     */
    private void setCanWrite(boolean allowed) {
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), activity.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Idles first so that pending transactions and dismissals settle. It returns the first
     * attached fragment of the type, or null when none is attached, which is how the tests check
     * that a dialog has closed.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /**
     * Asserts that the click attached a QingsongFontDialog, and returns it so the caller can pick
     * a size.
     */
    private QingsongFontDialog clickFontButton() {
        fragment.getBinding().fontButton.performClick();
        QingsongFontDialog dialog = find(activity.getSupportFragmentManager(), QingsongFontDialog.class);
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void pickingASizeWritesTheSystemFontScale() throws Exception {
        setCanWrite(true);
        clickFontButton().getBinding().middleFontView.performClick();
        // Zero tolerance: the middle size must write exactly 1.5, and the dialog must then be
        // gone.
        assertEquals(1.5f, Settings.System.getFloat(resolver, KEY), 0f);
        assertNull(find(activity.getSupportFragmentManager(), QingsongFontDialog.class));

        // the same size again: nothing to write, a toast says it is already set
        clickFontButton().getBinding().middleFontView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is the only toast in the whole test, so the first successful write showed none.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Without permission, the large size writes nothing and the scale stays 1.0. A child
     * permission dialog asks instead; its confirm starts the settings page for a result. Once
     * permission holds, RESULT_OK applies the pending 1.8.
     */
    @Test
    public void withoutPermissionTheWriteSettingsPageOpensAndTheResultApplies() throws Exception {
        setCanWrite(false);
        clickFontButton().getBinding().largeFontView.performClick();
        assertEquals(1.0f, Settings.System.getFloat(resolver, KEY), 0f);

        QingsongPermissionDialog ask = find(fragment.getChildFragmentManager(), QingsongPermissionDialog.class);
        assertNotNull(ask);
        ask.getBinding().btnConfirm.performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent page = shadow.peekNextStartedActivityForResult().intent;
        // The started page's data string is the package name, checked as such.
        assertEquals(activity.getPackageName(), page.getDataString());

        // Permission is granted before the result is delivered, so the write can succeed when the
        // result arrives.
        setCanWrite(true);
        shadow.receiveResult(page, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.8f, Settings.System.getFloat(resolver, KEY), 0f);
    }

    @Test
    public void settingsButtonOpensTheContainer() {
        // The settings button must start QingsongContainerActivity. Building that activity from
        // the same intent checks that its binding inflates.
        fragment.getBinding().settingsButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QingsongContainerActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(QingsongContainerActivity.class, next).setup().get().getBinding());
    }

    @Test
    public void dialogButtonsCallBackAndClose() {
        FragmentManager manager = fragment.getChildFragmentManager();
        // One flag per dialog: index 0 for the tip dialog's callback, index 1 for the permission
        // dialog's.
        boolean[] called = new boolean[2];
        // The callbacks are Kotlin functions returning Unit, hence Unit.INSTANCE.
        QingsongTipDialog.Companion.show(manager, () -> { called[0] = true; return Unit.INSTANCE; });
        find(manager, QingsongTipDialog.class).getBinding().btnClose.performClick();
        assertTrue(called[0]);
        assertNull(find(manager, QingsongTipDialog.class));

        QingsongPermissionDialog.Companion.show(manager, "", () -> { called[1] = true; return Unit.INSTANCE; });
        // Cancel closes the permission dialog without calling its callback, unlike the tip
        // dialog's close.
        find(manager, QingsongPermissionDialog.class).getBinding().btnCancel.performClick();
        assertFalse(called[1]);
        assertNull(find(manager, QingsongPermissionDialog.class));
    }
}
