/*
 * Binds IpFragment's top bar, result text and IP input from the inflated view, and sends taps on
 * the start view to onClick through a debouncing listener. unbind clears the three fields and
 * throws if it is called twice.
 */
package wifi.twenty.jsix.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.wangeng.jsix.R;

public class IpFragment_ViewBinding implements Unbinder {
    private IpFragment target;

    public IpFragment_ViewBinding(IpFragment target, View source) {
        this.target = target;
        target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
        target.queryResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'queryResult'", TextView.class);
        target.etIp = Utils.findRequiredViewAsType(source, R.id.etIp, "field 'etIp'", EditText.class);
        View view;
        // The start view gets only a click listener, with no field, yet a missing start id still
        // fails binding because the lookup is required.
        view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topBarLayout = null;
        target.queryResult = null;
        target.etIp = null;
    }
}
