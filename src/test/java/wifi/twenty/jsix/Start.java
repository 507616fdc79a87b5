/*
 * Renders MainActivity off-device and saves a picture of it. setup() takes the activity to a
 * visible, laid-out window, its decor view is drawn into an ARGB bitmap of the same size, and the
 * bitmap is written out as a PNG.
 */
package wifi.twenty.jsix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import wifi.twenty.jsix.activty.MainActivity;

/**
 * The start: builds MainActivity in Robolectric, the app's host here, and saves its screen to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() having laid the
        // window out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws. NATIVE graphics mode
        // is what makes the draw fill the bitmap with real pixels.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
