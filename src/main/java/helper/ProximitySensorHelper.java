package helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.renmeza.module_base.MyApplication;

/**
 * Reports the proximity sensor (0 = something near, e.g. the ear) while started.
 */
public class ProximitySensorHelper implements SensorEventListener {

    public interface ProximityListener {
        void onProximityChanged(float[] values);
    }

    private final ProximityListener listener;
    private SensorManager sensorManager;

    public ProximitySensorHelper(ProximityListener listener) {
        this.listener = listener;
    }

    public void start() {
        // The application context is used, so the helper holds no activity.
        sensorManager = (SensorManager) MyApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        // If there is no sensor service or no proximity sensor, nothing is registered and no
        // events arrive. No error is raised either.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            // Before start this does nothing.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The raw values are passed on. values[0] is the distance, and many sensors report only 0
        // or their maximum range.
        listener.onProximityChanged(event.values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
