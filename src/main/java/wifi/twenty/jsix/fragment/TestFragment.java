/*
 * Shows four buttons that each open a media picker (one picture, up to nine pictures, up to nine
 * videos or up to nine audio files) through a single launcher, and reports the pick as a tip
 * anchored on the top bar. The launcher is registered in onAttach, before any view exists. Each
 * button builds a fresh parameter object tagged with a request code from 1 to 4, and the shared
 * result callback switches on that code to choose the message. Views are found through a
 * per-fragment id cache that is emptied in onDestroyView, so a recreated layout never reuses views
 * from the old one.
 */
package wifi.twenty.jsix.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.HashMap;

import wifi.twenty.jsix.base.BaseFragment;
import wifi.wangeng.jsix.R;

public final class TestFragment extends BaseFragment {
    /**
     * Maps view ids to views already found in the current layout; created lazily on the first
     * lookup.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Shared by all four buttons; the request code set on each parameter is what tells the
     * callback which button started the pick.
     */
    private ActivityResultLauncher<PickerMediaParameter> mediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findCachedView(R.id.topBar)).setTitle(R.string.app_name);

        ((Button) findCachedView(R.id.pickSingleImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is assigned only in onAttach, so before that it is null and the click
                // does nothing.
                ActivityResultLauncher mediaLauncher = getMediaLauncher(TestFragment.this);
                if (mediaLauncher != null) {
                    PickerMediaParameter type = new PickerMediaParameter();
                    type.picture();
                    // Request code 1 makes the callback show the path of the first picked item
                    // rather than a count.
                    type.requestCode(1);
                    mediaLauncher.launch(type);
                }
            }
        });
        ((Button) findCachedView(R.id.pickImages)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher mediaLauncher = getMediaLauncher(TestFragment.this);
                if (mediaLauncher != null) {

                    PickerMediaParameter type = new PickerMediaParameter();
                    type.picture();
                    // Allows up to nine pictures; code 2 makes the callback report how many were
                    // picked.
                    type.max(9);
                    type.requestCode(2);
                    mediaLauncher.launch(type);
                }
            }
        });
        ((Button) findCachedView(R.id.pickVideos)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher mediaLauncher = getMediaLauncher(TestFragment.this);
                if (mediaLauncher != null) {

                    PickerMediaParameter type = new PickerMediaParameter();
                    type.video();
                    type.max(9);
                    type.requestCode(3);
                    mediaLauncher.launch(type);
                }
            }
        });
        ((Button) findCachedView(R.id.pickAudios)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher mediaLauncher = getMediaLauncher(TestFragment.this);
                if (mediaLauncher != null) {

                    PickerMediaParameter type = new PickerMediaParameter();
                    type.audio();
                    type.max(9);
                    type.requestCode(4);
                    mediaLauncher.launch(type);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach because the Activity Result API requires registration during
        // initialization; registering after the fragment has started throws IllegalStateException.
        this.mediaLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult it) {
                // A cancelled pick leaves isPicked false and shows nothing; a request code outside
                // 1 to 4 also falls through the switch silently.
                if (it.isPicked()) {
                    switch(it.getRequestCode()) {
                        case 1:
                            // Reads element 0, so this relies on the result list holding at least
                            // one item whenever isPicked is true.
                            showPickResult(TestFragment.this, findCachedView(R.id.topBar), it.getResultData().get(0).getPath());
                            break;
                        case 2:
                            // The message is the fixed prefix, then the list size, then the unit
                            // word, so three picked pictures give the count 3 in the middle.
                            showPickResult(TestFragment.this, findCachedView(R.id.topBar), "选择了" + it.getResultData().size() + "张图片");
                            break;
                        case 3:
                            showPickResult(TestFragment.this, findCachedView(R.id.topBar), "选择了" + it.getResultData().size() + "个视频");
                            break;
                        case 4:
                            showPickResult(TestFragment.this, findCachedView(R.id.topBar), "选择了" + it.getResultData().size() + "个音频");
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that, once the view is recreated, lookups go to the new layout
        // instead of returning detached views.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns null while the fragment has no view, without caching anything, so a call before
     * onCreateView or after onDestroyView leaves the cache unchanged. A null from findViewById is
     * stored, but since get then returns null again, the next call simply repeats the lookup.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final ActivityResultLauncher getMediaLauncher(TestFragment fragment) {
        return fragment.mediaLauncher;
    }

    /**
     * Forwards the anchor view and text to the base class tip; the result callback always anchors
     * on the top bar.
     */
    public static final void showPickResult(TestFragment fragment, View view, String msg) {
        fragment.showNormalTip(view, msg);
    }
}
