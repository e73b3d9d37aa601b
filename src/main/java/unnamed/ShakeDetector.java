/*
 * Watches the accelerometer and, when acceleration changes fast enough between samples, sends a
 * message through AppBootstrap2 and vibrates the device. One static instance is built lazily on
 * the application context. setListening counts its callers: the first enable registers the sensor
 * listener and the last disable unregisters it. Samples less than 100 ms apart are dropped, and a
 * shake within 1500 ms of the previous one is ignored.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;

public class ShakeDetector {
    
    private static final int TIME_THRESHOLD = 100;
    
	private static final int SHAKE_WAIT_TIME_MS = 1500;
	/**
	 * The scaled speed in onSensorChanged is compared against this value; setThreshold accepts
	 * only positive values.
	 */
	public static int threshold = 1500;
	private static final int VIBRATE_DURATION = 300;
	/**
	 * Paired by index with VIBRATE_AMPLITUDE: 75 ms at 64, then 150 ms at 255, then 75 ms at 64.
	 */
	private static final long[] VIBRATE_PATTERN = { 75, 150, 75 };
	private static final int[] VIBRATE_AMPLITUDE = { 64, 255, 64 };
	public static final String DECODED_TEXT = StringDecoder.decode("");

	public SensorManager sensorManager;
	public SensorEventListener listener;
	public final Vibrator vibrator;

	public float lastX;
	public float lastY;
	public float lastZ;
	public long lastSampleTime;
	
	public static long lastShakeTime = 0;

	public static ShakeDetector instance;
	/**
	 * Number of setListening(true) calls not yet matched by setListening(false).
	 */
	public static int refCount = 0;

	public ShakeDetector(Context context) {
		setupSensors(context);
		this.vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(""));
	}

	/**
	 * Two enables followed by one disable leave the sensor running at count 1. A disable at count
	 * 0 is ignored, so the count never goes negative.
	 */
	public static void setListening(boolean listen) {
		if (instance == null) {
			ensureInstance();
		}

		if (listen) {
			// Activate the listener
			if (refCount == 0) {
				instance.start();
			}
			refCount++;
			String message = StringDecoder.decode("") + refCount;
		} else if (refCount > 0) {
			// Deactivate the listener
			refCount--;
			if (refCount == 0) {
				instance.stop();
			}
			String message = StringDecoder.decode("") + refCount;
		}
	}

	public static void setThreshold(int value) {
		if (value > 0) {
			threshold = value;
		}
	}

	public static int getThreshold() {
		return threshold;
	}

	public static void ensureInstance() {
		if (instance == null) {
			instance = new ShakeDetector(Utils.getApp());
		}
	}

	public static boolean registered = false;

	public final void start() {
		// Repeated start calls do not register twice, and nothing happens if setupSensors got no
		// manager.
		if (registered || listener == null || sensorManager == null) {
			return;
		}
		registered = true;
		sensorManager.registerListener(
				listener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI
		);
	}

	public final void stop() {
		if (!registered || listener == null || sensorManager == null) {
			return;
		}
		registered = false;
		sensorManager.unregisterListener(listener);
	}

	public final void setupSensors(Context context) {
		SensorManager manager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
		sensorManager = manager;

		listener = new SensorEventListener() {
			@Override 
			public void onSensorChanged(SensorEvent event) {
				long nowTime = System.currentTimeMillis();
				long diffTime = nowTime - lastSampleTime;
				// Dropping samples under 100 ms also keeps diffTime at 100 or more, so the
				// division below never divides by zero.
				if (diffTime < TIME_THRESHOLD) {
					return;
				}
				lastSampleTime = nowTime;

				final float x = event.values[0];
				final float y = event.values[1];
				final float z = event.values[2];

				float deltaX = x - lastX;
				float deltaY = y - lastY;
				float deltaZ = z - lastZ;

				// Stored before the threshold check, so each delta compares two consecutive
				// processed samples.
				lastX = x;
				lastY = y;
				lastZ = z;

				// Change of acceleration per elapsed time, scaled for comparison with the threshold
				final double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000;
				// With deltas of 3, 4 and 0 over 100 ms, the speed is 5 / 100 * 10000 = 500, under
				// the default 1500. A change of magnitude 15 in 100 ms is needed to reach it.
				if (speed >= threshold) {
					long currentMs = System.currentTimeMillis();
					if (currentMs - lastShakeTime < SHAKE_WAIT_TIME_MS) {
						return;
					}
					StringDecoder.decode("");
					StringDecoder.decode("");
					AppBootstrap2.sendMessage(StringDecoder.decode(""), StringDecoder.decode(""));
					vibrateDevice();
					// Updated only after a shake fires, so readings dropped by the wait do not
					// extend it.
					lastShakeTime = currentMs;
					return;
				}
			}

			@Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
	}

	public final void vibrateDevice() {
		if (vibrator == null) {
			return;
		}
		// API 26 and later plays the amplitude waveform once (repeat -1); older devices get a
		// single 300 ms vibration.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator.vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, VIBRATE_AMPLITUDE, -1));
		} else {
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}
}
