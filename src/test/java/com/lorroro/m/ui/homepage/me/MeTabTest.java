package com.lorroro.m.ui.homepage.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.entity.FromAnalysisInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.collect.activity.CollectionListActivity;
import com.lorroro.m.ui.collect.activity.UserCollectActivity;
import com.lorroro.m.ui.main.ideabook.CreateIdeaBookActivity;
import com.lorroro.m.ui.trade.mall.orderCenter.orderlist.OrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen's 我的 tab opens the user's own page, whose head shows the signed-in user as the stand-in keeps them; its
 * tools grid (position/Get/PersonalCenterTools) opens each tool's page through the app's link router. 我的收藏 (/user/favorites)
 * opened on its 收藏夹 tab lists the user's 收藏夹 under 我创建的 / 我关注的, and not the 内容合集.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theMeTabShowsTheSignedInUser() throws Exception {
        Activity home = TestHost.home();
        home.findViewById(R.id.llMe).performClick();
        // the head's nick, and the creator task that the user hasn't done yet (the stand-in counts the notes written)
        TestHost.idleUntil(() -> shownTexts(home.getWindow().getDecorView()).contains("发布笔记") && nick(home).length() > 0);
        assertEquals("小林的家", nick(home));
        String shown = shownTexts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发布笔记"));
        assertFalse(shown, shown.contains("网络不给力"));

        // the tools: 收藏夹 (a niceliving link, DeepLinkRouter) and 我的订单 (an hhz link that InteriorRouter opens)
        TestHost.idleUntil(() -> tool(home, "我的订单") != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        tool(home, "收藏夹").performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(CollectionListActivity.class.getName(), next.getComponent().getClassName());
        tool(home, "我的订单").performClick();
        next = TestHost.nextStarted();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());

        // a 收藏夹 (book_type 0) and a 内容合集 (book_type 1), each made on the create page as the create rows open it
        makeIdeaBook(home, "儿童房配色灵感", 0);
        makeIdeaBook(home, "阳台花园合集", 1);

        RouteNavigator.toUserFavorites("test", 1, 0, HHZAccountKitKt.currentUserUid());
        Activity favorites = Robolectric.buildActivity(UserCollectActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> shownTexts(favorites.getWindow().getDecorView()).contains("儿童房配色灵感"));
        String folders = shownTexts(favorites.getWindow().getDecorView());
        assertTrue(folders, folders.contains("儿童房配色灵感") && folders.contains("创建收藏夹") && folders.contains("我创建的")
                && folders.contains("我关注的") && !folders.contains("阳台花园合集"));
    }

    private static void makeIdeaBook(Activity from, String name, int bookType) throws Exception {
        RouteNavigator.toCreateIdeaBook(null, from, 1, "test", new FromAnalysisInfo(), bookType);
        Activity book = Robolectric.buildActivity(CreateIdeaBookActivity.class, TestHost.nextStarted()).setup().get();
        ((TextView) book.findViewById(R.id.etEditIdeaBookTitle)).setText(name);
        book.findViewById(R.id.tvRight).performClick();
        TestHost.idleUntil(book::isFinishing);
    }

    /** The row of the tools grid that shows that title, or null. */
    private static View tool(Activity home, String title) {
        ViewGroup grid = home.findViewById(R.id.rv_func_area);
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            if (title.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle)).getText())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static String nick(Activity home) {
        View head = home.findViewById(R.id.view_header_user_view);
        return head == null ? "" : ((TextView) head.findViewById(R.id.tv_nick)).getText().toString();
    }

    /** The texts that the screen shows, one a line. */
    static String shownTexts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
