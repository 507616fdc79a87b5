/*
 * Base of the app's fragments. onAttach keeps the context and the host activity, and onCreateView
 * inflates the subclass's layout and binds its fields through ButterKnife. onViewCreated then
 * calls initViews and initData in that order, so both can use the bound views. The class also
 * keeps at most one loading dialog and shows short tips that close themselves.
 */
package wifi.twenty.jsix.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutId(), binds it through the fragment's X_ViewBinding, then runs initViews and
 * initData. Also shows the loading dialog and the short tips.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Both are set in onAttach, so they are ready by the time initViews and initData run.
     */
    protected Context context;
    protected Activity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initViews() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to happen before initViews and initData, since both use the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    protected void showLoading(String msg) {
        // Closing any open dialog first means loadingDialog always points at the only one showing.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog is open, so calling it twice in a row is harmless.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    protected void showSuccessTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg);
    }

    protected void showNormalTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, msg);
    }

    private void showTip(View view, int iconType, String msg) {
        final QMUITipDialog tip = new QMUITipDialog.Builder(getContext())
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tip.show();
        // The tip closes itself 1.5 s later through the given view's message queue. It is never
        // stored, so hideLoading does not close it.
        view.postDelayed(tip::dismiss, 1500);
    }
}
