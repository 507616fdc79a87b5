/*
 * Home page with the connected Wi-Fi's name and its signal, shown both as text and as a
 * ProgressView value from 0 to 100. The state is read once, in initData, after the view exists.
 */
package wifi.twenty.jsix.fragment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import wifi.twenty.jsix.base.BaseFragment;
import wifi.twenty.jsix.view.ProgressView;
import wifi.wangeng.jsix.R;

/**
 * Home page 0: the current Wi-Fi's name and its signal strength as a percent.
 */
public class SignalFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signal;
    }

    @Override
    protected void initData() {
        TextView name = requireView().findViewById(R.id.wifiName);
        TextView strength = requireView().findViewById(R.id.strength);
        ProgressView progress = requireView().findViewById(R.id.progress);
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // No info, or a network id of -1, means there is no connection: the name reads 未连接WiFi,
        // the strength text is blank and the progress is 0.
        if (info == null || info.getNetworkId() == -1) {
            name.setText("未连接WiFi");
            strength.setText("");
            progress.setProgress(0);
            return;
        }
        // With 101 levels the result runs from 0 to 100, so it is used directly as the percent.
        int percent = WifiManager.calculateSignalLevel(info.getRssi(), 101);
        name.setText(info.getSSID().replace("\"", ""));
        strength.setText("信号强度 " + percent + "%");
        progress.setProgress(percent);
    }
}
