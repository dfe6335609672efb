/*
 * Fills and saves a demand form, then opens a consultation chat from a designer's page and checks
 * the letters the server holds for that designer. The first consultation sends the form once as a
 * card, read back as [装修信息], and a typed text follows as the second letter. A second consultation
 * with the same designer adds no card. consult builds each step from the intent the previous click
 * started and checks that the chat uses NewChatFragment.
 */
package com.lorroro.m.im.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.entity.LocationInfo;
import com.google.android.flexbox.FlexboxLayout;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.im.ui.decorationInfo.DemandDecorationInfoActivity;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.userCenter.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;

/** A user with a demand form consults a designer from the designer's page: the form goes to the designer once, a text follows. */
@RunWith(RobolectricTestRunner.class)
public class ConsultChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theConsultationSendsTheDemandFormOnceAndTheUsersLetters() throws Exception {
        StandInServer server = TestHost.standInServer();
        Activity home = TestHost.home();
        // The account's first element is used as the designer's user id, both for the page route
        // and for the server's letter lookup.
        String designer = server.account("13800000004")[0];
        // the user's demand form: 上海, 89 平, 20 万
        InteriorRouter.checkLink(home, "hhz://recommend_form", "", null, null);
        DemandDecorationInfoActivity form = Robolectric.buildActivity(DemandDecorationInfoActivity.class, TestHost.nextStarted()).setup().get();
        FlexboxLayout styles = form.findViewById(R.id.flStyle);
        TestHost.idleUntil(() -> styles.getChildCount() > 0);
        // The city is handed to the form directly rather than picked on its picker; 310100 is the
        // code that comes with 上海.
        form.onLocationChosen(new LocationInfo("上海", "上海", "310100"));
        ((TextView) form.findViewById(R.id.tv_house_area)).setText("89");
        ((TextView) form.findViewById(R.id.tv_house_budget)).setText("20");
        // Selects the first style; the style views appear only after the wait above.
        styles.getChildAt(0).performClick();
        form.findViewById(R.id.tv_save).performClick();
        // the save goes on to the designer match list, which this test leaves unopened
        TestHost.idleUntil(() -> false);
        // Clears the started activities, including the designer match list, so that consult's
        // TestHost.nextStarted returns the designer's page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        FragmentActivity chat = consult(designer);
        TestHost.idleUntil(() -> !server.lettersTo(designer).isEmpty());
        List<String[]> kept = server.lettersTo(designer);
        assertEquals(1, kept.size());
        // The consultation's first letter is the demand form card, sent without the user typing
        // anything.
        assertEquals("[装修信息]", kept.get(0)[1]);
        ((EditText) chat.findViewById(R.id.etEditComment)).setText("想把客厅和餐厅打通");
        chat.findViewById(R.id.tvSend).performClick();
        // The text is the second letter, so the check waits for a count above one and reads index
        // 1.
        TestHost.idleUntil(() -> server.lettersTo(designer).size() > 1);
        assertEquals("想把客厅和餐厅打通", server.lettersTo(designer).get(1)[1]);

        // consulted again: the consultation is open and the form was sent, so no second card goes
        chat.finish();
        consult(designer);
        // The condition is never true, so the wait runs out; it gives a second card time to be
        // sent before the count is checked.
        TestHost.idleUntil(() -> false);
        // Still two: the card and the text from the first consultation.
        assertEquals(2, server.lettersTo(designer).size());
    }

    /** The designer's page, its consult button, the consultation chat it opens. */
    private static FragmentActivity consult(String designer) throws Exception {
        RouteNavigator.toUserCenter(designer, "test", designer, "user", null);
        Activity page = Robolectric.buildActivity(UserCenterActivity.class, TestHost.nextStarted()).setup().get();
        // The consult button is only checked once it is both found and shown, because the page
        // fills it in after loading.
        TestHost.idleUntil(() -> page.findViewById(R.id.flChat) != null && page.findViewById(R.id.flChat).isShown());
        page.findViewById(R.id.flChat).performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        // The chat fragment is looked up by the tag BaseChatFragment; the consultation is expected
        // to use the NewChatFragment class.
        assertEquals(NewChatFragment.class, chat.getSupportFragmentManager().findFragmentByTag("BaseChatFragment").getClass());
        return chat;
    }
}
