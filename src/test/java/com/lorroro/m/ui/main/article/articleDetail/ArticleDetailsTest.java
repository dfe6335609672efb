package com.lorroro.m.ui.main.article.articleDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.entity.FromAnalysisInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.m.ui.homepage.me.favorite.all.FavoriteActivity;
import com.lorroro.m.ui.publish.publishArticle.ArticlePublishActivity;
import com.lorroro.m.ui.viewModel.PublishHouseViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A whole-house article opened through the router shows its title and text as the stand-in holds them, then the other articles
 * recommended; its author's 编辑整屋 opens the article builder. Another user's article liked, collected and commented on: its counts
 * change, its bar counts the comment (and not a refused one), its comment row lists it, so does the article opened again, and
 * 我的收藏's 整屋 tab lists the article.
 */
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
        String articleId = TestHost.standInServer().articleId(title);
        RouteNavigator.toArticleDetail("test", null, articleId, new FromAnalysisInfo(), false);
        Intent next = TestHost.nextStarted();
        assertEquals(ArticleDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ArticleDetailsActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        TestHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        assertTrue(showsInRows(list, title)); // the head
        assertTrue(showsInRows(list, "一家三口，客厅不放电视")); // the description
        TestHost.idleUntil(() -> showsInRows(list, "日式三居，榻榻米做进书房"));
        assertTrue(showsInRows(list, "日式三居，榻榻米做进书房")); // recommended: as many rooms (3)

        // 更多 → 编辑整屋 asks for the edit lock (the article is the signed-in user's own, seeded one): free, the builder opens
        new ViewModelProvider((FragmentActivity) page).get(PublishHouseViewModel.class).fetchLockState(articleId);
        Intent editor = TestHost.nextStarted();
        assertEquals(ArticlePublishActivity.class.getName(), editor.getComponent().getClassName());

        // another user's article (13800000004's, the one recommended) liked, collected and commented on
        String other = "日式三居，榻榻米做进书房";
        RouteNavigator.toArticleDetail("test", null, TestHost.standInServer().articleId(other), new FromAnalysisInfo(), false);
        Intent article = TestHost.nextStarted();
        Activity otherPage = Robolectric.buildActivity(ArticleDetailsActivity.class, article).setup().get();
        TestHost.idleUntil(() -> showsInRows(otherPage.findViewById(R.id.recycle_view), other));
        TextView likes = otherPage.findViewById(R.id.tv_private_num), collects = otherPage.findViewById(R.id.tv_collect_num);
        otherPage.findViewById(R.id.cl_private).performClick();
        otherPage.findViewById(R.id.cl_collect).performClick();
        TestHost.idleUntil(() -> "1".contentEquals(likes.getText()) && "1".contentEquals(collects.getText()));
        assertEquals("1", likes.getText().toString());
        assertEquals("1", collects.getText().toString());

        otherPage.findViewById(R.id.cl_comment_counter).performClick(); // the article's comment page
        Activity comments = Robolectric.buildActivity(PublicCommentActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> false);
        ((TextView) comments.findViewById(R.id.etEditComment)).setText("榻榻米下面能收纳吗");
        comments.findViewById(R.id.tv_send).performClick();
        TestHost.idleUntil(() -> comments.findViewById(R.id.tv_comment) != null);
        assertEquals("榻榻米下面能收纳吗", ((TextView) comments.findViewById(R.id.tv_comment)).getText().toString());

        // back on the article: its bar counts the comment and keeps the like and the collect
        TextView commentCount = otherPage.findViewById(R.id.tv_comment_num);
        TestHost.idleUntil(() -> "1".contentEquals(commentCount.getText()));
        assertEquals("1", likes.getText().toString());
        assertEquals("1", collects.getText().toString());
        assertEquals("1", commentCount.getText().toString());
        assertTrue(showsInRows(otherPage.findViewById(R.id.recycle_view), "榻榻米下面能收纳吗")); // its comment row, scrolled to, lists it
        assertTrue(showsInRows(otherPage.findViewById(R.id.recycle_view), "评论 (1)")); // under the bar's count

        // a comment of spaces: the stand-in refuses it, 评论内容不能为空 shows and the bar still counts the one stored
        Thread.sleep(3000); // 发送 takes one tap in 3 seconds
        ((TextView) comments.findViewById(R.id.etEditComment)).setText("  ");
        comments.findViewById(R.id.tv_send).performClick();
        TestHost.idleUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        TestHost.idleUntil(() -> !"1".contentEquals(commentCount.getText()));
        assertEquals("1", commentCount.getText().toString());

        // the article opened again: its counts kept and the comment under it
        Activity again = Robolectric.buildActivity(ArticleDetailsActivity.class, article).setup().get();
        RecyclerView rows = again.findViewById(R.id.recycle_view);
        TestHost.idleUntil(() -> showsInRows(rows, "榻榻米下面能收纳吗"));
        assertTrue(showsInRows(rows, "榻榻米下面能收纳吗"));
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_collect_num)).getText().toString());

        // 我的收藏, its 整屋 tab tapped, lists the article
        RouteNavigator.toFavorite(otherPage, 0, null, 0, 0);
        Activity favorites = Robolectric.buildActivity(FavoriteActivity.class, TestHost.nextStarted()).setup().get();
        ((TabLayout) favorites.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick(); // 整屋
        TestHost.idleUntil(() -> shows(favorites.getWindow().getDecorView(), other));
        assertTrue(shows(favorites.getWindow().getDecorView(), other));
    }

    @Test
    public void directoryArgumentsKeepThePackageAndTheCosts() {
        ArticleDetailsEntity.ArticleDetails article = new Gson().fromJson("{\"enterprise_package_info\":{\"combo_name\":\"全包套餐\"},"
                + "\"article_info\":{\"house_info\":{\"stuffs\":[{\"type\":1,\"stuff\":\"12\"}]}}}", ArticleDetailsEntity.ArticleDetails.class);
        Parcel parcel = Parcel.obtain(); // the directory's arguments, as saved with its state and read back
        parcel.writeBundle(ArticleDetailDirectoryFragment.newInstance(article, 2).getArguments());
        parcel.setDataPosition(0);
        Bundle args = parcel.readBundle(ArticleDetailsEntity.class.getClassLoader());
        ArticleDetailsEntity.ArticleDetails back = args.getParcelable(ArticleDetailDirectoryFragment.ARG_ARTICLE);
        assertEquals("全包套餐", back.enterprise_package_info.getCombo_name());
        assertEquals("12", back.article_info.house_info.stuffs.get(0).getStuff());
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
