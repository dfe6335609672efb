package com.lorroro.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroro.init.InitManager;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter;
import com.lorroro.m.ui.homepage.home.research.view.WithGuideRefreshLayout;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The launcher that the manifest names goes on, for a signed-in user, to the home screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The app's hosts point at the API server stand-in on a free loopback port (before the application reads them). */
    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void signedInUserGoesFromTheSplashScreenToTheHomeTabs() throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        Intent next = TestHost.startSignedIn();
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomepageActivity.class, next).setup().get();
        assertEquals("首页", ((TextView) home.findViewById(R.id.tv_home_research)).getText().toString());
        assertEquals("我的", ((TextView) home.findViewById(R.id.tv_home_me)).getText().toString());

        // the home tab's first page is the recommend feed: the stand-in's first ten notes, newest first, as cards
        RecyclerView[] feed = new RecyclerView[1];
        TestHost.idleUntil(() -> (feed[0] = home.findViewById(R.id.rv)) != null && feed[0].getChildCount() > 1);
        assertNotNull("no feed list on the home tab", feed[0]);
        FeedRecommendWaterFallAdapter adapter = (FeedRecommendWaterFallAdapter) feed[0].getAdapter();
        assertEquals(10, adapter.getDataList().size());
        assertEquals("衣帽间", adapter.getDataList().get(0).photo.photo_info.title);
        // the list shows the feed from its first card (the page came into an empty list, before its footer)
        assertEquals(0, feed[0].getChildAdapterPosition(feed[0].getChildAt(0)));
        assertEquals("衣帽间", ((TextView) feed[0].getChildAt(0).findViewById(R.id.tvDesc)).getText().toString());
        // the start stored the stand-in's common_set under common_tag, with nothing thrown on the main thread
        assertEquals("[]", thrown.toString());
        JsonObject commonTag = JsonParser.parseString(SpUtils.getString(home, "common_tag")).getAsJsonObject();
        assertEquals(20, commonTag.get("server_time_out").getAsInt());
        assertEquals(System.getProperty("lorroro.server") + "hhz_area.json", commonTag.getAsJsonObject("area_code").get("url").getAsString());

        // another user publishes a note: a short pull down from the top of the home feed springs back and fetches nothing;
        // a pull past half the header refreshes, reloading its first page, which now shows the note first
        String other = TestHost.signIn("13800000002").hhz_token;
        publish("阳台的新花架", other);
        WithGuideRefreshLayout refresh = home.findViewById(R.id.bsrLayout);
        int trigger = (int) (home.findViewById(R.id.twoLevel).getHeight() * WithGuideRefreshLayout.TRIGGER_RATE);
        drag(feed[0], trigger - 1);
        assertFalse("the short pull was not taken", refresh.isNoneState());
        lift(feed[0]);
        assertTrue("the short pull refreshed", refresh.isNoneState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("衣帽间", adapter.getDataList().get(0).photo.photo_info.title);
        drag(feed[0], trigger + 1);
        lift(feed[0]);
        assertFalse("the pull did not refresh", refresh.isNoneState());
        TestHost.idleUntil(() -> "阳台的新花架".equals(adapter.getDataList().get(0).photo.photo_info.title) && refresh.isNoneState());
        assertEquals("阳台的新花架", adapter.getDataList().get(0).photo.photo_info.title);
        assertEquals(10, adapter.getDataList().size());
        assertTrue("the refresh did not finish", refresh.isNoneState());
        // tapping 推荐 again reloads the first page in place of the cards shown
        publish("玄关换了鞋柜", other);
        ((XTabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).view.performClick();
        TestHost.idleUntil(() -> "玄关换了鞋柜".equals(adapter.getDataList().get(0).photo.photo_info.title));
        assertEquals("玄关换了鞋柜", adapter.getDataList().get(0).photo.photo_info.title);
        assertEquals(10, adapter.getDataList().size());
    }

    /** A start with no background tasks is done at once: a listener registered right after it, as the splash screen does, is called. */
    @Test
    public void aListenerRegisteredRightAfterAStartWithoutTasksIsCalled() {
        InitManager init = new InitManager();
        init.start();
        assertTrue("the start is not finished", init.isFinished());
        boolean[] called = new boolean[1];
        init.registerInitListener(() -> called[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the listener was not called", called[0]);
    }

    private static float touchX, touchY;

    /** A finger put on the window near view's top, moved down past the touch slop, then dy pixels further in four moves. */
    private static void drag(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touchX = at[0] + view.getWidth() / 2f;
        float y = at[1] + 20 + ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 1;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, touchX, at[1] + 20, 0));
        for (int i = 0; i <= 4; i++) {
            touchY = y + dy * i / 4f;
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 16 * i, MotionEvent.ACTION_MOVE, touchX, touchY, 0));
        }
    }

    /** The finger of drag lifted where it is. */
    private static void lift(View view) {
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, touchX, touchY, 0));
    }

    /** A note published at the stand-in by the user whose token this is (as that user's app sends it). */
    private static void publish(String title, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + "note/publish").openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        http.setDoOutput(true);
        http.getOutputStream().write(("title=" + title + "&remark=" + title + "&image_list_json=[]").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
    }
}
