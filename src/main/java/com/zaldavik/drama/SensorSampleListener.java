package com.zaldavik.drama;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

/**
 * Keeps the readings SensorDataCollector samples: each accelerometer and gyroscope reading (x, y, z),
 * and the latest pressure with the altitude it gives.
 */
public final class SensorSampleListener implements SensorEventListener {
    public final List<float[]> accelSamples;
    public final List<float[]> gyroSamples;
    public final float[] latestAltitude;
    public final float[] latestPressure;

    public SensorSampleListener(List<float[]> accelSamples, List<float[]> gyroSamples, float[] latestAltitude, float[] latestPressure) {
        this.accelSamples = accelSamples;
        this.gyroSamples = gyroSamples;
        this.latestAltitude = latestAltitude;
        this.latestPressure = latestPressure;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accelSamples.add(new float[]{event.values[0], event.values[1], event.values[2]});
                break;
            case Sensor.TYPE_GYROSCOPE:
                gyroSamples.add(new float[]{event.values[0], event.values[1], event.values[2]});
                break;
            case Sensor.TYPE_PRESSURE:
                latestPressure[0] = event.values[0];
                latestAltitude[0] = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, event.values[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
