package com.lorroro.m.ui.decoration.tab2;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 装修 tab shows the head of the user's city and, from its tab list, the city's designers, each row with its own works, cheapest first by 设计费最低, and its decoration companies; a city picked there gets its own. */
@RunWith(RobolectricTestRunner.class)
public class DecorationTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void decorationTabShowsTheCitysHeadDesignersAndCompanies() throws Exception {
        FragmentActivity home = (FragmentActivity) TestHost.home();
        home.findViewById(R.id.rlDevise).performClick();
        View root = home.getWindow().getDecorView();
        TestHost.idleUntil(() -> shown(root, "上海设计师榜") != null && shown(root, "青木设计工作室") != null);
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof DecorationFragment ? f.getView() : tab;
        }
        assertNotNull("the head's ranking", shown(root, "上海设计师榜"));
        assertEquals("上海", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        XTabLayout tabs = tab.findViewById(R.id.tabLayout);
        assertEquals("设计师", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("装修公司", String.valueOf(tabs.getTabAt(1).getText()));
        assertNotNull("a designer of the city on the first page", shown(root, "青木设计工作室"));
        View pages = tab.findViewById(R.id.vpContainer);
        assertNotNull("阿木设计's works in their row", shown(row(pages, "阿木设计"), "客厅无主灯"));
        // 默认排序 opens the sort panel with both choices; 设计费最低 closes it, names the tab and lists 青木设计工作室 (fee 150)
        // above 阿木设计 (fee 200), whom the default order lists first
        assertTrue("阿木设计 first by default", above(pages, "阿木设计", "青木设计工作室"));
        TextView sort = tab.findViewById(R.id.normal_filter);
        sort.performClick();
        View panel = tab.findViewById(R.id.rv_filter_item);
        TestHost.idleUntil(() -> shown(panel, "设计费最低") != null);
        assertNotNull("默认排序 in the sort panel", shown(panel, "默认排序"));
        assertNotNull("设计费最低 in the sort panel", shown(panel, "设计费最低"));
        shown(panel, "设计费最低").performClick();
        TestHost.idleUntil(() -> shown(pages, "阿木设计") != null && shown(pages, "青木设计工作室") != null
                && above(pages, "青木设计工作室", "阿木设计"));
        assertTrue("the sort panel closed", !panel.isShown());
        assertEquals("设计费最低", sort.getText().toString());
        assertTrue("the cheapest designer first", above(pages, "青木设计工作室", "阿木设计"));
        // 擅长风格 in the 筛选 panel, 现代 (阿木设计's) and then 日式 in its stead: 青木设计工作室, who has no works, shows none
        styles(tab, "现代");
        TestHost.idleUntil(() -> shown(pages, "青木设计工作室") == null);
        styles(tab, "现代", "日式");
        TestHost.idleUntil(() -> shown(pages, "阿木设计") == null && shown(pages, "青木设计工作室") != null);
        RecyclerView works = row(pages, "青木设计工作室").findViewById(R.id.rvContent);
        assertTrue("no works in the row of a designer with none", !works.isShown() || works.getChildCount() == 0);

        tabs.getTabAt(1).select();
        TestHost.idleUntil(() -> shown(root, "安居装饰") != null);
        assertNotNull("the city's decoration company on the second page", shown(root, "安居装饰"));

        // another city picked on the tab's title (on a device with location off, so the picker doesn't wait for a fix):
        // the pages list that city's designers
        LocationManager location = home.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        tab.findViewById(R.id.tv_title).performClick();
        TestHost.idleUntil(() -> city(root, "北京") != null);
        city(root, "北京").performClick();
        TestHost.idleUntil(() -> shown(pages, "北方设计工作室") != null);
        assertEquals("北京", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull("a designer of the picked city on the first page", shown(pages, "北方设计工作室"));
        assertNull("none of the first city's", shown(pages, "青木设计工作室"));
        works = row(pages, "北方设计工作室").findViewById(R.id.rvContent);
        assertTrue("no works in the row of a designer with none", !works.isShown() || works.getChildCount() == 0);
    }

    /** Whether the shown name first lies above the shown name second. */
    private static boolean above(View pages, String first, String second) {
        int[] a = new int[2];
        int[] b = new int[2];
        shown(pages, first).getLocationOnScreen(a);
        shown(pages, second).getLocationOnScreen(b);
        return a[1] < b[1];
    }

    /** The styles tapped in the designer list's 筛选 panel, then 收起. */
    private static void styles(View tab, String... styles) throws InterruptedException {
        shown(tab, "筛选").performClick();
        for (String style : styles) {
            TestHost.idleUntil(() -> shown(tab, style) != null);
            shown(tab, style).performClick();
        }
        tab.findViewById(R.id.tv_commit).performClick();
    }

    /** The designer list's row that names the designer. */
    private static View row(View pages, String designer) {
        return (View) shown(pages, designer).getParent().getParent();
    }

    /** A row of the city picker that picks the city. */
    private static View city(View view, String name) {
        Object entity = view.getTag(R.id.tag_item);
        if (entity instanceof DesignerSearchEntity && name.equals(((DesignerSearchEntity) entity).area_name) && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = city(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
