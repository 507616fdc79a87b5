/*
 * Hosts the bottom tabs. The three fragments are created with the activity and all added to one
 * container in a single transaction. From then on the RadioGroup listener only changes which one
 * is visible, so each fragment keeps its views and state across tab switches.
 */
package wifi.twenty.jsix.activty;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import wifi.twenty.jsix.fragment.HomeFragment;
import wifi.twenty.jsix.fragment.TestFragment;
import wifi.twenty.jsix.fragment.ToolFrament;
import wifi.wangeng.jsix.R;

/**
 * The launcher: home, tools and test behind three bottom tabs.
 */
public class MainActivity extends AppCompatActivity {

    private final Fragment[] fragments = {new HomeFragment(), new ToolFrament(), new TestFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Home starts visible and the other two start hidden, which matches the first tab.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragments[0])
                .add(R.id.container, fragments[1]).hide(fragments[1])
                .add(R.id.container, fragments[2]).hide(fragments[2])
                .commit();
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            // tabTool maps to 1 and tabTest to 2; any other checked id, the home tab included,
            // falls back to 0.
            int index = checkedId == R.id.tabTool ? 1 : checkedId == R.id.tabTest ? 2 : 0;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Each commit shows exactly one fragment and hides every other one in the same
            // transaction.
            for (int i = 0; i < fragments.length; i++) {
                if (i == index) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commit();
        });
    }
}
