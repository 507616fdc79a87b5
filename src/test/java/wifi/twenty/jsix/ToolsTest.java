/*
 * Exercises the tools tab of MainActivity and each tool screen under Robolectric. The tab tests
 * click through AppTest's helpers and then read the started intents, adapter items and dialogs.
 * The screen tests build an activity directly, take its content view with content(), and drive it
 * with sensor events, camera state or taps through Robolectric's shadows. Sensors and cameras are
 * added to the shared system services before the activity is built, so they are already present
 * when it starts.
 */
package wifi.twenty.jsix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wifi.twenty.jsix.AppTest.click;
import static wifi.twenty.jsix.AppTest.idle;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import wifi.twenty.jsix.activty.CompassActivity;
import wifi.twenty.jsix.activty.GradienterActivity;
import wifi.twenty.jsix.activty.IPActivity;
import wifi.twenty.jsix.activty.MainActivity;
import wifi.twenty.jsix.activty.PasswordActivtiy;
import wifi.twenty.jsix.activty.ShouDianTongActivity;
import wifi.twenty.jsix.adapter.TabAdapter;
import wifi.twenty.jsix.view.GradienterView;
import wifi.wangeng.jsix.R;

/**
 * The tools tab's buttons and check grid, and the tool screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void toolButtonsOpenTheirScreens() {
        MainActivity activity = AppTest.start();
        click(activity.findViewById(R.id.tabTool));
        int[] buttons = {R.id.ip, R.id.compass, R.id.level, R.id.flash, R.id.password};
        Class<?>[] screens = {IPActivity.class, CompassActivity.class, GradienterActivity.class,
                ShouDianTongActivity.class, PasswordActivtiy.class};
        for (int i = 0; i < buttons.length; i++) {
            click(activity.findViewById(buttons[i]));
            // getNextStartedActivity consumes the intent it returns, so each pass sees only its
            // own button's launch. A button that starts nothing yields null and fails here.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void checkGridItemTurnsNormalAfterLoading() {
        MainActivity activity = AppTest.start();
        click(activity.findViewById(R.id.tabTool));
        RecyclerView tabList = activity.findViewById(R.id.tabList);
        TabAdapter adapter = (TabAdapter) tabList.getAdapter();
        // Child 1 is the second grid item. Its con is 0 while the dialog shows and only becomes 1
        // after idle(2000); item 0 staying at 0 shows that only the tapped item changes.
        click(tabList.getChildAt(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, adapter.getItem(1).con);
        idle(2000);
        assertEquals(1, adapter.getItem(1).con);
        assertEquals(0, adapter.getItem(0).con);
        assertEquals("正常", ((TextView) tabList.getChildAt(1).findViewById(R.id.status)).getText().toString());
        assertTrue(AppTest.dialogText().contains(adapter.getItem(1).title + "正常"));
    }

    @Test
    public void leavingDuringAGridCheckDropsItsUpdate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.tabTool));
        click(((RecyclerView) controller.get().findViewById(R.id.tabList)).getChildAt(1));
        // The activity is torn down while the check is still pending. The test has no assertion
        // and passes as long as running the pending work afterwards throws nothing.
        controller.pause().stop().destroy();
        idle(2000);
    }

    /** The view that a tool screen sets as its content. */
    static <T extends View> T content(Activity activity) {
        // The cast is unchecked: T comes from the caller's variable, so a mismatch shows up as a
        // ClassCastException at the call site. The first child of android.R.id.content is the view
        // given to setContentView.
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Gives the device a sensor of that type. */
    private static Sensor addSensor(int type) {
        // Called before the activity is built, so the sensor is already there when the activity
        // looks it up.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensorManager()).addSensor(sensor);
        return sensor;
    }

    private static SensorManager sensorManager() {
        // This is the same application service the activity gets, so events sent through its
        // shadow reach the activity's listeners.
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    @Test
    public void compassShowsTheHeading() {
        Sensor sensor = addSensor(Sensor.TYPE_ROTATION_VECTOR);
        TextView heading = content(Robolectric.buildActivity(CompassActivity.class).setup().get());
        // a quarter turn clockwise about the vertical axis
        float half = (float) Math.sin(Math.toRadians(-45));
        // A rotation vector holds the rotation axis times sin(θ/2). Here z = sin(−45°) ≈ −0.707
        // with x and y at 0, which is θ = −90° about the vertical axis and is expected to read as
        // a heading of 90°.
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{0, 0, half}).build());
        assertEquals("90°", heading.getText().toString());
    }

    @Test
    public void levelTakesRollAndPitchFromGravity() {
        Sensor sensor = addSensor(Sensor.TYPE_ACCELEROMETER);
        GradienterView level = content(Robolectric.buildActivity(GradienterActivity.class).setup().get());
        // right edge raised by 30 degrees
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{4.9f, 0, 8.49f}).build());
        // 4.9 and 8.49 are 9.8 × sin 30° and 9.8 × cos 30°, so gravity keeps its usual size and
        // atan(4.9 / 8.49) ≈ 0.524 rad. A y of 0 leaves pitch at 0, and both tolerances are in
        // radians.
        assertEquals(Math.toRadians(30), level.getRollAngle(), 0.01);
        assertEquals(0, level.getPitchAngle(), 0.01);
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOff() {
        CameraManager cameraManager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // Camera id 0 is registered before the screen is built so the screen has a camera to
        // switch. The two taps check that the torch toggles back off, not just that it turns on.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        View button = content(Robolectric.buildActivity(ShouDianTongActivity.class).setup().get());
        button.performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        button.performClick();
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void passwordChangesOnEachTap() {
        TextView password = content(Robolectric.buildActivity(PasswordActivtiy.class).setup().get());
        // Read before the tap so the test can tell that the tap replaced the text; after the tap
        // the text must be 12 characters long.
        String first = password.getText().toString();
        password.performClick();
        assertEquals(12, password.getText().length());
        assertNotEquals(first, password.getText().toString());
    }
}
