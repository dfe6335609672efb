package com.lorroro.m.ui.main.article.articleDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A whole-house article opened through the router shows its title and text as the stand-in holds them. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    /** Whether a TextView under v shows text. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void routerOpensTheArticleWithItsHead() throws Exception {
        TestHost.home();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        String title = "原木风三居，客厅留给一张大桌子";
        RouteNavigator.toArticleDetail("test", null, TestHost.standInServer().articleId(title), new FromAnalysisInfo(), false);
        Intent next = TestHost.nextStarted();
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ArticleDetailsActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        TestHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        assertTrue(showsInRows(list, title)); // the head
        assertTrue(showsInRows(list, "一家三口，客厅不放电视")); // the description
    }

    /** Whether a row of the list shows text, each row scrolled to. */
    private static boolean showsInRows(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (shows(list, text)) {
                return true;
            }
        }
        return false;
    }
}
