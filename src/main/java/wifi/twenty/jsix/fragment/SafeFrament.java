/*
 * Shows a device, network or screen info list under three tab buttons and runs a timed visual
 * check over six status icons. Taps are stored in clickedView and handled in handleClick on the
 * main thread: the tabs move the selected state and submit a new list to the DeviceAdapter, with
 * the network tab waiting for fine location permission first. The start button toggles a detection
 * run whose icon updates and end timer are all queued on one Handler, so stopping or destroying
 * the view cancels them together.
 */
package wifi.twenty.jsix.fragment;

import android.Manifest;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import wifi.twenty.jsix.ad.AdFragment;
import wifi.twenty.jsix.adapter.DeviceAdapter;
import wifi.twenty.jsix.decoration.SpaceItemDecoration;
import wifi.twenty.jsix.util.PermissionHelper;
import wifi.twenty.jsix.util.StatusChecker;
import wifi.twenty.jsix.entity.HomeModel;
import wifi.wangeng.jsix.R;

public class SafeFrament extends AdFragment {

    /**
     * Every delayed icon swap and the detection timeout go through this one handler, so a single
     * removeCallbacksAndMessages(null) clears them all.
     */
    private Handler handler = new Handler();

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.btnDevice)
    QMUIAlphaImageButton btnDevice;
    @BindView(R.id.btnNet)
    QMUIAlphaImageButton btnNet;
    @BindView(R.id.btnScreen)
    QMUIAlphaImageButton btnScreen;
    @BindView(R.id.start)
    QMUIAlphaButton start;
    @BindView(R.id.zq1)
    ImageView zq1;
    @BindView(R.id.zq2)
    ImageView zq2;
    @BindView(R.id.zq3)
    ImageView zq3;
    @BindView(R.id.zq4)
    ImageView zq4;
    @BindView(R.id.zq5)
    ImageView zq5;
    @BindView(R.id.zq6)
    ImageView zq6;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.bg1)
    ImageView bg1;
    private DeviceAdapter adapter;

    /**
     * 开始检测
     */
    private boolean detecting;

    /**
     * 栏目按钮
     */
    private QMUIAlphaImageButton selectedButton;
    /**
     * Holds the last tapped view until the runnable posted by handleClick reads its id.
     */
    private View clickedView;
    /**
     * Each startRotateAnim call replaces animRunnable, so cancelling relies on
     * removeCallbacksAndMessages on the handler, not on these fields.
     */
    private Runnable animRunnable, timeoutRunnable;

    /**
     * 开始检测的动画效果
     */
    private void startRotateAnim(final ImageView iv, final int source, long time) {
        // The icon spins at once and the final image replaces the spin after time ms; for zq3 with
        // 6000, it spins for six seconds before check_stop_icon appears.
        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        iv.startAnimation(anim);

        animRunnable = new Runnable() {

            @Override
            public void run() {
                iv.clearAnimation();
                iv.setImageResource(source);
            }
        };
        handler.postDelayed(animRunnable, time);
    }

    /**
     * 选中设备总览
     */
    private void selectDeviceTab() {
        btnDevice.setSelected(true);
        btnNet.setSelected(false);
        btnScreen.setSelected(false);
        selectedButton = btnDevice;
    }

    /**
     * 重置图标
     */
    private void resetCheckIcons() {
        zq1.setImageResource(R.mipmap.check_start_icon);
        zq2.setImageResource(R.mipmap.check_start_icon);
        zq3.setImageResource(R.mipmap.check_start_icon);
        zq4.setImageResource(R.mipmap.check_start_icon);
        zq5.setImageResource(R.mipmap.check_start_icon);
        zq6.setImageResource(R.mipmap.check_start_icon);

        zq1.clearAnimation();
        zq2.clearAnimation();
        zq3.clearAnimation();
        zq4.clearAnimation();
        zq5.clearAnimation();
        zq6.clearAnimation();
    }

    private void initList() {
        adapter = new DeviceAdapter(HomeModel.getDevice());
        // A one-column grid lays the items out as a single vertical list.
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The dp values are converted to pixels for the current screen density before they are
        // passed.
        list.addItemDecoration(new SpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safe;
    }

    @Override
    protected void initData() {
        // selectDeviceTab must run first because it sets selectedButton, which every tab handler
        // calls setSelected(false) on; the list then starts with device data to match that tab.
        selectDeviceTab();
        resetCheckIcons();
        initList();
    }

    @OnClick
    public void onClick(View v) {

        clickedView = v;

        requestClick();
    }

    @Override
    protected void handleClick() {
        // Posting defers the tab and detection changes to a later pass on the main thread.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.btnDevice:
                            selectedButton.setSelected(false);
                            btnDevice.setSelected(true);
                            selectedButton = btnDevice;
                            topbar.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The list update is posted again, so it runs after the button
                                    // state change, on a later pass.
                                    adapter.submitList(HomeModel.getDevice());
                                }
                            });
                            break;
                        case R.id.btnNet:

                            // The tab selection and the network list change only inside onGranted;
                            // if that callback never runs, the previous tab stays selected.
                            PermissionHelper.request(requireActivity(), new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    selectedButton.setSelected(false);
                                    btnNet.setSelected(true);
                                    selectedButton = btnNet;
                                    topbar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.submitList(HomeModel.getNetwork(activity));
                                        }
                                    });
                                }
                            }, Manifest.permission.ACCESS_FINE_LOCATION);
                            break;
                        case R.id.btnScreen:
                            selectedButton.setSelected(false);
                            btnScreen.setSelected(true);
                            selectedButton = btnScreen;
                            topbar.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.submitList(HomeModel.getScreen(activity));
                                }
                            });
                            break;
                        case R.id.start:
                            // Because this toggles, a tap during a run goes to the else branch and
                            // stops it.
                            detecting = !detecting;
                            if (detecting) {
                                start.setText("结束检测");

                                // Only zq1 shows a real check: isNetworkNormal is read once at tap
                                // time and picks check_nor or check_unnor, while every other icon
                                // ends on check_stop_icon.
                                startRotateAnim(zq1, StatusChecker.isNetworkNormal(activity) ? R.mipmap
                                        .check_nor : R.mipmap.check_unnor, 2000);
                                startRotateAnim(zq2, R.mipmap.check_stop_icon, 4000);
                                startRotateAnim(zq3, R.mipmap.check_stop_icon, 6000);
                                startRotateAnim(zq4, R.mipmap.check_stop_icon, 8000);
                                startRotateAnim(zq5, R.mipmap.check_stop_icon, 10000);
                                // zq5 and zq6 both settle at 10000 ms, together with
                                // timeoutRunnable, so the icons finish at 2, 4, 6, 8 and 10
                                // seconds and the button text resets as the last two finish.
                                startRotateAnim(zq6, R.mipmap.check_stop_icon, 10000);

                                timeoutRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // detection finished, so the next tap starts a new one
                                        detecting = false;
                                        start.setText("一键检测");
                                    }
                                };
                                handler.postDelayed(timeoutRunnable, 10000);
                            } else {
                                detecting = false;
                                // Removing every queued message cancels pending icon swaps and the
                                // timeout; resetCheckIcons then stops any spinning and restores
                                // the start icons.
                                handler.removeCallbacksAndMessages(null);
                                resetCheckIcons();
                                start.setText("一键检测");
                            }

                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running detection ends with the view, so no queued runnable outlives it.
        detecting = false;
        handler.removeCallbacksAndMessages(null);
    }

}
