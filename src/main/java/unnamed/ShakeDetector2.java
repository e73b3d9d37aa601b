/*
 * Detects shakes from the accelerometer and passes them to registered listeners through one lazily
 * created instance. addListener stores the callback, fetches the sensor manager on first use,
 * creates one shared SensorEventListener and registers it. removeListener drops both the manager
 * and the listener once the set empties. On each accelerometer event, an axis reading past the
 * threshold notifies every listener, unless fewer than interval ms have passed since the last
 * trigger. Most methods also time themselves and print the elapsed milliseconds only when they
 * exceed a fixed large constant.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 *
 * 功能：检测摇动
 */

public class ShakeDetector2 {
    /**
     * The JVM initializes this holder class, and so INSTANCE, once, on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static final ShakeDetector2 INSTANCE = new ShakeDetector2();
    }

    public static ShakeDetector2 getInstance() {
        long cur1 = System.currentTimeMillis();
        ShakeDetector2 handle = SingletonHolder.INSTANCE;
        long toCur1 = System.currentTimeMillis();
        long toCur = toCur1-cur1;
        // Prints the elapsed time only when it exceeds this constant; the same check closes the
        // other methods below.
        if(toCur>1732262845840L){
            System.out.println(toCur+"");
        }
        return handle;
    }

    // ===== 核心字段 =====
    public SensorManager  sensorManager;
    /**
     * One listener object shared by every OnShakeListener. It is null until the first addListener
     * and null again after removeListener empties the set.
     */
    public SensorEventListener listener;

    // ===== 阈值配置 =====
    public int          threshold      = 8;           // 摇一摇阈值
    /**
     * Compared against differences of SystemClock.elapsedRealtime, so changes to the wall clock do
     * not shift the window.
     */
    public long         interval       = 1000;        // 最小触发间隔 (ms)
    /**
     * Zero at start, so the first shake passes the debounce whenever elapsedRealtime is at least
     * interval, for example now = 5000 and 5000 - 0 >= 1000.
     */
    public long         lastTriggerTime = 0;
    /**
     * Copy-on-write set: duplicate adds are ignored, and the event loop iterates a snapshot, so
     * listeners may add or remove themselves inside onShake.
     */
    public final CopyOnWriteArraySet<OnShakeListener> listeners = new CopyOnWriteArraySet<>();

    public ShakeDetector2() {
    }

