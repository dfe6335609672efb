package com.lorroro.m.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.entity.LiveCommonJson;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.net.retrofit.LiveApi;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A signed-in viewer opens the room on air that the stand-in names next (/live/live): the room shows its anchor and its heat. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /** Signs in, drops the activities started so far and routes to the room on air that the stand-in names next; returns its id. */
    private static int routeToNextRoom() throws Exception {
        TestHost.startSignedIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        int roomId = RetrofitManager.createServiceDefaultTimeout(LiveApi.class).getNextLive("[]").blockingFirst().data.room_id;
        RouteNavigator.toLive("test", roomId, false);
        return roomId;
    }

    @Test
    public void theRoomShowsItsAnchorAndTheViewerCountsInItsHeat() throws Exception {
        routeToNextRoom();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> live.findViewById(R.id.tvAnchorName) != null
                && ((TextView) live.findViewById(R.id.tvAnchorName)).getText().length() > 0);
        assertEquals("阿木设计", ((TextView) live.findViewById(R.id.tvAnchorName)).getText().toString());
        assertEquals("1", ((TextView) live.findViewById(R.id.tvLiveHot)).getText().toString());
        // a viewer's question (an IM group message of type questionMsg) shows on the question card with the nick and ": " coloured
        LiveFragment room = ((LiveUserListFragment) live.getSupportFragmentManager().findFragmentByTag(LiveActivity.FRAGMENT_TAG)).getCurrentFragment();
        LiveCommonJson.UserInfo question = new LiveCommonJson.UserInfo();
        question.msg = "客厅用什么灯";
        room.onRecvRoomTextMsg("", "viewer", "2", "小林", "", "questionMsg", question);
        shadowOf(Looper.getMainLooper()).idle();
        Spanned card = (Spanned) ((TextView) room.questionStub.findViewById(R.id.tvComment)).getText();
        ForegroundColorSpan[] nick = card.getSpans(0, card.length(), ForegroundColorSpan.class);
        assertEquals(1, nick.length);
        assertEquals("小林: ", card.subSequence(card.getSpanStart(nick[0]), card.getSpanEnd(nick[0])).toString());
    }

    /** The anchor's lottery sheet over the room: a prize count of more digits than an int holds reads the limit (20 by default), as a count over it does. */
    @Test
    public void aPrizeCountPastAnIntReadsTheLimit() throws Exception {
        int roomId = routeToNextRoom();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, TestHost.nextStarted()).setup().get();
        StartLotteryDialog sheet = StartLotteryDialog.Factory.create(roomId, null);
        sheet.show(live.getSupportFragmentManager(), StartLotteryDialog.class.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
        EditText prizeNum = sheet.requireDialog().findViewById(R.id.etPrizeNum);
        prizeNum.setText("30");
        assertEquals("20", prizeNum.getText().toString());
        prizeNum.setText("123456789012");
        assertEquals("20", prizeNum.getText().toString());
    }
}
