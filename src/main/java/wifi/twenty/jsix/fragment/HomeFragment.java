/*
 * Hosts a two-page pager whose pages are a SignalFragment and a SafeFrament, with swiping turned
 * off so that in this code only the two image buttons change the page. initData builds the pages,
 * then after a 2000 ms delay slides the left and top images in over 2000 ms each. onClick swaps
 * the buttons' selected and normal icons and jumps straight to the matching page.
 */
package wifi.twenty.jsix.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import wifi.twenty.jsix.ad.AdFragment;
import wifi.twenty.jsix.base.BaseFragment;
import wifi.wangeng.jsix.R;

public class HomeFragment extends AdFragment {

    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.btn1)
    ImageView btn1;
    @BindView(R.id.btn2)
    ImageView btn2;
    /**
     * Page list handed to HomePagerAdapter; its order fixes the page indexes, with 0 for
     * SignalFragment and 1 for SafeFrament.
     */
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new SignalFragment());
        fragments.add(new SafeFrament());

        // The child fragment manager keeps the pages nested under this fragment.
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments);

        pager.setAdapter(pagerAdapter);
        // With swiping off, setCurrentItem in onClick is the only page change made in this code.
        pager.setSwipeable(false);
    }


    /**
     * 从右侧进入
     */
    private void showFromRight(final View view) {

        // Runs a 2000 ms slide in from the right edge; the end callback sets the view VISIBLE so
        // it stays shown once the slide finishes.
        QMUIViewHelper.slideIn(view
                , 2000
                , new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                , true
                , QMUIDirection.RIGHT_TO_LEFT);
    }


    /**
     * 从顶部进入
     */
    private void showFromTop(final View view) {

        // Same as showFromRight, except that the view slides down from the top.
        QMUIViewHelper.slideIn(view
                , 2000
                , new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                , true
                , QMUIDirection.TOP_TO_BOTTOM);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        initFragments();

        // Both slides start together 2000 ms after setup and each lasts 2000 ms, so both images
        // are fully in place about 4000 ms after initData runs.
        ivTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                showFromRight(ivLeft);
                showFromTop(ivTop);
            }
        },2000);
    }

    @OnClick
    public void onClick(View v) {
        // One icon is set to _sel and the other to _nor, so exactly one button looks selected.
        // Each button passes its own page index to pager.setCurrentItem.
        switch (v.getId()) {
            case R.id.btn1:
                btn1.setImageResource(R.mipmap.btn1_sel);
                btn2.setImageResource(R.mipmap.btn2_nor);
                // Passing false switches the page at once, without a smooth scroll.
                pager.setCurrentItem(0, false);
                break;
            case R.id.btn2:
                btn1.setImageResource(R.mipmap.btn1_nor);
                btn2.setImageResource(R.mipmap.btn2_sel);
                pager.setCurrentItem(1, false);
                break;
        }
    }

    private class HomePagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        /**
         * Keeps the caller's list itself, not a copy, so getCount and getItem read the same list
         * that HomeFragment built.
         */
        public HomePagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance on every call rather than creating a new fragment.
            return fragments.get(position);
        }
    }
}
