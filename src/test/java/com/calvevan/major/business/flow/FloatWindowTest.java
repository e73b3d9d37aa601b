/*
 * Robolectric tests for windows added through the WindowManager: the overlay ball started by
 * FloatConfig, the message ball's drag and tap, and the net-speed view. added() idles the main
 * looper before returning the views the shadow window manager holds, so every check sees posted
 * work done first. FloatConfig.started is static and is reset after each test, so every test
 * begins with it false.
 */
package com.calvevan.major.business.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.calvevan.base.R;
import com.calvevan.major.business.flow.style.MsgFlowWindow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import unnamed.FloatConfig;
import unnamed.NetSpeedFloatView;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    @After
    public void forgetTheStart() {
        FloatConfig.started = false;
    }

    private List<View> added() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    /**
     * Builds an event at the current uptime with no meta state and dispatches it through the
     * view's normal path, so the view's touch handling sees it. recycle returns the event to the
     * pool.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void startShowsTheBallOverOtherAppsOnlyWithThePermission() {
        FloatConfig.start();
        // Without overlay permission, start adds no view, and the permission contract's result
        // also reads false.
        assertTrue(added().isEmpty());
        assertFalse(new OverlayPermissionContract().parseResult(0, null));

        // The shadow makes Settings.canDrawOverlays report true. The second start can then add the
        // ball, and the contract reads true.
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(new OverlayPermissionContract().parseResult(0, null));
        FloatConfig.start();
        View ball = added().get(0);
        int number = Integer.parseInt(((TextView) ball.findViewById(R.id.tv_num)).getText().toString());
        // The badge number is expected to fall between 5 and 20 inclusive, and any value in that
        // range passes.
        assertTrue(number >= 5 && number <= 20);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        int size = context.getResources().getDimensionPixelSize(R.dimen.flow_ball_size);
        assertEquals(size, ball.getWidth());
        assertEquals(size, ball.getHeight());
        // The ball starts against the right edge. For example, screen width 480, size 60 and
        // margin 10 give x = 410.
        assertEquals(ScreenUtils.getScreenWidth() - size - FloatConfig.margin(), params.x);

        int x = params.x, y = params.y;
        touch(ball, MotionEvent.ACTION_DOWN, 100, 100);
        touch(ball, MotionEvent.ACTION_MOVE, 70, 140);
        touch(ball, MotionEvent.ACTION_UP, 70, 140);
        // The ball moves by the finger's delta: down at (100,100) and move to (70,140) give x − 30
        // and y + 40.
        assertEquals(x - 30, params.x);
        assertEquals(y + 40, params.y);

        FloatConfig.window.dismiss(manager);
        assertTrue(added().isEmpty());
    }

    @Test
    public void dragStaysOnScreenAndATapHidesTheNumberForFiveMinutes() {
        new MsgFlowWindow().show(context, manager);
        View ball = added().get(0);
        TextView number = ball.findViewById(R.id.tv_num);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball.getLayoutParams();

        touch(ball, MotionEvent.ACTION_DOWN, 100, 100);
        // A far move is clamped, with x stopping at 0 and y at screen height minus ball height, so
        // the ball stays fully on screen.
        touch(ball, MotionEvent.ACTION_MOVE, -5000, 9000);
        assertEquals(0, params.x);
        assertEquals(ScreenUtils.getScreenHeight() - ball.getHeight(), params.y);
        touch(ball, MotionEvent.ACTION_UP, -5000, 9000);
        // A drag must not count as a tap, so the number stays visible.
        assertEquals(View.VISIBLE, number.getVisibility());

        touch(ball, MotionEvent.ACTION_DOWN, 100, 100);
        // A one-pixel move still counts as a tap and hides the number. Advancing the looper by
        // five minutes then runs the delayed restore.
        touch(ball, MotionEvent.ACTION_UP, 101, 101);
        assertEquals(View.GONE, number.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(View.VISIBLE, number.getVisibility());
    }

    @Test
    public void netSpeedFloatShowsTheDownloadSpeedEverySecond() throws Exception {
        // The starting receive count of 1000 bytes gives the view a baseline to measure against.
        ShadowTrafficStats.setTotalRxBytes(1000);
        NetSpeedFloatView view = new NetSpeedFloatView();
        view.show(context, manager);
        TextView speed = added().get(0).findViewById(R.id.tv_speed);

        // The test expects 3 × 1024 × 1024 new bytes to show as 3 within the view's per-second
        // updates.
        Thread.sleep(300);
        ShadowTrafficStats.setTotalRxBytes(1000 + 3 * 1024 * 1024);
        // The loop idles the main looper and also sleeps in real time, up to a five-second
        // deadline. Work scheduled by wall-clock time as well as looper time can therefore arrive
        // before the final check.
        long deadline = System.currentTimeMillis() + 5000;
        while (!"3".equals(speed.getText().toString()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("3", speed.getText().toString());

        // After dismiss, the shadow window manager must hold no views.
        view.dismiss(manager);
        assertTrue(added().isEmpty());
    }
}
