/*
 * Drives the level gauge from the accelerometer while the activity is resumed. Each event's three
 * gravity components become two tilt angles for GradienterView.setAngles, which does all the
 * drawing.
 */
package wifi.twenty.jsix.activty;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import wifi.twenty.jsix.view.GradienterView;
import wifi.wangeng.jsix.R;

/**
 * Level: feeds GradienterView the roll and pitch, in radians, that gravity gives.
 */
public class GradienterActivity extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private GradienterView gradienterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradienter);
        gradienterView = findViewById(R.id.level);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // atan2 of a side component over z gives the tilt about that axis. Lying flat (x = 0, y =
        // 0, z ≈ 9.8) gives 0 and 0, while x ≈ 9.8 with z = 0 gives π/2 for the first angle.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // The dot moves towards the raised edge, as a bubble does.
        gradienterView.setAngles(Math.atan2(x, z), Math.atan2(-y, z));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
