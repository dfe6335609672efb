package com.lorroro.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        int shown = feed[0].getChildAdapterPosition(feed[0].getChildAt(0));
        assertEquals(adapter.getDataList().get(shown).photo.photo_info.title,
                ((TextView) feed[0].getChildAt(0).findViewById(R.id.tvDesc)).getText().toString());
    }
}
