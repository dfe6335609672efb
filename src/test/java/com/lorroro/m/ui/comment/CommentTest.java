package com.lorroro.m.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.comment.widget.CommentView;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A comment written on a note's comment page is sent, shown, and there for the next visitor of that page, with its replies under it; one of spaces is refused with a toast. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void commentSentFromTheNotePageIsListed() throws Exception {
        Activity home = TestHost.home();
        RecyclerView[] feed = new RecyclerView[1];
        TestHost.idleUntil(() -> (feed[0] = home.findViewById(R.id.rv)) != null && feed[0].getChildCount() > 1);
        feed[0].getChildAt(1).performClick(); // 客厅无主灯, which shows the 原木茶几
        Activity note = Robolectric.buildActivity(PhotoDetailsActivity.class, TestHost.nextStarted()).setup().get();
        TextView title = note.findViewById(R.id.tvTitle);
        TestHost.idleUntil(() -> title.getText().length() > 0);

        note.findViewById(R.id.cl_edit_comment).performClick();
        Intent commentPage = TestHost.nextStarted();
        assertEquals(PublicCommentActivity.class.getName(), commentPage.getComponent().getClassName());
        Activity comments = Robolectric.buildActivity(PublicCommentActivity.class, commentPage).setup().get();
        TestHost.idleUntil(() -> false);
        // the page opens with no error toast, its related goods the note's
        assertNull(ShadowToast.getTextOfLatestToast());
        MallGoodsDetailViewModel goods = new ViewModelProvider((AppCompatActivity) comments).get(MallGoodsDetailViewModel.class);
        assertEquals(1, goods.relatedGoodsData.getValue().data.list.size());
        assertEquals("原木茶几", goods.relatedGoodsData.getValue().data.list.get(0).getContent().title);
        ((TextView) comments.findViewById(R.id.etEditComment)).setText("灯光很好");
        comments.findViewById(R.id.tv_send).performClick();
        TestHost.idleUntil(() -> comments.findViewById(R.id.tv_comment) != null);
        assertEquals("灯光很好", ((TextView) comments.findViewById(R.id.tv_comment)).getText().toString());

        // the page opened again lists what the server now holds for the note
        Activity again = Robolectric.buildActivity(PublicCommentActivity.class, commentPage).setup().get();
        TestHost.idleUntil(() -> again.findViewById(R.id.tv_comment) != null);
        assertEquals("灯光很好", ((TextView) again.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("评论 (1)", ((TextView) again.findViewById(R.id.vh_tv_title)).getText().toString());

        // a comment of spaces: the stand-in's refusal shows as a toast and the page stays open
        ((TextView) again.findViewById(R.id.etEditComment)).setText("  ");
        again.findViewById(R.id.tv_send).performClick();
        TestHost.idleUntil(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        // another user taps the comment and replies; opened again, the reply stands under the comment it answers
        AccountCacheManager.INSTANCE.saveUserInfo(TestHost.signIn("13800000002"));
        Activity replyPage = Robolectric.buildActivity(PublicCommentActivity.class, commentPage).setup().get();
        TestHost.idleUntil(() -> replyPage.findViewById(R.id.tv_comment) != null);
        View row = replyPage.findViewById(R.id.tv_comment);
        while (!(row.getParent() instanceof CommentView)) {
            row = (View) row.getParent();
        }
        row.performClick(); // the comment's row opens the reply box
        TestHost.idleUntil(() -> false);
        ((TextView) replyPage.findViewById(R.id.etEditComment)).setText("灯带是什么色温");
        replyPage.findViewById(R.id.tv_send).performClick();
        TestHost.idleUntil(() -> ((ViewGroup) replyPage.findViewById(R.id.ll_re_comment)).getChildCount() > 0);

        Activity thread = Robolectric.buildActivity(PublicCommentActivity.class, commentPage).setup().get();
        TestHost.idleUntil(() -> thread.findViewById(R.id.tv_comment) != null);
        assertEquals("灯光很好", ((TextView) thread.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals(View.GONE, thread.findViewById(R.id.ll_second_re_comment).getVisibility()); // not 该评论已被删除
        ViewGroup replies = thread.findViewById(R.id.ll_re_comment);
        assertEquals(1, replies.getChildCount());
        assertTrue(((TextView) replies.getChildAt(0)).getText().toString().endsWith("灯带是什么色温"));
        assertFalse(((TextView) thread.findViewById(R.id.tv_u_area)).getText().toString().contains("null"));
    }
}
