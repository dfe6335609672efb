/*
 * A Robolectric test in which a second account comments on the user's note and follows the user,
 * both over HTTP. The message centre must then count one unread comment and one unread follow in
 * separate tabs. The comments tab leads to a list showing the comment, and replying from there
 * must store the reply as a child of that comment. The server's comment listing, read with the
 * note owner's token, checks this. Afterwards the centre shows the comment as read while the
 * follow stays unread. call, open, tabText and texts are small helpers for requests, screen starts
 * and shown text.
 */
package com.lorroro.m.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.comment.PublishCommentActivity;
import com.lorroro.m.ui.msg.detail.MergeDetailsActivity;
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

/**
 * Another user's comment on the user's note and follow show in the message centre as unread counts, and the comment in the comments-and-@ list,
 * read from then on; a reply from that list is stored under the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server before any test; the test calls standInServer again for a handle.
        TestHost.standInServer();
    }

    @Test
    public void aCommentAndAFollowAreNotified() throws Exception {
        StandInServer server = TestHost.standInServer();
        TestHost.home();
        // The account's first entry is used below as its uid to be followed, and the second as its
        // token.
        String[] me = server.account("13800000001");
        String noteId = call("note/publish", "title=我的客厅&remark=刚刷的墙&image_list_json=[]", me[1]).get("id").getAsString();
        String other = TestHost.signIn("13800000002").hhz_token;
        // The comment is made with the second account's token, so it counts as someone else's
        // comment on the user's note.
        call("Comment/addComment", "obj_id=" + noteId + "&content=墙是什么颜色", other);
        call("Interaction/Follow", "befollowed_uid=" + me[0], other);

        RouterBase.toMsgSum("HomepageActivity");
        Activity centre = open(MsgSumActivity.class);
        // Seeing the count means the centre has loaded before both tabs are read.
        TestHost.idleUntil(() -> texts(centre.findViewById(R.id.tv_msg_comment_called)).contains("1"));
        assertEquals("评论与@\n1\n", tabText(centre.findViewById(R.id.tv_msg_comment_called)));
        // The follow counts in its own tab, apart from the comment.
        assertEquals("新增关注\n1\n", tabText(centre.findViewById(R.id.tv_msg_attent)));

        centre.findViewById(R.id.tv_msg_comment_called).performClick();
        Activity comments = open(MergeDetailsActivity.class);
        TestHost.idleUntil(() -> texts(comments.getWindow().getDecorView()).contains("墙是什么颜色"));
        // The flattened text is also the failure message, so a failure shows what the list held.
        assertTrue(texts(comments.getWindow().getDecorView()), texts(comments.getWindow().getDecorView()).contains("评论了你的笔记"));

        // its 回复 opens the reply box to 阿木设计; the reply sent is stored under that comment, not as another comment on the note
        comments.findViewById(R.id.tv_u_reply).performClick();
        Activity reply = open(PublishCommentActivity.class);
        TextView box = reply.findViewById(R.id.etEditComment);
        // The hint names the commenter, which shows the box answers that comment rather than the
        // note.
        assertEquals("回复 阿木设计：", box.getHint().toString());
        box.setText("浅灰色");
        reply.findViewById(R.id.tv_send).performClick();
        // The reply screen finishes after sending, and the listing is read only after that, so the
        // stored reply is there to find.
        TestHost.idleUntil(reply::isFinishing);
        // Read with the note owner's token; a single top-level entry shows that the reply did not
        // become a second comment.
        JsonArray thread = call("Comment/listing", "obj_id=" + noteId, me[1]).getAsJsonArray("list");
        assertEquals(1, thread.size());
        // The reply is the first entry of that comment's child.list, with its text under
        // comment.content.
        JsonObject answer = thread.get(0).getAsJsonObject().getAsJsonObject("child").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("浅灰色", answer.getAsJsonObject("comment").get("content").getAsString());

        // the comment is read now: the centre opened again counts only the follow
        RouterBase.toMsgSum("HomepageActivity");
        Activity again = open(MsgSumActivity.class);
        // The follow's count is waited for, so the centre has loaded before the comment tab is
        // checked for having no count.
        TestHost.idleUntil(() -> texts(again.findViewById(R.id.tv_msg_attent)).contains("1"));
        assertEquals("新增关注\n1\n", tabText(again.findViewById(R.id.tv_msg_attent)));
        assertEquals("评论与@\n", tabText(again.findViewById(R.id.tv_msg_comment_called)));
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
        // Always a POST with the form as its body; returns the data member, which is null if the
        // answer has none.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** A tab's shown texts, title first, then its count. */
    private static String tabText(View tab) {
        // The count line is added only when the count view is VISIBLE, so a tab with nothing
        // unread gives only its title line.
        return ((TextView) tab.findViewById(R.id.tv_msg_tab_title)).getText() + "\n"
                + (tab.findViewById(R.id.tv_msg_tab_num).getVisibility() == View.VISIBLE ? ((TextView) tab.findViewById(R.id.tv_msg_tab_num)).getText() + "\n" : "");
    }

    /**
     * Collects every TextView's text depth-first, one per line, in child order.
     */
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
