package com.lorroro.m.ui.userCenter.fansfollow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.userCenter.UserCenterActivity;
import com.lorroro.m.widget.UserNameTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The follow count on a user's page opens the list of the users they follow, as the API server stand-in holds them. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void followCountOpensTheUsersFollowed() throws Exception {
        TestHost.home();
        // the signed-in user's own page; the stand-in seeds them following its second user
        RouteNavigator.toUserCenter("100001", "test", "100001", "user", null);
        Activity page = Robolectric.buildActivity(UserCenterActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> page.findViewById(R.id.ll_attent_div) != null);
        page.findViewById(R.id.ll_attent_div).performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(AttentionAndFansActivity.class.getName(), next.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(AttentionAndFansActivity.class, next).setup().get();
        TestHost.idleUntil(() -> list.findViewById(R.id.tv_u_name) != null);
        assertEquals("阿木设计", ((UserNameTextView) list.findViewById(R.id.tv_u_name)).getTextView().getText().toString());
    }
}