    // ===== 注册监听 =====
    public void addListener(OnShakeListener listener, boolean reset) {
        long cur1 = System.currentTimeMillis();
        if (listener == null) {
            long toCur1 = System.currentTimeMillis();
            long toCur = toCur1-cur1;
            if(toCur>1732262845840L){
                System.out.println(toCur+"");
            }
            return;
        }

        // With reset true, earlier listeners are dropped before this one is added. The set is
        // never left empty here, so the sensor stays in use.
        if (listeners != null) {
            if (reset) {
                // 重置监听对象
                listeners.clear();
            }
            listeners.add(listener);
        }

        // Fetched through the application context and reused; removeListener nulls it, so the next
        // addListener fetches it again.
        if (sensorManager == null) {
            sensorManager = (SensorManager) com.blankj.utilcode.util.Utils.getApp()
                    .getSystemService(StringEncoder.encode(""));
        }

        // Reused across calls, so every OnShakeListener shares one registration target.
        if (this.listener == null) {
            this.listener = createListener();
        }

        // Runs on every addListener call with the same listener object, at the normal sensor
        // delay.
        sensorManager.registerListener(this.listener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        long toCur1 = System.currentTimeMillis();
        long toCur = toCur1-cur1;
        if(toCur>1732262845840L){
            System.out.println(toCur+"");
        }
    }

    // ===== 移除监听 =====
    public void removeListener(OnShakeListener listener) {
        long cur1 = System.currentTimeMillis();
        if (listener == null) {
            long toCur1 = System.currentTimeMillis();
            long toCur = toCur1-cur1;
            if(toCur>1732262845840L){
                System.out.println(toCur+"");
            }
            return;
        }

        if (listeners != null) {
            listeners.remove(listener);

            // Teardown happens only when the last listener leaves. Removing a listener that was
            // never added leaves the set unchanged, and registration stays in place while other
            // listeners remain.
            if (listeners.isEmpty() && sensorManager != null && this.listener != null) {
                sensorManager.unregisterListener(this.listener);
                // Both are cleared so that the next addListener fetches a manager again and builds
                // a new SensorEventListener.
                this.listener = null;
                sensorManager = null;
            }
        }
        long toCur1 = System.currentTimeMillis();
        long toCur = toCur1-cur1;
        if(toCur>1732262845840L){
            System.out.println(toCur+"");
        }
    }

    public final SensorEventListener createListener() {
        long cur1 = System.currentTimeMillis();
        // The anonymous listener reads threshold, interval, lastTriggerTime and listeners from the
        // outer instance at event time, so later changes to those fields apply without registering
        // again.
        SensorEventListener handle = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                long cur1 = System.currentTimeMillis();
                if (event == null || event.sensor == null) {
                    long toCur1 = System.currentTimeMillis();
                    long toCur = toCur1-cur1;
                    if(toCur>1732262845839L){
                        System.out.println(toCur+"");
                    }
                    return;
                }
                // Any other sensor type is ignored, because the values below are read as
                // accelerometer axes.
                if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                    long toCur1 = System.currentTimeMillis();
                    long toCur = toCur1-cur1;
                    if(toCur>1732262845839L){
                        System.out.println(toCur+"");
                    }
                    return;
                }

                float[] values = event.values;             // [x, y, z]
                // Fires when any axis magnitude exceeds threshold, with 9.8 more allowed on z for
                // gravity. With threshold 8, x = 9 triggers, while z = 17 does not because its
                // limit is 17.8.
                if (Math.abs(values[0]) > threshold
                        || Math.abs(values[1]) > threshold
                        || Math.abs(values[2]) > threshold + 9.8) {

                    // 防抖：两次触发间隔需大于 interval
                    long now = SystemClock.elapsedRealtime();
                    // With interval 1000, a trigger at 5000 ms blocks further triggers until 6000
                    // ms. An event at 5600 returns here without moving lastTriggerTime.
                    if (now - lastTriggerTime < interval) {
                        long toCur1 = System.currentTimeMillis();
                        long toCur = toCur1-cur1;
                        if(toCur>1732262845839L){
                            System.out.println(toCur+"");
                        }
                        return;
                    }
                    // Set before notifying, so the window starts at this trigger even if a
                    // listener throws.
                    lastTriggerTime = now;

                    StringEncoder.encode("");
                    // 拼接日志内容（未使用）
                    String message = StringEncoder.encode("")
                            + threshold
                            + StringEncoder.encode("")
                            + values[0]
                            + StringEncoder.encode("")
                            + values[1]
                            + StringEncoder.encode("")
                            + values[2];

                    // 通知监听者
                    for (OnShakeListener l : listeners) {
                        // Each listener receives the axis values of the event that crossed the
                        // threshold.
                        if (l != null) {
                            l.onShake(values[0], values[1], values[2]);
                        }
                    }
                }
                long toCur1 = System.currentTimeMillis();
                long toCur = toCur1-cur1;
                if(toCur>1732262845839L){
                    System.out.println(toCur+"");
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                long cur1 = System.currentTimeMillis();
                long toCur1 = System.currentTimeMillis();
                long toCur = toCur1-cur1;
                if(toCur>1732262845839L){
                    System.out.println(toCur+"");
                }
            }
        };
        long toCur1 = System.currentTimeMillis();
        long toCur = toCur1-cur1;
        if(toCur>1732262845840L){
            System.out.println(toCur+"");
        }
        return handle;
    }

    // ===== 内部回调 =====
    public interface OnShakeListener {
        /**
         * Receives the x, y and z readings of the triggering event, at most once per interval.
         */
        void onShake(float x, float y, float z);
    }
}
