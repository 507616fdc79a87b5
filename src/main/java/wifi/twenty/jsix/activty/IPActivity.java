/*
 * Shows IpFragment over the whole content area; the activity has no views of its own.
 */
package wifi.twenty.jsix.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import wifi.twenty.jsix.fragment.IpFragment;

/**
 * Hosts the IP lookup screen.
 */
public class IPActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new IpFragment()).commit();
        }
    }
}
