/*
 * Shows the device's heading as whole degrees in one large centred TextView. onResume registers
 * this activity for rotation vector events at UI rate and onPause unregisters it, so readings
 * arrive only while the screen is in front. Each event becomes a rotation matrix and then azimuth,
 * pitch and roll, and only the azimuth is shown.
 */
package wifi.twenty.jsix.activty;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Compass: the heading in degrees, read from the rotation vector sensor.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private TextView heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        heading = new TextView(this);
        heading.setGravity(Gravity.CENTER);
        heading.setTextSize(48);
        setContentView(heading);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // New arrays are made on each event: nine floats give getRotationMatrixFromVector a 3x3
        // matrix, and getOrientation writes the azimuth into orientation[0] in radians, from -π to
        // π.
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // Adding 360 before the modulo moves the negative half of the range into 0..359, so -90°
        // shows as 270. Rounding comes first, so 359.6 rounds to 360 and wraps to 0.
        long degrees = Math.round(Math.toDegrees(orientation[0]) + 360) % 360;
        heading.setText(degrees + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
