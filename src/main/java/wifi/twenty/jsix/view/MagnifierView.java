/*
 * Shows a live camera preview on a TextureView and refocuses when the user touches it. The camera
 * is opened elsewhere and passed in. Once the texture is ready, the view sets auto focus and an
 * orientation of 90 degrees in portrait or 0 in landscape, then starts the preview on that
 * texture. setFrozen turns off touch refocusing and leaves the preview alone.
 */
package wifi.twenty.jsix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.TextureView;

@SuppressLint("ViewConstructor,ClickableViewAccessibility")
public class MagnifierView extends TextureView implements TextureView.SurfaceTextureListener {

    private final Camera camera;
    private boolean frozen;

    public MagnifierView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Changes to this parameters object take effect only once setParameters is called below,
        // before the preview starts.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        int degrees = 0;
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            degrees = 90;
            parameters.set("orientation", "portrait");
        } else {
            parameters.set("orientation", "landscape");
        }
        camera.setDisplayOrientation(degrees);
        parameters.setRotation(degrees);

        camera.setParameters(parameters);
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself; the camera
        // preview is not stopped here either.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while frozen lets the touch pass on to other handlers.
        if (camera == null || frozen) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {// 按下的时候才自动对焦
            try {
                camera.autoFocus(null);    //重新对焦
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture, though
        // only ACTION_DOWN triggers focusing.
        return true;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }
}
