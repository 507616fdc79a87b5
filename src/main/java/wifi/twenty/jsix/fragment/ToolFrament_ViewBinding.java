/*
 * Connects ToolFrament to its inflated layout. Each annotated field is looked up by id, checked
 * against its expected type and assigned on the fragment, and each of the five tool buttons gets a
 * debouncing click listener that forwards to ToolFrament.onClick. unbind reverses this by nulling
 * every field and the stored target, and a second call throws.
 */
package wifi.twenty.jsix.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import wifi.wangeng.jsix.R;

public class ToolFrament_ViewBinding implements Unbinder {
    private ToolFrament target;

    public ToolFrament_ViewBinding(ToolFrament target, View view) {
        this.target = target;
        // The description string names the field in the error raised when the id is missing from
        // the layout or the view has a different type.
        target.tabList = Utils.findRequiredViewAsType(view, R.id.tabList, "field 'tabList'",RecyclerView.class);
        View view1;
        view1 = Utils.findRequiredView(view, R.id.ip, "field 'ip' and method 'onClick'");
        target.ip = Utils.castView(view1, R.id.ip, "field 'ip'", QMUIAlphaImageButton.class);
        // DebouncingOnClickListener ignores further clicks until a re-enable message posted by the
        // first click has run, so a quick double tap calls onClick once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.compass, "field 'compass' and method 'onClick'");
        target.compass = Utils.castView(view1, R.id.compass, "field 'compass'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.level, "field 'level' and method 'onClick'");
        target.level = Utils.castView(view1, R.id.level, "field 'level'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.flash, "field 'flash' and method 'onClick'");
        target.flash = Utils.castView(view1, R.id.flash, "field 'flash'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.password, "field 'password' and method 'onClick'");
        target.password = Utils.castView(view1, R.id.password, "field 'password'", QMUIAlphaImageButton.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ivNpc = Utils.findRequiredViewAsType(view, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
    }

    @Override
    public void unbind() {
        ToolFrament target = this.target;
        // A second unbind is treated as a programming error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the old views be released while the fragment instance stays
        // alive.
        target.tabList = null;
        target.ip = null;
        target.compass = null;
        target.level = null;
        target.flash = null;
        target.password = null;
        target.ivNpc = null;
    }
}
