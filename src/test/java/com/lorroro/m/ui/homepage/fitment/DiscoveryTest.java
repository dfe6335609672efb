/*
 * Walks the discovery flow under Robolectric, where a started activity is only recorded and never
 * launched: each route's intent is taken with TestHost.nextStarted, checked for its target class,
 * and the activity is then built by hand from that intent. Each screen is polled with
 * TestHost.idleUntil until the server's data has rendered, then read through shown. The theme page
 * built first stays in use for the collect checks, where goodsTab finds its goods tab in the
 * fragment tree and albumSheets counts the album dialogs open under that tab.
 */
package com.lorroro.m.ui.homepage.fitment;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.entity.FromAnalysisInfo;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateActivity;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateGoodsFragment;
import com.lorroro.m.ui.trade.wikiList.album.CollectionAlbumDialog;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.AppConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** hhz://discover opens the discovery page with the stand-in's themes by stage; a theme tapped opens its page, with its notes and their goods;
 *  a theme that the store doesn't hold shows its page's retry view. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void discoverLinkShowsThemesThatOpenTheirPage() throws Exception {
        Activity home = TestHost.home();
        // The router is given the home activity as context; the intent it starts is read on the
        // next line.
        InteriorRouter.checkLink(home, "hhz://discover", "test", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(FitmentActivity.class.getName(), next.getComponent().getClassName());

        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the wait.
        Activity discovery = Robolectric.buildActivity(FitmentActivity.class, next).setup().get();
        View root = discovery.getWindow().getDecorView();
        // The theme list arrives asynchronously, so the checks below would fail if run before 客厅
        // is shown.
        TestHost.idleUntil(() -> shown(root, "客厅") != null);
        assertEquals("选择装修主题", ((TextView) discovery.findViewById(R.id.vh_tv_title)).getText().toString());
        assertTrue(shown(root, "前期准备") != null);

        View theme = shown(root, "客厅");
        // Climbs from the label to the view whose parent is rlView, the item level, so the click
        // lands on the whole theme item rather than its inner text; it stops at the root if no
        // ancestor has that id.
        while (theme.getParent() != null && ((View) theme.getParent()).getId() != R.id.rlView) {
            theme = (View) theme.getParent();
        }
        theme.performClick();
        Intent opened = TestHost.nextStarted();
        assertEquals(DecorateActivity.class.getName(), opened.getComponent().getClassName());
        // The theme name travels in the params_keyword extra, which is what the page searches by.
        assertEquals("客厅", opened.getStringExtra("params_keyword"));

        // the theme's page: 住友分享 lists the notes tagged with it, 好物推荐 the goods those notes show
        Activity page = Robolectric.buildActivity(DecorateActivity.class, opened).setup().get();
        View pageRoot = page.getWindow().getDecorView();
        TestHost.idleUntil(() -> shown(pageRoot, "客厅无主灯") != null);
        assertTrue(shown(pageRoot, "客厅无主灯") != null && shown(pageRoot, "住友分享") != null);
        ((ViewPager) page.findViewById(R.id.viewpage)).setCurrentItem(1);
        TestHost.idleUntil(() -> shown(pageRoot, "原木茶几") != null);
        assertTrue(shown(pageRoot, "原木茶几") != null);

        // a theme that the store doesn't hold: the server's error, and the page shows its retry view
        LinkRouter.openLink(page, "hhz://decorate_tag:吊顶", "test", new FromAnalysisInfo(), null);
        Activity unknown = Robolectric.buildActivity(DecorateActivity.class, TestHost.nextStarted()).setup().get();
        View unknownRoot = unknown.getWindow().getDecorView();
        TestHost.idleUntil(() -> shown(unknownRoot, "重新加载") != null);
        assertTrue(shown(unknownRoot, "重新加载") != null && shown(unknownRoot, unknown.getString(R.string.network_anomaly)) != null);

        // checks that a goods collected on the theme's page opens the album sheet in 好物推荐 only for a goods that it lists
        SpUtils.putBoolean(page, AppConstants.KEY_WIKI_COLLECT_DIALOG_SHOWED, true);
        // Searched in page, the theme page, not in unknown, because page is where 原木茶几 is listed.
        Fragment goodsTab = goodsTab(((FragmentActivity) page).getSupportFragmentManager());
        // Built with the activity as owner, this returns the activity-scoped instance, the same
        // one that any fragment asking with the activity as owner receives.
        BehaviorViewModel behavior = new ViewModelProvider((FragmentActivity) page).get(BehaviorViewModel.class);
        // A goods this goods tab does not list; its collect must not open the sheet.
        String bench = TestHost.standInServer().goodsId("实木换鞋凳");
        behavior.favWiki(bench, 1, new FromAnalysisInfo());
        // Waits for the result whose second value is this goods' id, so an earlier value cannot
        // satisfy the wait.
        TestHost.idleUntil(() -> behavior.favWikiLiveData.getValue() != null && bench.equals(behavior.favWikiLiveData.getValue().second));
        // Drains the main looper so LiveData observers have run before the sheets are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, albumSheets(goodsTab.getChildFragmentManager()));
        View row = shown(goodsTab.getView(), "原木茶几");
        // Climbs from the label to the rlItem row so the collect icon of that same row is clicked.
        while (row.getId() != R.id.rlItem) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_collect).performClick();
        TestHost.idleUntil(() -> albumSheets(goodsTab.getChildFragmentManager()) > 0);
        // Idles again after the first sheet appears, so a second sheet added late would be counted
        // and fail the exact check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, albumSheets(goodsTab.getChildFragmentManager()));
    }

    /**
     * Depth-first search through every nested child manager; returns the first
     * DecorateGoodsFragment met, or null when there is none.
     */
    private static Fragment goodsTab(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            Fragment found = f instanceof DecorateGoodsFragment ? f : goodsTab(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts only the fragments held directly by this manager; a dialog nested deeper is not
     * counted.
     */
    private static int albumSheets(FragmentManager manager) {
        int sheets = 0;
        for (Fragment f : manager.getFragments()) {
            sheets += f instanceof CollectionAlbumDialog ? 1 : 0;
        }
        return sheets;
    }
}
