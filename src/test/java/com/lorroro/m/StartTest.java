package com.lorroro.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter;
import com.lorroro.m.widget.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

        // another user publishes a note: the pull on the home feed reloads its first page, which now shows it first
        String other = TestHost.signIn("13800000002").hhz_token;
        publish("阳台的新花架", other);
        ((SmartRefreshLayout) home.findViewById(R.id.bsrLayout)).autoRefresh();
        TestHost.idleUntil(() -> "阳台的新花架".equals(adapter.getDataList().get(0).photo.photo_info.title));
        assertEquals("阳台的新花架", adapter.getDataList().get(0).photo.photo_info.title);
        assertEquals(10, adapter.getDataList().size());
        // tapping 推荐 again reloads the first page in place of the cards shown
        publish("玄关换了鞋柜", other);
        ((XTabLayout) home.findViewById(R.id.tabLayout)).getTabAt(0).view.performClick();
        TestHost.idleUntil(() -> "玄关换了鞋柜".equals(adapter.getDataList().get(0).photo.photo_info.title));
        assertEquals("玄关换了鞋柜", adapter.getDataList().get(0).photo.photo_info.title);
        assertEquals(10, adapter.getDataList().size());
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
