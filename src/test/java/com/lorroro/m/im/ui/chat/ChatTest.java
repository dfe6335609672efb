package com.lorroro.m.im.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.google.gson.JsonParser;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.collect.activity.IMCollectActivity;
import com.lorroro.m.ui.userCenter.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.StandInServer;

/** A signed-in user opens a chat with another user and sends a text: the chat lists it, the stand-in keeps it for them;
 *  the chat's 收藏 button lists the user's favourites to send, and a favourite sent shows as a card. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aTextSentInTheChatIsListedAndKeptForTheOtherUser() throws Exception {
        StandInServer server = TestHost.standInServer();
        TestHost.home();
        String me = server.account("13800000001")[0];
        String other = server.account("13800000002")[0];
        RouteNavigator.toUserCenter(other, "test", other, "user", null);
        Activity page = Robolectric.buildActivity(UserCenterActivity.class, TestHost.nextStarted()).setup().get();
        // the chat buttons (a designer's page, the message list) start a chat through IMTalkHelper: the user check, then the chat
        HZUserInfo user = new HZUserInfo();
        user.uid = other;
        user.nick = "阿木设计";
        new IMTalkHelper(page, user).start();
        Intent next = TestHost.nextStarted();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());

        Activity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        ((EditText) chat.findViewById(R.id.etEditComment)).setText("周六方便来量房吗？");
        chat.findViewById(R.id.tvSend).performClick();
        List<String[]> kept = server.lettersTo(other);
        for (int i = 0; i < 5 && kept.isEmpty(); i++) {
            TestHost.idleUntil(() -> !server.lettersTo(other).isEmpty());
            kept = server.lettersTo(other);
        }
        assertEquals(1, kept.size());
        assertEquals(me, kept.get(0)[0]);
        assertEquals("周六方便来量房吗？", kept.get(0)[1]);
        // the chat lists it as sent: the socket's answer took the row's spinner away, no failure mark
        ViewGroup list = chat.findViewById(R.id.messageList);
        View[] row = new View[1];
        TestHost.idleUntil(() -> (row[0] = rowShowing(list, "周六方便来量房吗？")) != null
                && row[0].findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(row[0]);
        assertEquals(View.GONE, row[0].findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, row[0].findViewById(R.id.msgStatus).getVisibility());

        // a note the user favourited shows among the favourites that the chat's 收藏 opens
        String note = JsonParser.parseString(post("note/publish", "title=飘窗改书桌&remark=台面加宽&image_list_json=[]", server.account("13800000002")[1]))
                .getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        post("photo/favorite", "photo_id=" + note, server.account("13800000001")[1]);
        chat.findViewById(R.id.llCollect).performClick();
        Intent collect = TestHost.nextStarted();
        assertEquals(IMCollectActivity.class.getName(), collect.getComponent().getClassName());
        Activity favourites = Robolectric.buildActivity(IMCollectActivity.class, collect).setup().get();
        ViewGroup root = (ViewGroup) favourites.getWindow().getDecorView();
        TestHost.idleUntil(() -> holds(root, "飘窗改书桌"));
        assertTrue(holds(root, "飘窗改书桌"));
        // the user ticks it and sends it: the chat lists a card with the note's title and text
        RecyclerView cards = favourites.findViewById(R.id.rlRecyclerView);
        cards.getChildAt(0).performClick();
        TestHost.idleUntil(() -> ((CheckBox) cards.getChildAt(0).findViewById(R.id.ivSelected)).isChecked());
        favourites.findViewById(R.id.tv_submit).performClick();
        shadowOf(chat).receiveResult(collect, Activity.RESULT_OK, shadowOf(favourites).getResultIntent());
        TestHost.idleUntil(() -> (row[0] = rowShowing(list, "飘窗改书桌")) != null);
        assertEquals("台面加宽", ((TextView) row[0].findViewById(R.id.tvContent)).getText().toString());
    }

    /** A request of a signed-in user (its token as the app's cookie carries it): the answer. */
    private static String post(String path, String form, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Whether a text view under view holds the text. */
    private static boolean holds(View view, String text) {
        boolean found = view instanceof TextView && ((TextView) view).getText().toString().contains(text);
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = holds(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    /** The list's row that shows the text, or null. */
    private static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
