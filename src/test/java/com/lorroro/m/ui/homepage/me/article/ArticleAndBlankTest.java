/*
 * Signs in the designer account, writes its info into AccountCacheManager and only then builds the
 * home screen, so its 我的 tab is built for that account. The 全屋案例 row is followed to
 * ArticleAndBlankActivity, whose list and title are checked. A comment is then posted straight to
 * the server over HTTP with the designer's token, and the 我的评论 row's page must show it; every read
 * of the screen goes through texts.
 */
package com.lorroro.m.ui.homepage.me.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.entity.HZUserInfo;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.msg.detail.MergeDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A designer's 我的 tab (the business page, UserManagerFragment): its 全屋案例 row lists the designer's own whole-house article,
 * its 我的评论 row the designer's comment on another's note (UserFlow/MyComment).
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleAndBlankTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void wholeHouseRowListsTheUsersArticles() throws Exception {
        // The start intent is taken first; the designer's sign-in and cache write follow, all
        // before the activity is built.
        Intent start = TestHost.startSignedIn();
        HZUserInfo designer = TestHost.signIn("13800000004");
        AccountCacheManager.INSTANCE.saveUserInfo(designer);
        Activity home = Robolectric.buildActivity(HomepageActivity.class, start).setup().get();
        home.findViewById(R.id.llMe).performClick();
        TestHost.idleUntil(() -> texts(home.getWindow().getDecorView()).contains("全屋案例"));
        String tab = texts(home.getWindow().getDecorView());
        assertTrue(tab, tab.contains("青木设计工作室") && tab.contains("全屋案例"));

        // Drains the starts recorded so far, so nextStarted returns the intent this row's click
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.rlMyAllHouse).performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(ArticleAndBlankActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ArticleAndBlankActivity.class, next).setup().get();
        TestHost.idleUntil(() -> texts(list.getWindow().getDecorView()).contains("日式三居，榻榻米做进书房"));
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("日式三居，榻榻米做进书房"));
        assertEquals("我的整屋", ((TextView) list.findViewById(R.id.article_tv_title)).getText().toString());

        // The path is appended to the lorroro.server property as is, so that value must end with a
        // slash.
        HttpURLConnection comment = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + "Comment/addComment").openConnection();
        // With doOutput set, writing the body makes HttpURLConnection send a POST.
        comment.setDoOutput(true);
        // The designer's token goes in the hhz_token cookie, which ties the comment to that
        // account.
        comment.setRequestProperty("Cookie", "hhz_token=" + designer.hhz_token);
        comment.getOutputStream().write(("obj_id=" + TestHost.standInServer().noteId("衣帽间") + "&content=柜门用什么材质？&parentid=0")
                .getBytes(StandardCharsets.UTF_8));
        // getInputStream sends the request and waits for the reply; it throws an IOException on an
        // error status, which fails the test here.
        comment.getInputStream().close();
        // The home activity is still alive, so its 我的评论 row is clicked after the comment exists.
        home.findViewById(R.id.rlUserPublished).performClick();
        Activity comments = Robolectric.buildActivity(MergeDetailsActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> texts(comments.getWindow().getDecorView()).contains("柜门用什么材质？"));
        shown = texts(comments.getWindow().getDecorView());
        assertTrue(shown, shown.contains("柜门用什么材质？") && shown.contains("评论了笔记"));
    }

    /** The texts that the shown views under view show, one a line. */
    private static String texts(View view) {
        // A TextView contributes a line only when isShown, so it and all its ancestors are
        // visible; a hidden group's children are still walked, but none of them pass isShown.
        StringBuilder out = new StringBuilder(view.isShown() && view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
