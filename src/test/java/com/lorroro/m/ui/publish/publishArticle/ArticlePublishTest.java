/*
 * Opens the article builder for a server article the way the article detail's edit does, then
 * changes the house size on the info step. It goes on to the spaces step and opens the builder a
 * second time to read the size back. The open helper routes from the given activity and takes the
 * intent that activity started for a result. It then builds the builder and waits until the size
 * field exists.
 */
package com.lorroro.m.ui.publish.publishArticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The article builder (/article/publish) opened as the article detail's edit opens it: a step's field saved on the article. */
@RunWith(RobolectricTestRunner.class)
public class ArticlePublishTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theHouseSizeChangedInTheInfoStepIsSavedOnTheArticle() throws Exception {
        Activity home = TestHost.home();
        String aid = server.articleId("原木风三居，客厅留给一张大桌子");
        ArticlePublishActivity page = open(home, aid);
        EditText size = page.findViewById(R.id.tvSizeDesc);
        // The loaded size "110" has three characters, so the replace over 0..3 below covers the
        // whole field.
        assertEquals("110", size.getText().toString());
        // a digit typed over the selected size takes its place
        size.getText().replace(0, 3, "9");
        assertEquals("9", size.getText().toString());
        // A decimal value checks that the fraction is kept through saving and reloading.
        size.setText("125.5");
        page.findViewById(R.id.tvNext).performClick();
        // the info saved, the builder goes on to the spaces step
        TestHost.idleUntil(() -> page.findViewById(R.id.rlList) != null);
        // The spaces list appears only after the info step's save, so it marks that the save has
        // finished.
        assertNotNull(page.findViewById(R.id.rlList));

        // A fresh activity loads the article again, so it can show 125.5 only if the value was
        // saved with the article, not just kept in the first page.
        EditText again = open(home, aid).findViewById(R.id.tvSizeDesc);
        assertEquals("125.5", again.getText().toString());
    }

    private static ArticlePublishActivity open(Activity from, String aid) throws Exception {
        RouteNavigator.toArticlePublishForResult("articleDetail", aid, true, 1, from);
        // The route starts the builder for a result from the given activity, so the intent is
        // taken from that activity's shadow and not from the application.
        Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
        ArticlePublishActivity page = Robolectric.buildActivity(ArticlePublishActivity.class, next).setup().get();
        TestHost.idleUntil(() -> page.findViewById(R.id.tvSizeDesc) != null);
        return page;
    }
}
