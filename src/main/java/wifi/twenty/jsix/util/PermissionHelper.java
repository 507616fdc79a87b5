/*
 * Asks for runtime permissions through the activity's result registry and calls the callback only
 * once every permission is held. A denial never calls back and is not reported anywhere.
 */
package wifi.twenty.jsix.util;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Runs the callback when all the permissions are granted: at once when they already are, else
 * after the user grants them all.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void request(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // If no permissions are passed, granted stays true and the callback runs at once.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        // A one-slot array lets the result lambda reach the launcher, which exists only after
        // register returns. The launcher unregisters itself on its first result.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("permission",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // An empty result, as when the request is dismissed, or any false entry skips
                    // the callback.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    }
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
