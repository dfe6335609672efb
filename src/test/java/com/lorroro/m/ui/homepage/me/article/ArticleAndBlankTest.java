package com.lorroro.m.ui.homepage.me.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The me page's 全屋案例 (the router call its row makes) lists the signed-in designer's own whole-house article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleAndBlankTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void wholeHouseRowListsTheUsersArticles() throws Exception {
        Activity home = TestHost.home();
        AccountCacheManager.INSTANCE.saveUserInfo(TestHost.signIn("13800000004"));
        RouteNavigator.openArticleAndBlank(home, "1", 0, 0);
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
