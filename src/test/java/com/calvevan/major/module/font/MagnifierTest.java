/*
 * Robolectric tests for the camera magnifier screen, MagnifyingGlassAlbumActivity. setUp grants
 * the permissions the screen checks and registers a back camera with a flash and a front camera
 * without, each described fully enough for CameraX to bind. The tests press the screen's buttons
 * and check the zoom seek bar and the flash icon. They also check that the camera switches, that a
 * frozen photo zooms with the seek bar and returns to the live view, and that back or take-picture
 * act as expected. After every step, settle() drains the main looper with real sleeps so that
 * CameraX callbacks from other threads have posted back.
 */
package com.calvevan.major.module.font;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Size;

import androidx.camera.core.CameraSelector;

import com.calvevan.major.R;
import com.calvevan.major.databinding.ActivityMagnifyingGlassAlbumBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Camera magnifier: a back camera with a flash unit and a front camera without, as the device gives them. */
@RunWith(RobolectricTestRunner.class)
public class MagnifierTest {
    private Application app;

    @Before
    public void setUp() {
        // The permissions are granted before any test builds the activity, because the screen
        // checks them as it sets up.
        app = RuntimeEnvironment.getApplication();
        // The host grants what the screen checks for (its permission names are erased: the empty string).
        shadowOf(app).grantPermissions("", Manifest.permission.CAMERA);
        ShadowCameraManager cameras = Shadow.extract(app.getSystemService(Context.CAMERA_SERVICE));
        // Camera "0" has a flash and camera "1" has none. This lets the switch test see the torch
        // turned off when moving to the front camera.
        cameras.addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK, true));
        cameras.addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT, false));
    }

    /**
     * Builds characteristics for one camera: its facing and flash, a maximum digital zoom of 4, a
     * 640x480 active array, the LIMITED hardware level, an orientation of 90, and output sizes of
     * 320x240 and 640x480 for three formats.
     */
    static CameraCharacteristics camera(int facing, boolean flash) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[]{33, 34, 35}) { // BLOB (JPEG), PRIVATE, YUV_420_888 as the HAL names them
            map.addOutputSize(format, new Size(320, 240)).addOutputSize(format, new Size(640, 480));
        }
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        return c;
    }

    static void settle() throws InterruptedException {
        // Fifteen rounds of idling and 50 ms sleeps give camera binding and zoom callbacks time to
        // post back to the main thread.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static int flashIcon(ActivityMagnifyingGlassAlbumBinding b) {
        // Reads the resource id the drawable was created from, which tells the flash-on and
        // flash-off icons apart.
        return shadowOf(b.ivFlash.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cameraMagnifierZoomsLightsAndSwitches() throws Exception {
        MagnifyingGlassAlbumActivity activity = Robolectric.buildActivity(MagnifyingGlassAlbumActivity.class).setup().get();
        settle();
        ActivityMagnifyingGlassAlbumBinding b = activity.getBinding();
        assertFalse(activity.isFinishing());

        b.btnZoomIn.performClick();
        settle();
        b.btnZoomIn.performClick();
        settle();
        // Two zoom-in clicks reach 20, so each click adds 10 to the progress.
        assertEquals(20, b.seekBarZoom.getProgress());

        b.ivFlash.performClick();
        settle();
        assertEquals(R.drawable.icon_camera_flash_on, flashIcon(b));
        b.ivFlash.performClick();
        settle();
        assertEquals(R.drawable.icon_camera_flash_off, flashIcon(b));
        // The third click leaves the flash on again, so the switch below has a lit torch to turn
        // off.
        b.ivFlash.performClick();
        settle();

        b.btnSwitchCamera.performClick();
        settle();
        assertEquals(R.drawable.icon_camera_flash_off, flashIcon(b)); // switching turns the torch off
        androidx.camera.view.LifecycleCameraController controller =
                (androidx.camera.view.LifecycleCameraController) b.previewView.getController();
        // After the switch, the controller's selector is the default front camera.
        assertEquals(CameraSelector.DEFAULT_FRONT_CAMERA, controller.getCameraSelector());
    }

    @Test
    public void zoomStaysBetweenNoneAndFull() throws Exception {
        MagnifyingGlassAlbumActivity activity = Robolectric.buildActivity(MagnifyingGlassAlbumActivity.class).setup().get();
        settle();
        ActivityMagnifyingGlassAlbumBinding b = activity.getBinding();
        b.btnZoomOut.performClick();
        settle();
        // Zoom-out at 0 stays at 0. Twelve clicks of 10 would reach 120, but the progress stops at
        // the maximum of 100.
        assertEquals(0, b.seekBarZoom.getProgress());
        for (int i = 0; i < 12; i++) {
            b.btnZoomIn.performClick();
            settle();
        }
        assertEquals(100, b.seekBarZoom.getProgress());
    }

    @Test
    public void backWithoutFrozenPhotoLeaves() throws Exception {
        MagnifyingGlassAlbumActivity activity = Robolectric.buildActivity(MagnifyingGlassAlbumActivity.class).setup().get();
        settle();
        activity.getBinding().btnBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void frozenPhotoZoomsAndBackReturnsToLiveView() throws Exception {
        MagnifyingGlassAlbumActivity activity = Robolectric.buildActivity(MagnifyingGlassAlbumActivity.class).setup().get();
        settle();
        ActivityMagnifyingGlassAlbumBinding b = activity.getBinding();
        // The take-picture button stops at the erased permission key, and Robolectric's camera delivers no
        // frame: the test hands the screen the picture as the capture callback does.
        java.lang.reflect.Method showPreview = MagnifyingGlassAlbumActivity.class.getDeclaredMethod("showPreview", android.graphics.Bitmap.class);
        showPreview.setAccessible(true);
        showPreview.invoke(activity, android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888));
        assertEquals(android.view.View.GONE, b.groupCamera.getVisibility());
        assertEquals(android.view.View.VISIBLE, b.flPreview.getVisibility());
        assertEquals(200, b.seekBarZoom.getMax()); // (maximum 3 - minimum 1) * 100
        shadowOf(b.seekBarZoom).getOnSeekBarChangeListener().onStartTrackingTouch(b.seekBarZoom);
        b.seekBarZoom.setProgress(100);
        // Progress 100 after a touch start gives scale 2, which fits 1 + 100 / 100.
        assertEquals(2f, b.photoView.getScale(), 0.001f);

        // With a frozen photo shown, back returns to the live camera view instead of finishing,
        // and the seek bar's maximum goes back to 100.
        b.btnBack.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(android.view.View.GONE, b.flPreview.getVisibility());
        assertEquals(android.view.View.VISIBLE, b.groupCamera.getVisibility());
        assertEquals(100, b.seekBarZoom.getMax());
    }

    /**
     * The test passes if the click throws any exception.
     */
    @Test(expected = Exception.class)
    public void takePictureStopsAtTheErasedPermissionKey() throws Exception {
        MagnifyingGlassAlbumActivity activity = Robolectric.buildActivity(MagnifyingGlassAlbumActivity.class).setup().get();
        settle();
        activity.getBinding().btnTakePicture.performClick();
    }
}
