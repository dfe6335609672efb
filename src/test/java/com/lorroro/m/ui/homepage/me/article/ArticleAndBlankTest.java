package com.lorroro.m.ui.homepage.me.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.homepage.HomepageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A designer's 我的 tab (the business page, UserManagerFragment): its 全屋案例 row lists the designer's own whole-house article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleAndBlankTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void wholeHouseRowListsTheUsersArticles() throws Exception {
        Intent start = TestHost.startSignedIn();
        AccountCacheManager.INSTANCE.saveUserInfo(TestHost.signIn("13800000004"));
        Activity home = Robolectric.buildActivity(HomepageActivity.class, start).setup().get();
        home.findViewById(R.id.llMe).performClick();
        TestHost.idleUntil(() -> texts(home.getWindow().getDecorView()).contains("全屋案例"));
        String tab = texts(home.getWindow().getDecorView());
        assertTrue(tab, tab.contains("青木设计工作室") && tab.contains("全屋案例"));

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
    }

    /** The texts that the shown views under view show, one a line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder(view.isShown() && view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
