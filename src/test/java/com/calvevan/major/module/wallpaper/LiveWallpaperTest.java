/*
 * Drives the live wallpaper engine and its FlowBallController. It seeds the stored last-shown time
 * in MMKV, draws into a 320×470 bitmap and reads pixels to see which ball was drawn. Touches check
 * that a tap on a ball opens LaunchActivity and a miss does not. The remaining tests cover how the
 * style index changes, and that special mode picks the red packet ball with one report.
 */
package com.calvevan.major.module.wallpaper;

import static com.solar.launch.MainLooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calvevan.major.module.lauch.LaunchActivity;
import com.calvevan.major.module.wallpaper.flowball.FlowBallController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AnalyticsManager;
import unnamed.AppConfigProvider;
import unnamed.EventTracker;
import unnamed.FlowBall;
import unnamed.LayoutDirectionUtil;
import unnamed.MmkvHelper;
import unnamed.PlaqueManager;

/**
 * Native graphics makes Canvas draw real pixels, which the pixel checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {

    /**
     * The wallpaper's own colour, expected wherever a ball draws nothing.
     */
    private static final int BACKGROUND = 0xFF263238;

    /**
     * Each test gets a new service, engine and controller.
     */
    private final LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
    private final LiveWallpaperService.LiveEngine engine = (LiveWallpaperService.LiveEngine) service.onCreateEngine();
    private final FlowBallController controller = engine.getController();

    /**
     * Stores a last-shown time daysAgo days back at hour:00; for example, (1, 10) is yesterday at
     * 10:00.
     */
    private static void lastShownAt(int daysAgo, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        MmkvHelper.putLong(FlowBallController.StyleKeys.getLastShownKey(), calendar.getTimeInMillis());
    }

    private static void touch(LiveWallpaperService.LiveEngine engine, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Draws one frame into a fresh bitmap and returns the ARGB pixel at (x, y).
     */
    private int pixelAfterDraw(int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void engineDrawsTheChosenBallAndATapOpensTheApp() {
        // Yesterday counts as a new day, so the ball changes.
        lastShownAt(1, 10);
        // the magnifier, 52dp wide, right edge, 330dp above the bottom
        assertEquals(0xFF8E24AA, pixelAfterDraw(290, 160));
        assertEquals(controller.getMagnifyBall(), controller.getCurrentBall());

        touch(engine, MotionEvent.ACTION_DOWN, 290, 160);
        touch(engine, MotionEvent.ACTION_UP, 290, 160);
        // Runs the tap's posted work before the started activities are checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(service).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), opened.getComponent().getClassName());
        // Style 1 travels to LaunchActivity as the flow-ball style extra.
        assertEquals(1, opened.getIntExtra(LiveWallpaperService.EXTRA_FLOW_BALL_STYLE, -1));
    }

    @Test
    public void aTapLeftOfABallAtItsHeightIsNoHit() {
        lastShownAt(1, 10);
        // Drawing first gives the balls their places before the touches are hit-tested.
        engine.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        touch(engine, MotionEvent.ACTION_DOWN, 20, 160);
        touch(engine, MotionEvent.ACTION_UP, 20, 160);

        FlowBall redPacket = controller.getRedPacketIconBall();
        long now = SystemClock.uptimeMillis();
        // Sent straight to the red packet icon ball at its height but to its left, so this ball
        // must ignore the tap too.
        redPacket.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 220, 0), engine);
        redPacket.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 220, 0), engine);
        shadowOf(Looper.getMainLooper()).idle();

        // Neither tap may start an activity.
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void eachBallDrawsItsOwnPicture() {
        // Each row holds the ball, the pixel to read and the colour expected there.
        Object[][] balls = {
                {controller.getBannerBall(), 160, 300, 0xFF1E88E5},
                {controller.getStyleBall1(), 160, 300, 0xFF43A047},
                {controller.getStyleBall2(), 160, 300, 0xFFFB8C00},
                {controller.getRedPacketIconBall(), 280, 220, 0xFFE53935},
                // its Lottie asset name is erased, so it has no composition and draws nothing
                {controller.getRedPacketBall(), 160, 380, BACKGROUND},
        };
        for (Object[] ball : balls) {
            Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The wallpaper is painted first, so a ball that draws nothing leaves the background
            // colour.
            engine.drawWallpaper(canvas);
            ((FlowBall) ball[0]).draw(canvas, engine);
            // The ball's toString names the failing row.
            assertEquals(ball[0].toString(), (int) ball[3], bitmap.getPixel((int) ball[1], (int) ball[2]));
        }
    }

    /**
     * The style changes on a new day or when the hour crosses 12 or 18. The erased MMKV keys make the
     * last-shown time and the style counter one entry, so the counter reads the stored time clamped to
     * Int.MAX_VALUE: a change picks MAX % 6 = 1, keeping the style picks (MAX - 1) % 6 = 0.
     */
    @Test
    public void styleChangesByDayAndByHourSegment() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Start hour of the current segment: at 15:00 this is 12, and at 20:00 it is 18.
        int sameSegment = hour < 12 ? 0 : hour < 18 ? 12 : 18;
        // An hour in a different segment: 0 inside 12 to 18 and 13 otherwise, so at 20:00 it is
        // 13.
        int otherSegment = hour >= 12 && hour < 18 ? 0 : 13;

        // Same day and same segment keeps the style.
        lastShownAt(0, sameSegment);
        controller.updateBallState();
        assertEquals(0, controller.getStyleIndex());

        lastShownAt(0, otherSegment);
        controller.updateBallState();
        assertEquals(1, controller.getStyleIndex());

        // Yesterday in the same segment still counts as a change.
        lastShownAt(1, sameSegment);
        controller.updateBallState();
        assertEquals(1, controller.getStyleIndex());

        // Time 0 lies on an earlier day, so it also counts as a change.
        MmkvHelper.putLong(FlowBallController.StyleKeys.getLastShownKey(), 0L);
        controller.updateBallState();
        assertEquals(1, controller.getStyleIndex());
    }

    @Test
    public void theSpecialModeReportsTheRedPacketOnce() throws Exception {
        AppConfigProvider.getInstance().getConfig().userId = "user-1";
        AnalyticsManager.init(RuntimeEnvironment.getApplication());
        List<String> sent = new CopyOnWriteArrayList<>();
        // Records, in order, every event name the SDK passes to the callback.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            sent.add(name);
            return false;
        });
        MmkvHelper.putBoolean(LayoutDirectionUtil.KEY_SPECIAL_MODE, true);
        PlaqueManager.enableHomePlaque();
        try {
            // Three updates in special mode must still yield only one selection report.
            for (int frame = 0; frame < 3; frame++) {
                controller.updateBallState();
            }
            assertEquals(controller.getRedPacketBall(), controller.getCurrentBall());
            EventTracker.report("end", "", "");
            // Blocks until the callback has seen the end marker.
            waitFor(() -> sent.contains("end"));
            // the selection's event name is erased; it is the one event before "end"
            assertEquals(1, sent.indexOf("end"));
        } finally {
            // Turns special mode back off and removes the callback this test installed.
            MmkvHelper.putBoolean(LayoutDirectionUtil.KEY_SPECIAL_MODE, false);
            SensorsDataAPI.sharedInstance().setTrackEventCallBack(null);
        }
    }
}
