package com.lorroro.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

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
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.putBoolean(context, "pop_show_private_toast_v4", true);
        SpUtils.putBoolean(context, "show_private_check", true);
        HZUserInfo user = new HZUserInfo();
        user.uid = "1001";
        user.hhz_token = "start-test";
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        TestHost.bindRoomInvalidationService(context);

        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen opened nothing", next);
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomepageActivity.class, next).setup().get();
        assertEquals("首页", ((TextView) home.findViewById(R.id.tv_home_research)).getText().toString());
        assertEquals("我的", ((TextView) home.findViewById(R.id.tv_home_me)).getText().toString());

        // the home tab's first page is the recommend feed: the stand-in's first ten notes, newest first, as cards
        RecyclerView feed = null;
        for (int i = 0; i < 20 && (feed == null || feed.getChildCount() < 2); i++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            feed = home.findViewById(R.id.rv);
        }
        assertNotNull("no feed list on the home tab", feed);
        FeedRecommendWaterFallAdapter adapter = (FeedRecommendWaterFallAdapter) feed.getAdapter();
        assertEquals(10, adapter.getDataList().size());
        assertEquals("衣帽间", adapter.getDataList().get(0).photo.photo_info.title);
        int shown = feed.getChildAdapterPosition(feed.getChildAt(0));
        assertEquals(adapter.getDataList().get(shown).photo.photo_info.title,
                ((TextView) feed.getChildAt(0).findViewById(R.id.tvDesc)).getText().toString());
    }
}
