/*
 * Opens the all-categories screen through RouterBase and waits for the leaf 换鞋凳. It taps the
 * leaf's clickable ancestor, then checks the goods list that opens. open asserts the class of the
 * next recorded activity and builds it. withText finds the first TextView, depth-first, whose text
 * equals a string, and texts joins every text in a subtree. The goods page is the category
 * fragment's child tagged "f" plus the ViewPager2's current item.
 */
package com.lorroro.m.ui.trade.mall.categoryList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.mall.categoryList.AllCategoryListActivity;
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All categories (/mall/category/all): a leaf category's link opens its group's goods list (/mall/category/list) at that leaf's tab. */
@RunWith(RobolectricTestRunner.class)
public class AllCategoryListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aCategoryOpensItsGoods() throws Exception {
        TestHost.startSignedIn();
        // Drains intents from signing in so open reads the category screen's own start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouterBase.toMallAllCategory("test", 0);
        Activity all = open(AllCategoryListActivity.class);
        TestHost.idleUntil(() -> withText(all.getWindow().getDecorView(), "换鞋凳") != null);
        String shown = texts(all.getWindow().getDecorView());
        // Both groups and a leaf of each must show, so the whole tree has loaded and not only its
        // first group.
        assertTrue(shown, shown.contains("家具") && shown.contains("家纺") && shown.contains("茶几") && shown.contains("四件套"));

        View leaf = withText(all.getWindow().getDecorView(), "换鞋凳");
        // The text view may not take clicks itself; the climb stops at the first ancestor with a
        // click listener, and one must exist.
        while (!leaf.hasOnClickListeners()) {
            leaf = (View) leaf.getParent();
        }
        leaf.performClick();
        FragmentActivity list = (FragmentActivity) open(CategoryListActivity.class);
        // A one-slot array lets the lambda hand back the page it found, since locals a lambda
        // captures must be effectively final.
        Fragment[] page = new Fragment[1];
        TestHost.idleUntil(() -> {
            Fragment host = list.getSupportFragmentManager().findFragmentByTag(CategoryListFragment.class.getSimpleName());
            ViewPager2 pager = host == null || host.getView() == null ? null : host.getView().findViewById(R.id.viewPager);
            // FragmentStateAdapter tags each page "f" plus its item id, which equals the position
            // when ids are not overridden, so this finds the page shown.
            page[0] = pager == null ? null : host.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            return page[0] != null && page[0].getView() != null && texts(page[0].getView()).contains("实木换鞋凳");
        });
        // The title names the group 客厅家具, while the page shown is the tapped leaf's.
        assertEquals("客厅家具", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        shown = texts(page[0].getView());
        // The page must list 实木换鞋凳 but not 原木茶几, so it holds only the tapped leaf's goods.
        assertTrue(shown, shown.contains("实木换鞋凳") && !shown.contains("原木茶几"));
    }

    private static Activity open(Class<? extends Activity> screen) throws InterruptedException {
        Intent next = TestHost.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static TextView withText(View view, String text) {
        // contentEquals compares by characters, so a TextView holding a non-String CharSequence
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
