/*
 * Looks up an entered IPv4 address by fetching a web page and showing part of it. A tap stores the
 * view and calls requestClick, and the work happens in handleClick: input is checked on the main
 * thread, then a worker thread fetches and parses the page with Jsoup and posts either the result
 * or an error tip back through topBarLayout.
 */
package wifi.twenty.jsix.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import wifi.twenty.jsix.ad.AdFragment;
import wifi.wangeng.jsix.R;

public class IpFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.result)
    TextView queryResult;
    @BindView(R.id.etIp)
    EditText etIp;

    /**
     * Set by onClick and cleared at the end of each handleClick pass; while it is null,
     * handleClick does nothing.
     */
    private View clickedView;

    private boolean isValidIp(String ip) {
        String regex = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ip);
        return matcher.matches();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ip_fragment;
    }

    @Override
    protected void initData() {
        topBarLayout.setTitle("IP查询");
    }

    @OnClick
    public void onClick(View v) {
        clickedView = v;
        requestClick();
    }

    @Override
    protected void handleClick() {
        super.handleClick();

        // Posting runs the toasts and the EditText read on the main thread.
        topBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    String ip = etIp.getText().toString();
                    if(TextUtils.isEmpty(ip)){
                        Toast.makeText(requireContext(),"请输入IP地址",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(!isValidIp(ip)){
                        Toast.makeText(requireContext(),"请输入正确的IP地址",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showLoading("正在查询...");
                    // Jsoup's get() blocks while it fetches, hence the separate thread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Document document = Jsoup.connect("http://ip.chacha.cn/" + ip).get();
                                // Only elements with class alert are kept and rendered through
                                // Html.fromHtml; if the page has none, the result text becomes
                                // empty.
                                Elements alerts = document.getElementsByClass("alert");
                                String html = alerts.toString();
                                topBarLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        queryResult.setText(Html.fromHtml(html));
                                    }
                                });
                            } catch (Exception e) {

                                // Any exception, network or parse, lands here; hiding the loading
                                // indicator first keeps it from staying on screen beside the tip.
                                topBarLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        showErrorTip(topBarLayout, "查询失败，请重试！");
                                    }
                                });
                            }

                        }
                    }.start();
                }
                clickedView = null;
            }
        });
    }
}
