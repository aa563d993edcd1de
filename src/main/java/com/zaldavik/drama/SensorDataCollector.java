/*
 * Samples the accelerometer, gyroscope, pressure and magnetic sensors on a private HandlerThread
 * for about half a second. It then condenses the accelerometer, gyroscope and pressure readings,
 * plus screen brightness, into a JSON summary with integer flag codes. The listener receives the
 * sample containers, and the calling thread reads them only after the latch wait. The finally
 * block unregisters the listener and stops the thread. The caller blocks for up to roughly 600 ms.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Briefly samples the motion and pressure sensors and reports the readings as JSON,
 * together with flag codes for missing or suspicious readings.
 */
public final class SensorDataCollector implements DataCollector {

    public final Context context;

    public SensorDataCollector(Context context) {
        this.context = context;
    }

    @Override
    public String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public SensorResult collectSensorData() {
        // Codes raised below: 60 for no sensor service or no accelerometer samples, 61 for no
        // gyroscope, 62 for no barometer, 63 when nearly every accelerometer sample is near zero,
        // and 64 for zero brightness.
        ArrayList<Integer> flags = new ArrayList<>();
        SensorManager sensorManager =
                (SensorManager) context.getSystemService(StringFog.decrypt("", ""));
        // Without a SensorManager nothing can be sampled, so it returns early with no data, an
        // error string, flag 60 and false.
        if (sensorManager == null) {
            flags.add(60);
            return new SensorResult(null, StringFog.decrypt("", ""), flags, false);
        }

        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Sensor barometer = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        Sensor magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // A missing accelerometer or magnetometer raises no flag here; only gyroscope and
        // barometer absence are flagged up front.
        if (gyroscope == null) flags.add(61);
        if (barometer == null) flags.add(62);

        // These containers go to the listener, which runs on the sensor thread, while this thread
        // reads them after the wait. NaN in the one-element arrays means nothing was stored.
        CopyOnWriteArrayList<float[]> accelSamples = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<float[]> gyroSamples = new CopyOnWriteArrayList<>();
        float[] latestAltitude = new float[]{Float.NaN};
        float[] latestPressure = new float[]{Float.NaN};

        CountDownLatch latch = new CountDownLatch(1);
        HandlerThread sensorThread = new HandlerThread(StringFog.decrypt("", ""));
        sensorThread.start();
        // Binding the Handler to the new thread's looper makes sensor events and the delayed
        // release task arrive there instead of on the calling thread.
        Handler handler = new Handler(sensorThread.getLooper());

        SensorSampleListener listener =
                new SensorSampleListener(accelSamples, gyroSamples, latestAltitude, latestPressure);

        try {
            if (accelerometer != null) {
                sensorManager.registerListener(listener, accelerometer,
                        SensorManager.SENSOR_DELAY_FASTEST, handler);
            }
            if (gyroscope != null) {
                sensorManager.registerListener(listener, gyroscope,
                        SensorManager.SENSOR_DELAY_FASTEST, handler);
            }
            if (barometer != null) {
                sensorManager.registerListener(listener, barometer,
                        SensorManager.SENSOR_DELAY_FASTEST, handler);
            }
            if (magnetometer != null) {
                sensorManager.registerListener(listener, magnetometer,
                        SensorManager.SENSOR_DELAY_FASTEST, handler);
            }

            // Sample for 500 ms; the posted task releases the latch
            handler.postDelayed(new TaskRunner2(latch, 21), 500);
            // The wait is capped at 600 ms, 100 ms past the posted delay, so a stalled sensor
            // thread cannot hold the caller indefinitely. The timeout result is ignored.
            latch.await(600, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt status for callers. Sampling then ends early with whatever
            // already arrived.
            Thread.currentThread().interrupt();
        } finally {
            // Runs on every path so events stop and the looper exits once messages already due are
            // handled.
            sensorManager.unregisterListener(listener);
            sensorThread.quitSafely();
        }

        // Accelerometer variance
        double accelVariance = computeVariance(accelSamples);

        // Share of accelerometer samples whose three axes are all close to zero
        float largeVibrationRatio = 0f;
        if (!accelSamples.isEmpty()) {
            int stillCount = 0;
            for (float[] sample : accelSamples) {
                float totalVibration = Math.abs(sample[0]) + Math.abs(sample[1]) + Math.abs(sample[2]);
                // Example: (0.01, -0.02, 0.01) sums to 0.04 and counts as still. (0.03, 0.02, 0.0)
                // sums to 0.05 and does not, because the test is strict.
                if (totalVibration < 0.05f) stillCount++;
            }
            // Float division: 46 still samples out of 50 gives 0.92, which exceeds 0.9 and raises
            // flag 63 below.
            largeVibrationRatio = (float) stillCount / accelSamples.size();
        }

        // Accelerometer present but no samples arrived
        if (accelSamples.isEmpty() && accelerometer != null) {
            flags.add(60);
        }
        if (largeVibrationRatio > 0.9f) {
            flags.add(63);
        }

        // Compute gyroscope variance
        double gyroVariance = computeVariance(gyroSamples);

        // Screen brightness as a fraction of 255 (0 is flagged)
        Float screenBrightness = null;
        try {
            // The -1 default leaves brightness null when the setting is missing, so the value is
            // omitted from the JSON rather than reported as 0.
            int brightness = Settings.System.getInt(context.getContentResolver(),
                    StringFog.decrypt("", ""), -1);
            if (brightness >= 0) {
                // Example: a stored 128 becomes 128 / 255 ≈ 0.502. Only a stored 0 yields exactly
                // 0.0 and flag 64.
                screenBrightness = brightness / 255.0f;
            }
        } catch (Exception ignored) {
        }
        if (screenBrightness != null && screenBrightness == 0.0f) {
            flags.add(64);
        }

        // Build the sensor summary JSON
        String barometerValue = barometer != null ? "true" : "false";
        // A NaN slot means no pressure reading arrived, so it maps to null and the key is left
        // out.
        Float pressure = Float.isNaN(latestPressure[0]) ? null : latestPressure[0];
        String encodedData;
        try {
            JSONObject sen = new JSONObject();
            sen.put(StringFog.decrypt("", ""), accelVariance);
            sen.put(StringFog.decrypt("", ""), gyroVariance);
            sen.put(StringFog.decrypt("", ""), largeVibrationRatio);
            if (screenBrightness != null) {
                sen.put(StringFog.decrypt("", ""), (double) screenBrightness);
            }
            sen.put(StringFog.decrypt("", ""), "true".equals(barometerValue));
            if (pressure != null) {
                sen.put(StringFog.decrypt("", ""), (double) pressure);
            }
            encodedData = sen.toString();
        } catch (Exception e) {
            // JSONObject.put throws JSONException for a NaN or infinite double, and the summary
            // then falls back to this fixed string.
            encodedData = StringFog.decrypt("", "");
        }
        // Data is returned without an error string, and the final argument is true exactly when no
        // flag was raised.
        return new SensorResult(encodedData, null, flags, flags.isEmpty());
    }

    /**
     * Mean of the per-axis variances of three-axis samples; 0 for fewer than two samples.
     */
    public static double computeVariance(CopyOnWriteArrayList<float[]> vectorSamples) {
        // With zero samples the mean would be 0/0 = NaN, and one sample has no spread, so both
        // cases return 0.
        if (vectorSamples.size() < 2) return 0.0;

        double sumVariance = 0.0;
        int axisCount = 3;
        for (int axis = 0; axis < axisCount; axis++) {
            double sum = 0.0;
            for (float[] sample : vectorSamples) {
                sum += sample[axis];
            }
            double mean = sum / vectorSamples.size();
            double varianceSum = 0.0;
            for (float[] sample : vectorSamples) {
                double diff = sample[axis] - mean;
                varianceSum += diff * diff;
            }
            // Population variance, dividing by n rather than n - 1. Example for one axis with
            // values 1 and 3: the mean is 2, the squared deviations are 1 and 1, and the variance
            // is 2 / 2 = 1.
            sumVariance += varianceSum / vectorSamples.size();
        }
        // Averages the three axes, so per-axis variances 1, 0 and 2 give 1.0. Each sample must
        // hold at least three values.
        return sumVariance / axisCount;
    }
}
