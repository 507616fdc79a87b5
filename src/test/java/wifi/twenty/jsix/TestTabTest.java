/*
 * Checks the test tab's media buttons end to end. pick clicks a button and reads back the intent
 * it started for a result. The test then hands that same intent a result through receiveResult,
 * and the dialog text shows what the screen made of it. The second test checks the fixed rows that
 * UiModel.getui and VideoModel.getVideos return.
 */
package wifi.twenty.jsix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wifi.twenty.jsix.AppTest.click;
import static wifi.twenty.jsix.AppTest.idle;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import wifi.twenty.jsix.activty.MainActivity;
import wifi.twenty.jsix.entity.UiModel;
import wifi.twenty.jsix.entity.VideoModel;
import wifi.wangeng.jsix.R;

/**
 * The test tab's media picks, and the data calls.
 */
@RunWith(RobolectricTestRunner.class)
public class TestTabTest {

    /**
     * The default of !several makes a missing EXTRA_ALLOW_MULTIPLE fail the check instead of
     * matching by coincidence. The returned record is what receiveResult needs to route a result
     * back to this request.
     */
    private static IntentForResult pick(MainActivity activity, int button, String type, boolean several) {
        click(activity.findViewById(button));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type, started.intent.getType());
        assertEquals(several, started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !several));
        return started;
    }

    @Test
    public void mediaPicksShowThePathOrTheCount() {
        MainActivity activity = AppTest.start();
        click(activity.findViewById(R.id.tabTest));

        IntentForResult started = pick(activity, R.id.pickSingleImage, "image/*", false);
        // A single pick comes back in the intent's data, not as clip data, and the dialog is
        // expected to echo that URI.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        idle(0);
        assertTrue(AppTest.dialogText().contains("content://media/7"));

        int[] buttons = {R.id.pickImages, R.id.pickVideos, R.id.pickAudios};
        String[] types = {"image/*", "video/*", "audio/*"};
        String[] shown = {"选择了3张图片", "选择了3个视频", "选择了3个音频"};
        for (int i = 0; i < buttons.length; i++) {
            started = pick(activity, buttons[i], types[i], true);
            // Three URIs as clip data, one from newRawUri plus two added items, so each dialog is
            // expected to report a count of 3.
            ClipData clip = ClipData.newRawUri("", Uri.parse("content://media/1"));
            clip.addItem(new ClipData.Item(Uri.parse("content://media/2")));
            clip.addItem(new ClipData.Item(Uri.parse("content://media/3")));
            Intent data = new Intent();
            data.setClipData(clip);
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
            idle(0);
            assertTrue(AppTest.dialogText(), AppTest.dialogText().contains(shown[i]));
        }

        // Cleared first so a dialog left over from the picks above can't decide the null check; a
        // cancelled pick that has no data must open no dialog.
        ShadowDialog.reset();
        started = pick(activity, R.id.pickVideos, "video/*", true);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        idle(0);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dataCallsGiveTheirRows() {
        assertEquals(4, UiModel.getui().size());
        for (UiModel model : UiModel.getui()) {
            // getDrawable throws when the id names no drawable, and the title passed as the
            // message tells which row failed.
            assertNotNull(model.title, RuntimeEnvironment.getApplication().getDrawable(model.getImg()));
        }
        assertEquals("美元", UiModel.getui().get(0).title);
        assertEquals(2, VideoModel.getVideos().size());
        assertTrue(VideoModel.getVideos().get(0).rawId.endsWith("abtest="));
    }
}
