// Stand-in for the ad step: no ad SDK ships, so it shows nothing and goes straight on.
package wifi.twenty.jsix.ad;

import wifi.twenty.jsix.base.BaseFragment;

/**
 * showAd() leads to onFragmentShow() and requestClick() to handleClick(); both hooks do nothing
 * by default.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Calls onFragmentShow at once on the caller's thread; subclasses put their show-time work
     * there.
     */
    protected void showAd() {
        onFragmentShow();
    }

    /**
     * Goes straight through to handleClick, which subclasses override.
     */
    protected void requestClick() {
        handleClick();
    }

    protected void onFragmentShow() {
    }

    protected void handleClick() {
    }
}
