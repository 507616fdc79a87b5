/*
 * Drives IPActivity's lookup through its address field and start button, with IpLookupServer
 * answering in place of the remote site. setUp starts that server and points the JVM-wide HTTP
 * proxy properties at it before building the activity, and tearDown stops the server and clears
 * the properties so later tests in the same JVM are not routed to it. Every test goes through
 * lookUp, which clears the result view, toasts and dialogs first, so the assertions after it see
 * only that one lookup's outcome.
 */
package wifi.twenty.jsix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static wifi.twenty.jsix.AppTest.click;
import static wifi.twenty.jsix.AppTest.idle;

import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import iplookup.IpLookupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wifi.twenty.jsix.activty.IPActivity;
import wifi.wangeng.jsix.R;

/**
 * The IP lookup screen, with the lookup server on this machine reached through the proxy
 * setting.
 */
@RunWith(RobolectricTestRunner.class)
public class IpTest {
    private HttpServer server;
    private IPActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so the real port is read back from the server's
        // address on the next line rather than assumed.
        server = IpLookupServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        activity = Robolectric.buildActivity(IPActivity.class).setup().get();
        idle(0);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Enters the address, taps start and gives the lookup thread up to 5 s to answer. */
    private String lookUp(String ip) throws InterruptedException {
        TextView result = activity.findViewById(R.id.result);
        result.setText("");
        ShadowToast.reset();
        ShadowDialog.reset();
        ((EditText) activity.findViewById(R.id.etIp)).setText(ip);
        click(activity.findViewById(R.id.start));
        // The loop stops at the first of three outcomes: a toast, non-empty result text or a
        // failure dialog. A lookup that produces none of them falls through after the last round
        // and returns an empty string, the same as a toast or a dialog does.
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null && result.length() == 0
                && !AppTest.dialogText().contains("查询失败"); i++) {
            Thread.sleep(20);
            idle(0);
        }
        return result.getText().toString();
    }

    @Test
    public void validAddressShowsWhatTheServerFound() throws Exception {
        String apnic = lookUp("1.1.1.1");
        assertTrue(apnic, apnic.contains("1.1.1.1") && apnic.contains("APNIC"));
        String lan = lookUp("192.168.1.1");
        assertTrue(lan, lan.contains("私有地址"));
    }

    @Test
    public void inputIsCheckedAgainstThePatternsBounds() throws Exception {
        lookUp("");
        assertEquals("请输入IP地址", ShadowToast.getTextOfLatestToast());
        for (String bad : new String[]{"0.1.1.1", "256.1.1.1", "1.2.3.256", "1.2.3", "1.2.3.4.5", "01.2.3.4", "a.b.c.d"}) {
            lookUp(bad);
            assertEquals(bad, "请输入正确的IP地址", ShadowToast.getTextOfLatestToast());
        }
        for (String good : new String[]{"1.0.0.0", "255.255.255.255", "99.10.0.9"}) {
            assertNotEquals(good, "", lookUp(good));
        }
    }

    @Test
    public void failedLookupShowsTheRetryTip() throws Exception {
        // With the server stopped, the request can't connect, so the result view stays empty and
        // only the dialog ends the wait in lookUp.
        server.stop(0);
        assertEquals("", lookUp("1.1.1.1"));
        assertTrue(AppTest.dialogText().contains("查询失败，请重试！"));
    }
}
