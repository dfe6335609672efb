/*
 * A Robolectric test in which the user publishes a note over HTTP and a second account likes and
 * favourites it. The message centre's likes tab must then count two unread, and opening that tab
 * leads to a list that shows both actions. Opening the centre again must show the tab with no
 * count. call posts each form with the given account's cookie, open checks and builds the screen
 * the last route started, tabText reads a tab's title plus its count only when the count is
 * visible, and texts flattens a view tree.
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
import com.lorroro.m.ui.msg.happening.HappingMsgActivity;
import com.lorroro.m.ui.msg.message.MsgSumActivity;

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

/** Another user's like and favourite of the user's note count unread in the message centre and show in its likes-and-favourites list, read from then on. */
@RunWith(RobolectricTestRunner.class)
public class LikesMessageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server before any test; the test itself calls standInServer again for a
        // handle.
        TestHost.standInServer();
    }

    @Test
    public void aLikeAndAFavouriteShowInTheLikesList() throws Exception {
        StandInServer server = TestHost.standInServer();
        TestHost.home();
        // Published with the user's token and no images; the id answered is what the other account
        // acts on.
        String noteId = call("note/publish", "title=我的厨房&remark=白色橱柜&image_list_json=[]", server.account("13800000001")[1]).get("id").getAsString();
        // Only the second account's token is taken, for the like and favourite calls below.
        String other = TestHost.signIn("13800000002").hhz_token;
        call("photo/like", "obj_id=" + noteId, other);
        call("Interaction/favorite", "obj_id=" + noteId, other);

        RouterBase.toMsgSum("HomepageActivity");
        Activity centre = open(MsgSumActivity.class);
        // One like and one favourite make the count 2; seeing that count means the unread counts
        // have loaded.
        TestHost.idleUntil(() -> texts(centre.findViewById(R.id.tv_msg_praise_private)).contains("2"));
        // tabText puts the title and the count on their own lines, so this expects a visible count
        // of 2.
        assertEquals("赞与收藏\n2\n", tabText(centre.findViewById(R.id.tv_msg_praise_private)));

        centre.findViewById(R.id.tv_msg_praise_private).performClick();
        Activity likes = open(HappingMsgActivity.class);
        // The favourite's text is the last one waited for; after that, all three texts are checked
        // together.
        TestHost.idleUntil(() -> texts(likes.getWindow().getDecorView()).contains("收藏了你的笔记"));
        String shown = texts(likes.getWindow().getDecorView());
        assertTrue(shown, shown.contains("赞与收藏") && shown.contains("赞了你的笔记") && shown.contains("收藏了你的笔记"));

        // read now: the centre opened again counts none
        RouterBase.toMsgSum("HomepageActivity");
        Activity again = open(MsgSumActivity.class);
        // Only the title is waited for, because with nothing unread the count is expected to be
        // hidden and tabText then leaves it out.
        TestHost.idleUntil(() -> texts(again.findViewById(R.id.tv_msg_praise_private)).contains("赞与收藏"));
        assertEquals("赞与收藏\n", tabText(again.findViewById(R.id.tv_msg_praise_private)));
    }

    /**
     * Fails unless the next started intent targets the given screen, then builds that activity
     * from it.
     */
    private static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        Intent next = TestHost.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A request of a signed-in user (its token as the app's cookie carries it): the answer's data. */
    private static JsonObject call(String path, String form, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        // Every request is a POST, so form must not be null.
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Answers whose data is not an object give an empty object, so callers that ignore the
            // result need no null check.
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        }
    }

    /** A tab's shown texts, title first, then its count. */
    private static String tabText(View tab) {
        // The count line is added only when the count view is VISIBLE; a tab with nothing unread
        // yields only its title and a newline.
        return ((TextView) tab.findViewById(R.id.tv_msg_tab_title)).getText() + "\n"
                + (tab.findViewById(R.id.tv_msg_tab_num).getVisibility() == View.VISIBLE ? ((TextView) tab.findViewById(R.id.tv_msg_tab_num)).getText() + "\n" : "");
    }

    private static String texts(View view) {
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
