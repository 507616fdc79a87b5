/*
 * Builds twelve-character passwords with a SecureRandom from a fixed alphabet and shows one in a
 * TextView. Each tap on the text replaces it with a new one.
 */
package wifi.twenty.jsix.activty;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

/**
 * Password generator: a new random password on each tap.
 */
public class PasswordActivtiy extends AppCompatActivity {

    /**
     * Holds 63 characters: letters without I, O, l and o, the digits 2 to 9, and seven symbols.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789!@#$%&*";
    private final SecureRandom random = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView password = new TextView(this);
        password.setGravity(Gravity.CENTER);
        password.setTextSize(28);
        password.setText(newPassword());
        password.setOnClickListener(v -> password.setText(newPassword()));
        setContentView(password);
    }

    private String newPassword() {
        StringBuilder builder = new StringBuilder();
        // Each character is drawn on its own with nextInt(63), so a character can repeat.
        for (int i = 0; i < 12; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
