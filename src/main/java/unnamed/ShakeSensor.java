/*
 * Gyroscope listener that forwards large readings to a ProgressCallback as whole degrees per
 * second. Only a WeakReference to the context is kept. The listener does not register itself, so a
 * caller must register it with a SensorManager before any event arrives.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

/**
 * 陀螺仪监听：角速度超过阈值时回调（度/秒）
 */
public class ShakeSensor implements SensorEventListener {
    /** 角速度阈值，弧度/秒 */
    public static final float THRESHOLD = 1.5f;

    public WeakReference<Context> contextRef;
    public SensorManager sensorManager;
    public final ProgressCallback callback;

    public ShakeSensor(Context context, ProgressCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    public static ShakeSensor create(Context context, ProgressCallback callback) {
        return new ShakeSensor(context, callback);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // An event whose sensor is null still passes through; only a known non-gyroscope sensor is
        // dropped.
        if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Each axis is compared in raw radians per second, and one axis over 1.5 is enough. For
        // example, x = 2.0 converts to 114.59 degrees and is passed as 114 after truncation toward
        // zero; y and z are converted and passed as well, even when they are small.
        if (Math.abs(x) > THRESHOLD || Math.abs(y) > THRESHOLD || Math.abs(z) > THRESHOLD) {
            callback.onProgress((int) Math.toDegrees(x), (int) Math.toDegrees(y), (int) Math.toDegrees(z));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
