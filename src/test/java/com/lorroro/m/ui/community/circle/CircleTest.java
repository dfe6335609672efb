package com.lorroro.m.ui.community.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.community.circle.circleDetails.view.CircleDetailsActivity;
import com.lorroro.m.ui.community.circle.findAndMyCircle.view.FindAndMyCircleActivity;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The community tab shows the notes posted into circles, and its 关注 feed, pulled, the users recommended to follow; a circle's page (/circle/detail) lists its own; joined there, it
 * is listed among the user's circles, and its 发布 opens the note publisher, whose result the page takes.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aCircleShowsItsNotesAndOnceJoinedIsAmongTheUsersCircles() throws Exception {
        FragmentActivity home = (FragmentActivity) TestHost.home();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // the home screen's 社区 tab: its 发现 page shows the notes posted into circles, the newest first
        ((ViewPager) home.findViewById(R.id.viewpage)).setCurrentItem(2);
        TestHost.idleUntil(() -> texts(discover(home)).contains("衣帽间"));
        assertTrue(texts(discover(home)), texts(discover(home)).contains("衣帽间"));
        assertFalse("the loading skeleton gone from over the notes", ((View) discover(home).getParent()).findViewById(R.id.shimmer).isShown());
        // its 关注 page, pulled: the followed users' notes, headed by the users whom the user doesn't follow (北窗, not 阿木设计)
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(0);
        TestHost.idleUntil(() -> texts(home.findViewById(R.id.rvFeeds)).contains("客厅无主灯"));
        ((SmartRefreshLayout) home.findViewById(R.id.bsrLayout)).autoRefresh();
        TestHost.idleUntil(() -> texts(home.findViewById(R.id.rolling_lantern)).contains("北窗"));
        assertTrue(texts(home.findViewById(R.id.rolling_lantern)).contains("北窗"));
        assertFalse(texts(home.findViewById(R.id.rolling_lantern)).contains("阿木设计"));
        // as the community tab's circle row opens it
        RouteNavigator.toCircleDetail(TestHost.standInServer().circleId("小户型研究所"), "", "");
        Intent next = TestHost.nextStarted();
        assertEquals(CircleDetailsActivity.class.getName(), next.getComponent().getClassName());
        CircleDetailsActivity circle = Robolectric.buildActivity(CircleDetailsActivity.class, next).setup().get();
        TestHost.idleUntil(() -> texts(page(circle, R.id.vp, R.id.rvCircle)).contains("衣帽间"));
        // its first tab (最新): the four notes posted into it, the newest (衣帽间) first, and the list's end row
        assertEquals(4 + 1, ((RecyclerView) page(circle, R.id.vp, R.id.rvCircle)).getAdapter().getItemCount());
        String first = texts(((RecyclerView) page(circle, R.id.vp, R.id.rvCircle)).getChildAt(0));
        assertTrue(first, first.contains("衣帽间"));
        TextView join = circle.findViewById(R.id.tv_join);
        assertEquals("加入", join.getText().toString());

        join.performClick();
        TestHost.idleUntil(() -> "已加入".equals(join.getText().toString()));
        assertEquals("已加入", join.getText().toString());
        assertEquals("2位圈友", ((TextView) circle.findViewById(R.id.tv_member)).getText().toString());

        // 我的圈子, as the hhz://circle/mine link opens it
        RouteNavigator.toFindAndMyCircleAt("", 1, "");
        FindAndMyCircleActivity mine = Robolectric.buildActivity(FindAndMyCircleActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> texts(page(mine, R.id.vp, R.id.rvCircle)).contains("小户型研究所"));
        String circles = texts(page(mine, R.id.vp, R.id.rvCircle));
        assertTrue(circles, circles.contains("小户型研究所"));
        assertFalse(circles, circles.contains("阳台花园"));

        // the joined circle's 发布 opens the note publisher, the page waiting for its result: a published note goes on to the home screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        circle.findViewById(R.id.iv_edit).performClick();
        Intent publish = TestHost.nextStarted();
        assertEquals(PublishNoteActivity.class.getName(), publish.getComponent().getClassName());
        assertFalse("the circle page is left open for the publisher's result", circle.isFinishing());
        shadowOf(circle).receiveResult(publish, Activity.RESULT_OK, new Intent());
        assertEquals(HomepageActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());
        assertTrue(circle.isFinishing());
    }

    /** The list of the community tab's 发现 page, or null before it shows. */
    private static View discover(FragmentActivity home) {
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof CircleFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.rvCircle);
            }
        }
        return null;
    }

    /** The list of the pager's current page, or null before it shows. */
    private static View page(android.app.Activity activity, int pager, int list) {
        ViewPager vp = activity.findViewById(pager);
        if (vp == null || vp.getAdapter() == null) {
            return null;
        }
        Fragment current = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return current.getView() == null ? null : current.getView().findViewById(list);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
