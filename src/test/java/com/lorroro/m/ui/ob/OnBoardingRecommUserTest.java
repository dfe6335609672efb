package com.lorroro.m.ui.ob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.HomepageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The onboarding: a tag picked, "go" opens the recommended users; "go" there follows the checked ones and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingRecommUserTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void goFollowsTheCheckedRecommendedUsers() throws Exception {
        server.accountWithoutPhone("新来的住友");
        Activity home = TestHost.home();
        RouteNavigator.toOnboarding("test", -1, home.getApplication(), "");
        Intent next = TestHost.nextStarted();
        assertEquals(LoginUserOnBoardingActivity.class.getName(), next.getComponent().getClassName());

        Activity tagsPage = Robolectric.buildActivity(LoginUserOnBoardingActivity.class, next).setup().get();
        RecyclerView tags = tagsPage.findViewById(R.id.recyclerView);
        TestHost.idleUntil(() -> tags.getChildCount() > 0);
        // linRow1 is a row layout inside the first tag item; its first child is the tag that gets
        // clicked.
        ViewGroup firstRow = tags.getChildAt(0).findViewById(R.id.linRow1);
        firstRow.getChildAt(0).performClick();
        tagsPage.findViewById(R.id.ivGo).performClick();
        Intent recommend = TestHost.nextStarted();
        assertEquals(OnBoardingRecommUsersActivity.class.getName(), recommend.getComponent().getClassName());
        assertEquals("1", recommend.getStringExtra("pickPubbles"));

        Activity page = Robolectric.buildActivity(OnBoardingRecommUsersActivity.class, recommend).setup().get();
        RecyclerView list = page.findViewById(R.id.list_pic);
        // More than one row is awaited, so that at least one user is left to be followed once the
        // first is clicked.
        TestHost.idleUntil(() -> list.getChildCount() > 1);
        // The adapter's list is copied before any click, so later changes to it cannot shift the
        // users compared below.
        List<HZUserInfo> users = new ArrayList<>(((OnBoardingRecommUsersAdapter) list.getAdapter()).getList());
        String viewer = server.account("13800000001")[0];
        for (HZUserInfo user : users) {
            assertFalse(server.follows(viewer, user.uid));
        }
        // The assertions below expect rows to start checked, and this click to uncheck the first
        // one.
        list.getChildAt(0).performClick();
        page.findViewById(R.id.tvGo).performClick();
        Intent after = TestHost.nextStarted();
        assertEquals(HomepageActivity.class.getName(), after.getComponent().getClassName());
        assertFalse(server.follows(viewer, users.get(0).uid));
        // subList(1, size) skips index 0, the user whose row was clicked.
        for (HZUserInfo user : users.subList(1, users.size())) {
            assertTrue(server.follows(viewer, user.uid));
        }
    }
}
