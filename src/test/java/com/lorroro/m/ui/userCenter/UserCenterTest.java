package com.lorroro.m.ui.userCenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user's page opened through the router shows that user as the API server stand-in holds them. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void routerOpensTheRoutedUsersPage() throws Exception {
        TestHost.home();
        // the stand-in's second seeded user, whom the first (signed in here) follows
        RouteNavigator.toUserCenter("100002", "test", "100002", "user", null);
        Intent next = TestHost.nextStarted();
        assertEquals(UserCenterActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(UserCenterActivity.class, next).setup().get();
        TestHost.idleUntil(() -> page.findViewById(R.id.tvName) != null);
        assertEquals("阿木设计", ((TextView) page.findViewById(R.id.tvName)).getText().toString());
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_followed)).getText().toString());
        // the signed-in user follows them, so the follow button says so
        assertEquals("已关注", ((TextView) page.findViewById(R.id.tv_attention)).getText().toString());
    }
}
