/*
 * Turns the torch of the first listed camera on or off from a single button. torchOn tracks the
 * state, and the button is relabelled after each change.
 */
package wifi.twenty.jsix.activty;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Flashlight: each tap turns the first camera's torch on or off.
 */
public class ShouDianTongActivity extends AppCompatActivity {

    private boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText("打开手电筒");
        button.setOnClickListener(v -> {
            CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            try {
                // torchOn flips only after setTorchMode returns, so a failed call leaves the state
                // and the label as they were. An empty camera list throws
                // ArrayIndexOutOfBoundsException, which is caught here as a RuntimeException.
                cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], !torchOn);
                torchOn = !torchOn;
                button.setText(torchOn ? "关闭手电筒" : "打开手电筒");
            } catch (CameraAccessException | RuntimeException e) {
                Toast.makeText(this, "无法打开闪光灯", Toast.LENGTH_SHORT).show();
            }
        });
        setContentView(button);
    }
}
