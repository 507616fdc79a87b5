/*
 * Wires SafeFrament's fields to the views in its inflated layout. The constructor looks each view
 * up by id, casts it to the field's type and assigns it, and gives each of the four buttons a
 * listener that passes the clicked view to target.onClick. It runs when BaseFragment's
 * ButterKnife.bind call reaches this class, so the fields are set before initViews. unbind undoes
 * the assignments.
 */
package wifi.twenty.jsix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.wangeng.jsix.R;

/**
 * Binds SafeFrament's views. The three tab buttons and start each go to the same onClick.
 */
public class SafeFrament_ViewBinding implements Unbinder {
    /**
     * Kept only for unbind, and null once unbinding is done.
     */
    private SafeFrament target;

    public SafeFrament_ViewBinding(SafeFrament target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // layout or the view has another type. The quoted text names the field in that message.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.zq1 = Utils.findRequiredViewAsType(source, R.id.zq1, "field 'zq1'", ImageView.class);
        target.zq2 = Utils.findRequiredViewAsType(source, R.id.zq2, "field 'zq2'", ImageView.class);
        target.zq3 = Utils.findRequiredViewAsType(source, R.id.zq3, "field 'zq3'", ImageView.class);
        target.zq4 = Utils.findRequiredViewAsType(source, R.id.zq4, "field 'zq4'", ImageView.class);
        target.zq5 = Utils.findRequiredViewAsType(source, R.id.zq5, "field 'zq5'", ImageView.class);
        target.zq6 = Utils.findRequiredViewAsType(source, R.id.zq6, "field 'zq6'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
        target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", ImageView.class);
        // One local is reused for the four clickable views. Each view is found once, cast into its
        // field, and then given its listener, so the field and the listener belong to the same
        // view object.
        View view;
        view = Utils.findRequiredView(source, R.id.btnDevice, "field 'btnDevice' and method 'onClick'");
        target.btnDevice = Utils.castView(view, R.id.btnDevice, "field 'btnDevice'", QMUIAlphaImageButton.class);
        // DebouncingOnClickListener lets one click through per frame across all such listeners, so
        // a quick double tap, or taps on two buttons in the same frame, give a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four buttons go to the same target.onClick, which receives the clicked view
                // and can tell the buttons apart by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNet, "field 'btnNet' and method 'onClick'");
        target.btnNet = Utils.castView(view, R.id.btnNet, "field 'btnNet'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnScreen, "field 'btnScreen' and method 'onClick'");
        target.btnScreen = Utils.castView(view, R.id.btnScreen, "field 'btnScreen'", QMUIAlphaImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", QMUIAlphaButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SafeFrament target = this.target;
        // this.target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Setting every field to null drops the fragment's references to the old view tree. The
        // click listeners stay attached to the views themselves.
        target.topbar = null;
        target.list = null;
        target.zq1 = null;
        target.zq2 = null;
        target.zq3 = null;
        target.zq4 = null;
        target.zq5 = null;
        target.zq6 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv01 = null;
        target.bg1 = null;
        target.btnDevice = null;
        target.btnNet = null;
        target.btnScreen = null;
        target.start = null;
    }
}
