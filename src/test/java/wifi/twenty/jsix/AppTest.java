/*
 * Robolectric tests that drive MainActivity the way a user would. Taps go through performClick,
 * the main looper's clock is moved by hand to release delayed work, and results are read back from
 * view texts, image resource ids and adapter items. Shadowed WifiManager and ConnectivityManager
 * state and hand-built permission results set up what each test needs. Each test builds its own
 * activity through start.
 */
package wifi.twenty.jsix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;

import wifi.twenty.jsix.activty.MainActivity;
import wifi.twenty.jsix.entity.HomeModel;
import wifi.wangeng.jsix.R;

/**
 * The start, the home pages, the signal page and the check page, run from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup takes the activity through create, start and resume and makes it visible. idle(0) then
     * runs the tasks already posted, so the fragments added in onCreate have their views.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    /**
     * idleFor moves the main looper's clock forward by millis and runs every task due up to then.
     * For example, idle(2000) releases anything posted with a delay of up to 2 s.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A click can post follow-up work, such as fragment transactions, and idle(0) runs it before
     * the caller checks any views.
     */
    static void click(View view) {
        view.performClick();
        idle(0);
    }

    /**
     * Reads which resource the drawable was created from, so a test can tell which mipmap icon a
     * view shows.
     */
    static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the latest dialog's views, run together. */
    static String dialogText() {
        StringBuilder text = new StringBuilder();
        collectText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Walks the view tree depth first and appends each TextView's text in child order; other leaf
     * views add nothing.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Answers the last permission request the way the system does. */
    static void answerPermission(MainActivity activity, int grant) {
        // The two extras carry the names and results the system returns for a permission request.
        // The single value in grant applies to ACCESS_FINE_LOCATION only, so this helper fits
        // requests for that one permission.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant});
        // The answer is dispatched under the request code of the last permission request, so the
        // registered launcher takes it as its own result.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, data);
        idle(0);
    }

    @Test
    public void tabsSwitchBetweenHomeToolsAndTest() {
        MainActivity activity = start();
        // Each view belongs to one tab's fragment. isShown is false while an ancestor is hidden,
        // so it shows which fragment is visible.
        View home = activity.findViewById(R.id.pager), tools = activity.findViewById(R.id.tabList), test = activity.findViewById(R.id.pickImages);
        assertTrue(home.isShown() && !tools.isShown() && !test.isShown());
        click(activity.findViewById(R.id.tabTool));
        assertTrue(!home.isShown() && tools.isShown() && !test.isShown());
        click(activity.findViewById(R.id.tabTest));
        assertTrue(!home.isShown() && !tools.isShown() && test.isShown());
        click(activity.findViewById(R.id.tabHome));
        assertTrue(home.isShown());
    }

    @Test
    public void homeButtonsSwitchPagesAndIconsAndTheImagesSlideIn() {
        MainActivity activity = start();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.pager);
        View ivTop = activity.findViewById(R.id.iv_top), ivLeft = activity.findViewById(R.id.iv_left);
        // btn2 selects page 1 and swaps both buttons to the matching nor and sel icons; btn1
        // switches them back.
        click(activity.findViewById(R.id.btn2));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.mipmap.btn1_nor, imageOf(activity.findViewById(R.id.btn1)));
        assertEquals(R.mipmap.btn2_sel, imageOf(activity.findViewById(R.id.btn2)));
        click(activity.findViewById(R.id.btn1));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.mipmap.btn1_sel, imageOf(activity.findViewById(R.id.btn1)));
        assertEquals(R.mipmap.btn2_nor, imageOf(activity.findViewById(R.id.btn2)));

        // ivLeft stays invisible right after start and becomes visible, with a sliding animation,
        // once 2 s have passed.
        assertEquals(View.INVISIBLE, ivLeft.getVisibility());
        idle(2000);
        assertEquals(View.VISIBLE, ivLeft.getVisibility());
        assertTrue(ivLeft.getAnimation() instanceof TranslateAnimation);
        assertTrue(ivTop.getAnimation() instanceof TranslateAnimation);
    }

    @Test
    public void signalPageShowsTheWifiOrNotConnected() {
        // A fresh environment has no connection info, so the page shows 未连接WiFi.
        assertEquals("未连接WiFi", textOf(start(), R.id.wifiName));

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setRssi(-70);
        shadowOf(info).setNetworkId(1);
        // With 101 levels the shadow's calculateSignalLevel gives 0.5 × (101 − 1) = 50, so the
        // page shows 信号强度 50%.
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The info is set on the application's WifiManager, so the second activity built here
        // reads it.
        MainActivity activity = start();
        assertEquals("HomeNet", textOf(activity, R.id.wifiName));
        assertEquals("信号强度 50%", textOf(activity, R.id.strength));
    }

    @Test
    public void checkTabsFillTheListAndTheNetworkTabAsksForLocation() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.list);
        // The first item's name shows which list is loaded: 品牌 for the device, 分辨率 for the screen
        // and WiFi名称 for the network.
        BaseQuickAdapter<HomeModel, ?> adapter = (BaseQuickAdapter<HomeModel, ?>) list.getAdapter();
        assertEquals("品牌", adapter.getItem(0).name);
        click(activity.findViewById(R.id.btnScreen));
        assertEquals("分辨率", adapter.getItem(0).name);
        assertTrue(activity.findViewById(R.id.btnScreen).isSelected());

        // Denying the location request leaves the screen tab selected and keeps its list.
        click(activity.findViewById(R.id.btnNet));
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        assertTrue(activity.findViewById(R.id.btnScreen).isSelected());
        assertFalse(activity.findViewById(R.id.btnNet).isSelected());
        assertEquals("分辨率", adapter.getItem(0).name);

        // Granting on the second try selects the network tab and loads the Wi-Fi rows.
        click(activity.findViewById(R.id.btnNet));
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(activity.findViewById(R.id.btnNet).isSelected());
        assertEquals("WiFi名称", adapter.getItem(0).name);

        click(activity.findViewById(R.id.btnDevice));
        assertEquals("品牌", adapter.getItem(0).name);

        // once granted, the tab switches without asking again
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(activity.findViewById(R.id.btnNet));
        assertTrue(activity.findViewById(R.id.btnNet).isSelected());
        assertEquals("WiFi名称", adapter.getItem(0).name);
    }

    @Test
    public void oneKeyCheckSettlesInStagesAndASecondTapCancels() {
        Application app = RuntimeEnvironment.getApplication();
        // With no active network, the first check settles as abnormal and zq1 shows check_unnor.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = start();
        // Frames run only when the clock is moved, so the spinning icons don't move it themselves.
        ShadowChoreographer.setPaused(true);
        int[] icons = {R.id.zq1, R.id.zq2, R.id.zq3, R.id.zq4, R.id.zq5, R.id.zq6};
        click(activity.findViewById(R.id.start));
        // While a run is going, the button reads 结束检测 and the icons spin.
        assertEquals("结束检测", textOf(activity, R.id.start));
        assertTrue(activity.findViewById(R.id.zq6).getAnimation() != null);
        // The items settle one after another: after 2 s zq1 is done and zq2 spins, and after 4 s
        // zq2 is done and zq3 spins.
        idle(2000);
        assertEquals(R.mipmap.check_unnor, imageOf(activity.findViewById(R.id.zq1)));
        assertEquals(R.mipmap.check_start_icon, imageOf(activity.findViewById(R.id.zq2)));
        idle(2000);
        assertEquals(R.mipmap.check_stop_icon, imageOf(activity.findViewById(R.id.zq2)));
        assertEquals(R.mipmap.check_start_icon, imageOf(activity.findViewById(R.id.zq3)));
        idle(6000);
        // The loop starts at 1 because zq1 ended as check_unnor, not check_stop_icon.
        for (int i = 1; i < icons.length; i++) {
            assertEquals(R.mipmap.check_stop_icon, imageOf(activity.findViewById(icons[i])));
        }
        assertEquals("一键检测", textOf(activity, R.id.start));

        // A tap 2 s into a second run cancels it and resets the label at once. Ten seconds later
        // every icon is still check_start_icon with no animation, so no pending stage still fires.
        click(activity.findViewById(R.id.start));
        idle(2000);
        click(activity.findViewById(R.id.start));
        assertEquals("一键检测", textOf(activity, R.id.start));
        idle(10000);
        for (int icon : icons) {
            assertEquals(R.mipmap.check_start_icon, imageOf(activity.findViewById(icon)));
            assertTrue(activity.findViewById(icon).getAnimation() == null);
        }

        // With a connected Wi-Fi network, zq1 settles as check_nor instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        click(activity.findViewById(R.id.start));
        idle(2000);
        assertEquals(R.mipmap.check_nor, imageOf(activity.findViewById(R.id.zq1)));
    }
}
