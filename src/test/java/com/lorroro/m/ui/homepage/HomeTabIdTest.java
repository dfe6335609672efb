package com.lorroro.m.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.DeepLinkRouter;
import com.lorroro.m.ui.msg.message.MsgSumActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tab ids that callers hand the home screen: the feed's message icon (3) opens the messages, a circle link (5) the 社区 page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabIdTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theFeedsMessageIconOpensTheMessages() throws Exception {
        ActivityController<HomepageActivity> home = home();
        home.get().findViewById(R.id.ivMessageTitle).performClick();
        // an ordinary user's second tab is 装修: the messages open on their own screen
        home.newIntent(homeIntent(3));
        assertEquals(MsgSumActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCircleLinkOpensTheCommunityPage() throws Exception {
        ActivityController<HomepageActivity> home = home();
        DeepLinkRouter.routeUrl(home.get(), "niceliving://circle/index");
        home.newIntent(homeIntent(5));
        TestHost.idleUntil(() -> ((ViewPager) home.get().findViewById(R.id.viewpage)).getCurrentItem() == 2);
        assertEquals(2, ((ViewPager) home.get().findViewById(R.id.viewpage)).getCurrentItem());
    }

    private static ActivityController<HomepageActivity> home() throws Exception {
        ActivityController<HomepageActivity> home = Robolectric.buildActivity(HomepageActivity.class, TestHost.startSignedIn()).setup();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return home;
    }

    /** The home screen's intent that the app started, with the tab id that it carries. */
    private static Intent homeIntent(int tab) throws InterruptedException {
        Intent next = TestHost.nextStarted();
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tab, next.getIntExtra("tab_index", -1));
        return next;
    }
}
