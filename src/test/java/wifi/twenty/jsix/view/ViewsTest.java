/*
 * Checks three custom views by calling their drawing and callback methods directly, which works
 * for the protected onDraw because this test sits in the views' own package. Recorder captures
 * every drawCircle and drawRect call, so a test can inspect the n-th shape drawn and its colour.
 * The magnifier test uses Robolectric's shadow camera to see which camera calls the view made.
 */
package wifi.twenty.jsix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import wifi.wangeng.jsix.R;

/**
 * What GradienterView and ProgressView draw, and how MagnifierView drives its
 * camera.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /** Keeps the circles and rectangles drawn on it: their coordinates, and their colours apart. */
    private static class Recorder extends Canvas {
        /**
         * The two lists grow together, so one index gives one call's coordinates and colour. Other
         * Canvas calls are not overridden and leave no entry, so indices count only circles and
         * rectangles.
         */
        final List<float[]> shapes = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            shapes.add(new float[]{cx, cy, radius});
            colors.add(paint.getColor());
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            shapes.add(new float[]{left, top, right, bottom});
            colors.add(paint.getColor());
        }
    }

    private static int exactly(int size) {
        // EXACTLY makes measure report this size whatever size the view would ask for.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void levelDotFollowsTheAnglesStaysInTheRingAndTurnsTiltColourAtTheCentre() {
        Context context = RuntimeEnvironment.getApplication();
        GradienterView view = new GradienterView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tiltColor, "#00FF00")
                .addAttribute(R.attr.fillColor, "#0000FF")
                .addAttribute(R.attr.outerRadius, "300px")
                .addAttribute(R.attr.dotRadius, "20px")
                .build());
        // The view is measured at 1000 × 1000, so the expected points below take the centre as
        // (500, 500).
        view.measure(exactly(1000), exactly(1000));

        // 90 degrees of roll or pitch move the dot by the outer radius
        view.setAngles(Math.PI / 8, -Math.PI / 16);
        Recorder canvas = new Recorder();
        view.onDraw(canvas);
        // π/8 is 22.5°, a quarter of 90°, so x = 500 + 300 / 4 = 575. −π/16 is −11.25°, so y = 500
        // − 37.5 = 462.5. Index 2, the third shape, is the dot, which keeps the fill colour while
        // it is off centre.
        assertEquals(575, canvas.shapes.get(2)[0], 0.5);
        assertEquals(462.5, canvas.shapes.get(2)[1], 0.5);
        assertEquals(20, canvas.shapes.get(2)[2], 0.01);
        assertEquals(Color.BLUE, (int) canvas.colors.get(2));

        // held inside the ring, less the dot's radius, in the same direction
        view.setAngles(Math.PI / 2, Math.PI / 2);
        canvas = new Recorder();
        view.onDraw(canvas);
        float[] dot = canvas.shapes.get(2);
        // Unclamped, the dot would sit at (800, 800), about 424 px from the centre. It is pulled
        // back to 300 − 20 = 280 px along the same diagonal, so x still equals y, at about 698.
        assertEquals(280, Math.hypot(dot[0] - 500, dot[1] - 500), 0.5);
        assertEquals(dot[0], dot[1], 0.01);

        view.setAngles(0, 0);
        canvas = new Recorder();
        view.onDraw(canvas);
        // At zero tilt, both the shape at index 1 and the dot switch to tiltColor.
        assertEquals(Color.GREEN, (int) canvas.colors.get(1));
        assertEquals(Color.GREEN, (int) canvas.colors.get(2));
    }

    @Test
    public void progressFillsItsPercentOfTheWidth() {
        ProgressView view = new ProgressView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 10);
        view.setColor(Color.GREEN);
        view.setProgress(35);
        Recorder canvas = new Recorder();
        view.onDraw(canvas);
        // For a rectangle, index 2 is its right edge: 35 % of the 200 px laid-out width is 70, and
        // the bottom is the full 10 px height.
        assertEquals(70, canvas.shapes.get(0)[2], 0.01);
        assertEquals(10, canvas.shapes.get(0)[3], 0.01);
        assertEquals(Color.GREEN, (int) canvas.colors.get(0));
    }

    @Test
    public void magnifierStartsTheFocusedPreviewAndRefocusesOnTouchUnlessFrozen() {
        Camera camera = Camera.open();
        MagnifierView view = new MagnifierView(RuntimeEnvironment.getApplication(), camera);
        // Called directly, as the system would call it once the texture is ready. Afterwards the
        // camera must be in auto focus, turned 90° and previewing.
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        assertEquals(Camera.Parameters.FOCUS_MODE_AUTO, camera.getParameters().getFocusMode());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertTrue(shadowOf(camera).isPreviewing());

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        view.setFrozen(true);
        // The same down event is used both times. While frozen, the view declines it and requests
        // no focus; once unfrozen, it consumes the event and requests auto focus.
        assertFalse(view.onTouchEvent(down));
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
        view.setFrozen(false);
        assertTrue(view.onTouchEvent(down));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
    }
}
