/*
 * Shows a three-column grid of tabs and five tool buttons, and carries out every tap only after an
 * ad has been shown. A tap only records the choice (a button id in pendingViewId, or a tab and its
 * position) and calls showAd. When onFragmentShow fires afterwards, the recorded choice runs: a
 * button opens its tool activity, while a tab shows a loading state for two seconds, then sets con
 * = 1 on its row and shows a success tip. The view binder fills the annotated fields and routes
 * the five buttons to onClick.
 */
package wifi.twenty.jsix.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import wifi.twenty.jsix.activty.CompassActivity;
import wifi.twenty.jsix.activty.GradienterActivity;
import wifi.twenty.jsix.activty.IPActivity;
import wifi.twenty.jsix.activty.PasswordActivtiy;
import wifi.twenty.jsix.activty.ShouDianTongActivity;
import wifi.twenty.jsix.ad.AdFragment;
import wifi.twenty.jsix.adapter.TabAdapter;
import wifi.twenty.jsix.decoration.SpaceItemDecoration;
import wifi.twenty.jsix.entity.TabModel;
import wifi.wangeng.jsix.R;

public class ToolFrament extends AdFragment {
    @BindView(R.id.tabList)
    RecyclerView tabList;

    @BindView(R.id.ip)
    QMUIAlphaImageButton ip;

    @BindView(R.id.compass)
    QMUIAlphaImageButton compass;

    @BindView(R.id.level)
    QMUIAlphaImageButton level;

    @BindView(R.id.flash)
    QMUIAlphaImageButton flash;

    @BindView(R.id.password)
    QMUIAlphaImageButton password;

    @BindView(R.id.iv_npc)
    ImageView ivNpc;
    private TabAdapter adapter;
    /**
     * Tab chosen by the last item tap; cleared as soon as its delayed update has been scheduled.
     */
    private TabModel selectedTab;
    /**
     * Id of the last tapped tool button, or -1 when none is waiting.
     */
    private int pendingViewId = -1;
    /**
     * Position of the last tapped tab. It is read when the delayed update runs, not when it is
     * scheduled, so a newer tap within the two seconds moves the update to the newer row.
     */
    private int selectedPosition = -1;
    /**
     * Runs the delayed tab update, so that it can be dropped with the view.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initData() {
        tabList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density.
        tabList.addItemDecoration(new SpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 16), QMUIDisplayHelper.dp2px(getContext(), 12)));

        adapter = new TabAdapter(TabModel.getData());
        tabList.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            selectedPosition = position;
            selectedTab = adapter.getItem(position);
            // Only records the choice; the tab is handled in onFragmentShow once the ad step is
            // over.
            showAd();
        });
    }

    @OnClick({R.id.compass, R.id.ip, R.id.password, R.id.flash, R.id.level,})
    public void onClick(View view) {
        pendingViewId = view.getId();
        showAd();
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // Posted to the list's message queue, so the recorded choice runs on a later pass of the
        // main loop rather than inside onFragmentShow itself.
        tabList.post(() -> {
            // A pending button takes priority over a selected tab. The tab is taken once, so a
            // later show with no click runs neither branch.
            if (pendingViewId != -1) {
                switch (pendingViewId) {
                    case R.id.compass:
                        startActivity(new Intent(getContext(), CompassActivity.class));
                        break;
                    case R.id.password:
                        startActivity(new Intent(getContext(), PasswordActivtiy.class));
                        break;
                    case R.id.ip:
                        startActivity(new Intent(getContext(), IPActivity.class));
                        break;
                    case R.id.level:
                        startActivity(new Intent(getContext(), GradienterActivity.class));
                        break;
                    case R.id.flash:
                        startActivity(new Intent(getContext(), ShouDianTongActivity.class));
                        break;
                }
            } else if (selectedTab != null) {
                final TabModel tab = selectedTab;
                selectedTab = null;
                showLoading("");
                handler.postDelayed(() -> {
                    hideLoading();
                    // Marks the stored item and redraws only that row; 2000 ms is the fixed
                    // loading time.
                    adapter.getItems().get(selectedPosition).con = 1;
                    adapter.notifyItemChanged(selectedPosition);
                    showSuccessTip(tabList, tab.title + "正常");
                }, 2000);
            }
            // Reset on every show, even when no button was waiting, so each button tap is acted on
            // once.
            pendingViewId = -1;
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

}
