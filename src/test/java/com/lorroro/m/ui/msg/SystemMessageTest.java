/*
 * A Robolectric test in which the user publishes a note over HTTP. The message centre's system row
 * must then show the note's notice with an unread count of one. Tapping the row opens the
 * system-message list, which must show its title, the notice and a body naming the note. The
 * centre opened again must hide the count. The helpers here have package access rather than
 * private access, so other classes in com.lorroro.m.ui.msg can call them.
 */
package com.lorroro.m.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.msg.message.MsgSumActivity;
import com.lorroro.m.ui.msg.message.SystemMsgActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/** The system notice of a note the user published counts unread in the message centre's system row and shows in the system-message list it opens, read from then on. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server before any test; the test calls standInServer again for a handle.
        TestHost.standInServer();
    }

    @Test
    public void aPublishedNoteShowsInTheSystemList() throws Exception {
        StandInServer server = TestHost.standInServer();
        TestHost.home();
        // The answer is ignored; only the effect of publishing on the notices is checked.
        call("note/publish", "title=阳台花园&remark=种了月季&image_list_json=[]", server.account("13800000001")[1]);

        RouterBase.toMsgSum("HomepageActivity");
        Activity centre = open(MsgSumActivity.class);
        // The notice's title appearing in the row is the sign that the centre has loaded.
        TestHost.idleUntil(() -> texts(centre.findViewById(R.id.v_system)).contains("笔记发布成功"));
        View row = centre.findViewById(R.id.v_system);
        // Title, message and count are joined with single spaces, so one assertion checks all
        // three and a mismatch shows them side by side.
        assertEquals("系统通知 笔记发布成功 1", ((TextView) row.findViewById(R.id.tv_msg_sum_title)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_msg_sum_message)).getText() + " " + ((TextView) row.findViewById(R.id.tv_msg_sum_num)).getText());
        row.performClick();
        Activity notices = open(SystemMsgActivity.class);
        // The body naming the note is the last text waited for before the others are checked.
        TestHost.idleUntil(() -> texts(notices.getWindow().getDecorView()).contains("你的笔记「阳台花园」已发布"));
        String shown = texts(notices.getWindow().getDecorView());
        assertTrue(shown, shown.contains("系统消息") && shown.contains("笔记发布成功") && shown.contains("你的笔记「阳台花园」已发布"));

        // read now: the centre opened again shows the notice without a count
        RouterBase.toMsgSum("HomepageActivity");
        Activity again = open(MsgSumActivity.class);
        // The title is waited for first, so the count's visibility is read only after loading; the
        // count must be GONE, and INVISIBLE would fail.
        TestHost.idleUntil(() -> texts(again.findViewById(R.id.v_system)).contains("笔记发布成功"));
        assertEquals(View.GONE, again.findViewById(R.id.v_system).findViewById(R.id.tv_msg_sum_num).getVisibility());
    }

    /**
     * Fails unless the next started intent targets the given screen, then builds and sets up that
     * activity from it.
     */
    static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        Intent next = TestHost.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A request of a signed-in user (its token as the app's cookie carries it): the answer's data. */
    static JsonObject call(String path, String form, String token) throws Exception {
        // Always a POST with the form as its body; data that is not an object gives an empty
        // object.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        }
    }

    /** A tab's shown texts, title first, then its count. */
    static String tabText(View tab) {
        // The count line is added only when the count view is VISIBLE; otherwise only the title
        // and a newline are returned.
        return ((TextView) tab.findViewById(R.id.tv_msg_tab_title)).getText() + "\n"
                + (tab.findViewById(R.id.tv_msg_tab_num).getVisibility() == View.VISIBLE ? ((TextView) tab.findViewById(R.id.tv_msg_tab_num)).getText() + "\n" : "");
    }

    /**
     * Collects every TextView's text depth-first, one per line, in child order; the result is
     * empty if no TextView is found.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
