package com.lorroro.m.ui.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A user's page opened through the router shows that user as the API server stand-in holds them, with what they published. */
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

        // the third seeded user: their notes and article listed (user/getHomePageList); following them makes one more fan
        RouteNavigator.toUserCenter("100003", "test", "100003", "user", null);
        Activity other = Robolectric.buildActivity(UserCenterActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> other.findViewById(R.id.rv) != null && ((RecyclerView) other.findViewById(R.id.rv)).getChildCount() > 0);
        assertEquals("全部 （5）", ((TextView) ((ViewGroup) other.findViewById(R.id.llTag)).getChildAt(0)).getText().toString());
        assertEquals(5, ((RecyclerView) other.findViewById(R.id.rv)).getAdapter().getItemCount());
        TextView fans = other.findViewById(R.id.tv_followed);
        assertEquals("0", fans.getText().toString());
        other.findViewById(R.id.tv_attention).performClick();
        TestHost.idleUntil(() -> "1".equals(fans.getText().toString()));
        assertEquals("1", fans.getText().toString());

        // signed out, a long press on their note offers no pinning (only the page's owner pins)
        AccountCacheManager.INSTANCE.clearUserInfo();
        assertFalse(((RecyclerView) other.findViewById(R.id.rv)).getChildAt(0).performLongClick());
    }
}
