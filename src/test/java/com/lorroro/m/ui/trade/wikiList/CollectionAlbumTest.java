/*
 * Walks a signed-in user from the all-category screen into one goods list, collects a goods there
 * and files it into an existing album, then checks the albums page. It also checks that a second
 * collect reopens the sheet just once, that the sheet's editor refuses a blank title and saves a
 * real one, and that the new album's web page opens. Each screen is built by hand from the intent
 * the last step started, fetched with TestHost.nextStarted, and each wait polls a condition
 * through TestHost.idleUntil. Four recursive helpers search the trees: withText and texts walk
 * views, and albums and sheets walk nested fragment managers.
 */
package com.lorroro.m.ui.trade.wikiList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.entity.MallGoodsInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.h5.FullScreenControlWebActivity;
import com.lorroro.m.ui.mall.categoryList.AllCategoryListActivity;
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity;
import com.lorroro.m.ui.trade.mall.categoryList.CategoryListFragment;
import com.lorroro.m.ui.trade.wikiList.album.AlbumHomeActivity;
import com.lorroro.m.ui.trade.wikiList.album.CollectionAlbumDialog;
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity;
import com.tencent.smtt.sdk.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A goods collected in a category's goods list goes into one of the user's albums: the snackbar's 添加至清单 opens the album sheet; the albums page counts it, and an album made on the sheet's 新建清单 (a title of spaces refused with a toast), whose page opens from it. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAlbumTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once, before the test, so the calls the app makes from its first start already
        // reach the server.
        TestHost.standInServer();
    }

    @Test
    public void aCollectedGoodsGoesIntoAnAlbumOfMine() throws Exception {
        TestHost.startSignedIn();
        // The empty loop drains every intent the start queued, so the next TestHost.nextStarted
        // returns the intent of the route below and not a leftover.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouterBase.toMallAllCategory("test", 0);
        Activity all = Robolectric.buildActivity(AllCategoryListActivity.class, TestHost.nextStarted()).setup().get();
        // Categories load asynchronously, so the leaf label is waited for before it is searched
        // for.
        TestHost.idleUntil(() -> withText(all.getWindow().getDecorView(), "换鞋凳") != null);
        View leaf = withText(all.getWindow().getDecorView(), "换鞋凳");
        // The label itself may carry no listener; climbing parents stops at the first view that
        // has one, the tappable category item.
        while (!leaf.hasOnClickListeners()) {
            leaf = (View) leaf.getParent();
        }
        leaf.performClick();
        FragmentActivity list = Robolectric.buildActivity(CategoryListActivity.class, TestHost.nextStarted()).setup().get();
        // A one-element array lets the lambda hand the found page back, since a lambda can only
        // capture effectively final locals.
        Fragment[] page = new Fragment[1];
        TestHost.idleUntil(() -> {
            Fragment host = list.getSupportFragmentManager().findFragmentByTag(CategoryListFragment.class.getSimpleName());
            ViewPager2 pager = host == null || host.getView() == null ? null : host.getView().findViewById(R.id.viewPager);
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which is taken
            // here as the current position, so page 0 is "f0".
            page[0] = pager == null ? null : host.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            // Each null check covers a state the list passes through while it loads: no host
            // fragment, no pager, no page, or no page view yet.
            return page[0] != null && page[0].getView() != null && withText(page[0].getView(), "实木换鞋凳") != null;
        });
        View row = withText(page[0].getView(), "实木换鞋凳");
        // Climbing to the rlItem row keeps the collect button lookup inside this goods' row and
        // not another row's.
        while (row.getId() != R.id.rlItem) {
            row = (View) row.getParent();
        }
        // the goods' 想买 button; the app config that the start loaded allows albums, so the snackbar offers 添加至清单
        row.findViewById(R.id.iv_collect).performClick();
        View decor = list.getWindow().getDecorView();
        TestHost.idleUntil(() -> decor.findViewById(R.id.tv_choice) != null);
        assertEquals("添加至清单", ((TextView) decor.findViewById(R.id.tv_choice)).getText().toString());
        decor.findViewById(R.id.llParent).performClick();

        DialogFragment[] sheet = new DialogFragment[1];
        // The assignment inside the condition keeps the sheet for the next lines; the wait also
        // covers the dialog being created and the albums being loaded into it.
        TestHost.idleUntil(() -> (sheet[0] = albums(list.getSupportFragmentManager())) != null && sheet[0].getDialog() != null
                && texts(sheet[0].getDialog().getWindow().getDecorView()).contains("我家客厅用了三年的东西"));
        // findViewById returns the first clParent under the sheet, and the title assertion below
        // checks that it is the expected album.
        View album = sheet[0].getDialog().getWindow().getDecorView().findViewById(R.id.clParent);
        assertEquals("我家客厅用了三年的东西", ((TextView) album.findViewById(R.id.tvAlbumTitle)).getText().toString());
        album.performClick();
        // The sheet leaving every fragment manager shows that picking the album ended the flow.
        TestHost.idleUntil(() -> albums(list.getSupportFragmentManager()) == null);

        RouteNavigator.toUserWikiList(HHZAccountKitKt.currentUserUid());
        AlbumHomeActivity mine = Robolectric.buildActivity(AlbumHomeActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> texts(mine.getWindow().getDecorView()).contains("我家客厅用了三年的东西"));
        String shown = texts(mine.getWindow().getDecorView());
        // texts puts each text on its own line, so the count line must come directly before the
        // title line; "1个商品" shows the album now holds one goods.
        assertTrue(shown, shown.contains("1个商品   0人看过   \n我家客厅用了三年的东西"));

        // 添加至清单 once tapped, a collect opens the album sheet at once: from the tapped page only, though another page
        // of the category lists the same goods
        View want = row.findViewById(R.id.iv_collect);
        want.performClick(); // 想买 again takes the goods out
        // Waits on the row's bound item until is_fav is 0, the uncollected state, before the next
        // tap collects again.
        TestHost.idleUntil(() -> ((MallGoodsInfo) want.getTag(R.id.tag_item)).is_fav == 0);
        want.performClick();
        TestHost.idleUntil(() -> albums(list.getSupportFragmentManager()) != null);
        // sheets counts through every nested manager, so a count of exactly 1 shows the collect
        // opened no second sheet.
        assertEquals(1, sheets(list.getSupportFragmentManager()));

        // the sheet's 新建清单: a title and 完成 make a new album of the goods, listed in 我的清单
        TestHost.idleUntil(() -> albums(list.getSupportFragmentManager()).getDialog() != null);
        albums(list.getSupportFragmentManager()).getDialog().findViewById(R.id.tv_add).performClick();
        Activity editor = Robolectric.buildActivity(EditAlbumActivity.class, TestHost.nextStarted()).setup().get();
        // a title of spaces: the stand-in's refusal shows as a toast and the editor stays open
        ((EditText) editor.findViewById(R.id.etTitle)).setText("  ");
        editor.findViewById(R.id.tvComplete).performClick();
        TestHost.idleUntil(() -> "请填写清单标题并添加商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请填写清单标题并添加商品", ShadowToast.getTextOfLatestToast());
        // After the refusal, the editor has not been asked to finish.
        assertFalse(editor.isFinishing());
        Thread.sleep(2000); // 完成 takes one tap in 2 seconds
        ((EditText) editor.findViewById(R.id.etTitle)).setText("玄关换鞋要买的");
        editor.findViewById(R.id.tvComplete).performClick();
        // A valid title makes the editor finish; waiting on that before reopening the list means
        // the new album is already saved.
        TestHost.idleUntil(editor::isFinishing);
        RouteNavigator.toUserWikiList(HHZAccountKitKt.currentUserUid());
        AlbumHomeActivity again = Robolectric.buildActivity(AlbumHomeActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> texts(again.getWindow().getDecorView()).contains("玄关换鞋要买的"));
        String listed = texts(again.getWindow().getDecorView());
        assertTrue(listed, listed.contains("1个商品   0人看过   \n玄关换鞋要买的"));

        // a tap on it opens its page full screen at the stand-in's address, which shows its title and goods
        View made = withText(again.getWindow().getDecorView(), "玄关换鞋要买的");
        // Climbs from the title to the item view that carries the bound album entity, whose id
        // gives the expected address below.
        while (made.getTag(R.id.tag_item) == null) {
            made = (View) made.getParent();
        }
        made.performClick();
        Activity web = Robolectric.buildActivity(FullScreenControlWebActivity.class, TestHost.nextStarted()).setup().get();
        // The SDK WebView wraps a platform WebView; getView returns that platform view, so
        // Robolectric's shadow can report the URL it last loaded.
        String address = shadowOf((android.webkit.WebView) ((WebView) web.findViewById(R.id.webview)).getView()).getLastLoadedUrl();
        // Expected: the server base from the lorroro.server property, then "goods/things?id=",
        // then this album's id.
        assertEquals(System.getProperty("lorroro.server") + "goods/things?id=" + ((AlbumDetailEntity) made.getTag(R.id.tag_item)).getAlbum_id(), address);
        // Fetching the same address from the server shows what the page serves; try-with-resources
        // closes the stream.
        try (InputStream in = new URL(address).openStream()) {
            String shows = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(shows, shows.contains("玄关换鞋要买的") && shows.contains("实木换鞋凳 ¥259.00"));
        }
    }

    /**
     * Adds up the CollectionAlbumDialog fragments in this manager and, depth first, in every child
     * manager; a manager with no fragments gives 0.
     */
    private static int sheets(FragmentManager manager) {
        int sheets = 0;
        for (Fragment f : manager.getFragments()) {
            sheets += (f instanceof CollectionAlbumDialog ? 1 : 0) + sheets(f.getChildFragmentManager());
        }
        return sheets;
    }

    /** The album sheet, which the goods list's page shows in its own fragment manager. */
    private static DialogFragment albums(FragmentManager manager) {
        // Depth first, returns the first CollectionAlbumDialog found; null when there is none,
        // which callers read as the sheet being closed.
        for (Fragment f : manager.getFragments()) {
            DialogFragment found = f instanceof CollectionAlbumDialog ? (DialogFragment) f : albums(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A preorder search returning the first TextView whose text equals text, or null;
     * contentEquals compares the characters of any CharSequence, spans included.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Preorder, one line per TextView, with hidden views included, so a later text can be searched
     * for right after an earlier one.
     */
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
