package com.lorroro.m.ui.main.ideabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.IdeaBookInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.logicwidget.collectWidget.CollectionDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.collect.activity.CollectionListActivity;
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallAdapter;
import com.lorroro.m.ui.homepage.me.favorite.all.FavoriteActivity;
import com.lorroro.m.ui.main.ideabook.editIdeaBook.EditIdeaBookActivity;
import com.lorroro.m.ui.main.ideabook.ideaBookDetail.CollectionDetailActivity;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;
import com.lorroro.m.ui.userCenter.UserCenterActivity;
import com.lorroro.mobile.utils.DialogUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * A note collected on its page goes, through the collect dialog, into a new idea book; the collections screen
 * (/me/favorite/FavoriteActivity) and the idea book's page (/ideabook/detail) list it; the collect sheet lists the new book; the user's page lists it
 * under its 收藏 tab's 创建的收藏夹 (IdeaBook/myFavoriteList). A 内容合集 made under 我的 › 收藏夹 › 内容合集 (book_type 1) is
 * listed there and not among the 收藏夹, and the 收藏夹 not there; with none made yet, that page's 创建内容合集 row shows and takes a
 * tap above its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void aCollectedNoteIsListedInTheCollectionsAndItsIdeaBook() throws Exception {
        Activity home = TestHost.home();
        RecyclerView[] feed = new RecyclerView[1];
        TestHost.idleUntil(() -> (feed[0] = home.findViewById(R.id.rv)) != null && feed[0].getChildCount() > 1);
        ContentInfo card = ((FeedRecommendWaterFallAdapter) feed[0].getAdapter()).getDataList()
                .get(feed[0].getChildAdapterPosition(feed[0].getChildAt(0)));
        String title = card.photo.photo_info.title;
        feed[0].getChildAt(0).performClick();
        Activity note = Robolectric.buildActivity(PhotoDetailsActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> ((TextView) note.findViewById(R.id.tvTitle)).getText().length() > 0);

        // collect: the snackbar offers the idea books, the dialog finds none and opens the create page
        note.findViewById(R.id.cl_collect).performClick();
        View[] choice = new View[1];
        TestHost.idleUntil(() -> (choice[0] = note.findViewById(R.id.tv_choice)) != null);
        assertEquals("选择收藏夹", ((TextView) choice[0]).getText().toString());
        choice[0].performClick();
        Intent create = TestHost.nextStarted();
        assertEquals(CreateIdeaBookActivity.class.getName(), create.getComponent().getClassName());
        Activity book = Robolectric.buildActivity(CreateIdeaBookActivity.class, create).setup().get();
        ((TextView) book.findViewById(R.id.etEditIdeaBookTitle)).setText("客厅灵感");
        book.findViewById(R.id.tvRight).performClick();
        TestHost.idleUntil(book::isFinishing);
        assertTrue(book.isFinishing());

        // the collect sheet, opened as the bar's 选择收藏夹 opens it, now lists the idea book under its title and create row
        FragmentManager fragments = ((FragmentActivity) note).getSupportFragmentManager();
        DialogUtil.showCollectionDialogNow(fragments, note, card.photo.photo_info.id, 0, "", new FromAnalysisInfo(), 1, null, null);
        CollectionDialog[] sheet = new CollectionDialog[1];
        TestHost.idleUntil(() -> (sheet[0] = (CollectionDialog) fragments.findFragmentByTag("collectionDialog")) != null
                && sheet[0].getDialog() != null && texts(sheet[0].getDialog().findViewById(R.id.rl_ideas)).contains("客厅灵感"));
        View ideas = sheet[0].getDialog().findViewById(R.id.rl_ideas);
        assertTrue(texts(ideas).contains("客厅灵感"));
        assertTrue(ideas.getHeight() > 0);
        sheet[0].dismissAllowingStateLoss();

        RouteNavigator.toFavorite(note, 0, null, 0, 0);
        Intent next = TestHost.nextStarted();
        assertEquals(FavoriteActivity.class.getName(), next.getComponent().getClassName());
        Activity favorites = Robolectric.buildActivity(FavoriteActivity.class, next).setup().get();
        TestHost.idleUntil(() -> texts(favorites.findViewById(R.id.recycleView)).contains(title));
        assertTrue(texts(favorites.findViewById(R.id.recycleView)).contains(title));
        TextView photoCount = favorites.findViewById(R.id.tvTabSubTitle); // under the first tab, 图片与视频
        TestHost.idleUntil(() -> "1".equals(photoCount.getText().toString()));
        assertEquals("1", photoCount.getText().toString());

        IdeaBookInfo info = new IdeaBookInfo();
        info.ideabook_id = Long.parseLong(server.ideaBookId("客厅灵感"));
        RouteNavigator.openIdeaBookDetail("test", info, "", "", null, 0);
        next = TestHost.nextStarted();
        assertEquals(CollectionDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(CollectionDetailActivity.class, next).setup().get();
        TestHost.idleUntil(() -> texts(detail.findViewById(R.id.rvIdeaBook)).contains(title));
        assertEquals("客厅灵感", ((TextView) detail.findViewById(R.id.tvIdeaBookName)).getText().toString());
        assertTrue(texts(detail.findViewById(R.id.rvIdeaBook)).contains(title));

        // 我的 › 收藏夹 › 内容合集 lists no 收藏夹; its 创建内容合集 row, tapped where it is drawn above the empty state, opens the
        // maker, and the 内容合集 made is listed there, alone, as the maker closes
        Activity sets = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        ((ViewPager2) sets.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        TestHost.idleUntil(() -> texts(sets.getWindow().getDecorView()).contains("没有内容合集哦"));
        TextView createRow = sets.findViewById(R.id.tvHeadTitle);
        assertEquals("创建内容合集", createRow.getText().toString());
        TestHost.tap((View) createRow.getParent());
        create = TestHost.nextStarted();
        assertEquals(CreateIdeaBookActivity.class.getName(), create.getComponent().getClassName());
        Activity set = Robolectric.buildActivity(CreateIdeaBookActivity.class, create).setup().get();
        ((TextView) set.findViewById(R.id.etEditIdeaBookTitle)).setText("旅行合集");
        set.findViewById(R.id.tvRight).performClick();
        TestHost.idleUntil(set::isFinishing);
        TestHost.idleUntil(() -> texts(sets.getWindow().getDecorView()).contains("旅行合集"));
        String shownSets = texts(sets.getWindow().getDecorView());
        assertTrue(shownSets, shownSets.contains("旅行合集") && !shownSets.contains("客厅灵感"));

        // the user's own page, its 收藏 tab: 创建的收藏夹 lists the new idea book, and not the 内容合集
        String uid = HHZAccountKitKt.currentUserUid();
        RouteNavigator.toUserCenter(uid, "test", uid, "user", null);
        Activity page = Robolectric.buildActivity(UserCenterActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> page.findViewById(R.id.viewPager) != null);
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        TestHost.idleUntil(() -> texts(page.getWindow().getDecorView()).contains("客厅灵感"));
        String shown = texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("创建的收藏夹") && shown.contains("客厅灵感") && !shown.contains("旅行合集"));

        // its edit page saves a new name through the title bar's right button
        Intent edit = new Intent(page, EditIdeaBookActivity.class).putExtra("ideabook_id", info.ideabook_id).putExtra("book_type", 0);
        Activity editor = Robolectric.buildActivity(EditIdeaBookActivity.class, edit).setup().get();
        TextView editTitle = editor.findViewById(R.id.etEditIdeaBookTitle);
        TestHost.idleUntil(() -> "客厅灵感".equals(editTitle.getText().toString()));
        editTitle.setText("卧室灵感");
        editor.findViewById(R.id.tvRight).performClick();
        TestHost.idleUntil(editor::isFinishing);
        assertEquals(String.valueOf(info.ideabook_id), server.ideaBookId("卧室灵感"));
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
