/*
 * Robolectric tests for the photo magnifier and the permission helper. The first two tests hand
 * MagnifyingAlbumActivity a picker result and check the outcome. A picked PNG loads into the photo
 * view and zooms with the seek bar, and a cancelled pick closes the screen. The other tests check
 * that the fragment's album button throws, and that PermissionHelper counts a refusal, stores it
 * in MMKV and closes its tip dialog. The shared settle() pumps the main looper with real sleeps
 * between rounds, so that image loading on other threads can post its result back before the
 * assertions run.
 */
package com.calvevan.major.module.font;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.calvevan.major.base.dialog.PermissionComplianceTipDialog;
import com.calvevan.major.databinding.ActivityMagnifyingAlbumBinding;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.MmkvHelper;
import unnamed.PermissionHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumMagnifierTest {

    /**
     * Runs 20 rounds of idling the main looper and then sleeping 50 ms, about one second in all.
     * Work finishing on other threads posts back between rounds, and the next idle drains it; a
     * single idle would miss results still in flight.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void pickedPhotoLoadsAndZoomsWithTheSeekBar() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40x30 bitmap compressed at quality 100 makes the temp file a real, decodable PNG
            // that the activity can load into photoView.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MagnifyingAlbumActivity activity = Robolectric.buildActivity(MagnifyingAlbumActivity.class).setup().get();
        ActivityMagnifyingAlbumBinding b = activity.getBinding();
        // The picker's answer, as Matisse gives it (the pick button itself stops at the erased permission key).
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // 1032 is the request code the activity answers. RESULT_OK with the path list under
        // Matisse's selection key stands for a finished pick.
        activity.onActivityResult(1032, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        settle();
        assertNotNull(b.photoView.getDrawable());
        // Progress 50 before any touch leaves the scale at 1, while progress 150 after a touch
        // starts gives 2.5. Both numbers fit scale = 1 + progress / 100 over the range 0..200.
        assertEquals(200, b.seekBar.getMax());
        b.seekBar.setProgress(50); // not touching: the photo keeps its scale
        assertEquals(1f, b.photoView.getScale(), 0.001f);
        // setProgress does not simulate a drag, so the test calls the listener's
        // onStartTrackingTouch directly; only after that do progress changes reach the photo.
        shadowOf(b.seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(b.seekBar);
        b.seekBar.setProgress(150);
        assertEquals(2.5f, b.photoView.getScale(), 0.001f);
    }

    @Test
    public void pickerClosedWithoutAChoiceLeaves() {
        MagnifyingAlbumActivity activity = Robolectric.buildActivity(MagnifyingAlbumActivity.class).setup().get();
        // A cancelled result with null data is enough to make the activity finish.
        activity.onActivityResult(1032, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    /**
     * The test passes on any exception thrown from performClick, whatever its type.
     */
    @Test(expected = Exception.class)
    public void albumButtonStopsAtTheErasedPermissionKey() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FontScaleAlbumFragment fragment = new FontScaleAlbumFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getBinding().albumButton.performClick();
    }

    /**
     * Counts each callback. The super calls are kept so that the base class's own handling still
     * runs before the count rises.
     */
    static class Callback extends PermissionHelper.PermissionCallback2 {
        int granted;
        int denied;

        @Override
        public void onGranted() {
            super.onGranted();
            granted++;
        }

        @Override
        public void onDenied() {
            super.onDenied();
            denied++;
        }
    }

    @Test
    public void deniedPermissionClosesTheTipAndRemembersTheRefusal() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Callback callback = new Callback();
        PermissionHelper.INSTANCE.requestPermission(activity, "tip", "test_permission_key", callback);
        settle();
        assertEquals(1, callback.denied);
        assertEquals(0, callback.granted);
        // The default of true proves that the refusal actually wrote false under the key, rather
        // than the key being absent.
        assertFalse(MmkvHelper.getBooleanWithDefault("test_permission_key", true));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PermissionComplianceTipDialog.class.getSimpleName()));

        // After the permission is granted, the second request reports onGranted synchronously,
        // with no settle, so granted becomes 1 while denied stays 1.
        shadowOf(activity.getApplication()).grantPermissions("");
        PermissionHelper.INSTANCE.requestPermission(activity, "tip", "test_permission_key", callback);
        assertEquals(1, callback.granted);
    }
}
