/*
 * Holds one row of the check page's list, and has three static builders that read the device:
 * build fields, the connected Wi-Fi, and the display's real metrics. Each builder returns a new
 * list on every call, with its rows in a fixed order, and every value is a plain string.
 */
package wifi.twenty.jsix.entity;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One row of the check page's list: a name and a value read from the device.
 */
public class HomeModel {
    public String name;
    public String value;

    public HomeModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static List<HomeModel> getDevice() {
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("品牌", Build.BRAND));
        models.add(new HomeModel("型号", Build.MODEL));
        models.add(new HomeModel("制造商", Build.MANUFACTURER));
        models.add(new HomeModel("Android版本", Build.VERSION.RELEASE));
        models.add(new HomeModel("API级别", String.valueOf(Build.VERSION.SDK_INT)));
        return models;
    }

    /**
     * Reads the Wi-Fi state through the application context. With no info, or a network id of -1,
     * the list holds only the WiFi名称 row marked 未连接.
     */
    public static List<HomeModel> getNetwork(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        List<HomeModel> models = new ArrayList<>();
        if (info == null || info.getNetworkId() == -1) {
            models.add(new HomeModel("WiFi名称", "未连接"));
            return models;
        }
        int ip = info.getIpAddress();
        // getSSID wraps a readable network name in double quotes, and those are stripped here.
        models.add(new HomeModel("WiFi名称", info.getSSID().replace("\"", "")));
        // getIpAddress keeps the first octet in the lowest byte, so the bytes are printed from low
        // to high: 0x0101A8C0 prints as 192.168.1.1.
        models.add(new HomeModel("IP地址", String.format(Locale.US, "%d.%d.%d.%d",
                ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff)));
        models.add(new HomeModel("连接速度", info.getLinkSpeed() + " Mbps"));
        models.add(new HomeModel("信号强度", info.getRssi() + " dBm"));
        models.add(new HomeModel("BSSID", info.getBSSID()));
        return models;
    }

    public static List<HomeModel> getScreen(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The diagonal in inches is pixels over dots per inch on each axis. For example, 1080 x
        // 2340 at 400 dpi gives hypot(2.7, 5.85) ≈ 6.44, shown as 6.4 英寸.
        double inches = Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("分辨率", dm.widthPixels + " x " + dm.heightPixels));
        models.add(new HomeModel("密度", dm.densityDpi + " dpi"));
        models.add(new HomeModel("尺寸", String.format(Locale.US, "%.1f 英寸", inches)));
        return models;
    }
}
