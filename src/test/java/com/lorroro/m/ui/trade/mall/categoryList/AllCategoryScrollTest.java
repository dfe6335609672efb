/*
 * Opens the all-categories screen through the router on a signed-in session and waits for the
 * goods-type list to fill. It then scrolls that list to its end and checks that the top row of the
 * category list reads 家具 in the blue marking colour.
 */
package com.lorroro.m.ui.trade.mall.categoryList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.mall.categoryList.AllCategoryListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** All categories (/mall/category/all): the left-hand list marks the category that the first visible goods type belongs to. */
@RunWith(RobolectricTestRunner.class)
public class AllCategoryScrollTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void scrollingDownKeepsTheCategoryShown() throws Exception {
        TestHost.startSignedIn();
        // Drains every intent started so far, such as any started during sign-in, so the next one
        // taken is the one the router starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouterBase.toMallAllCategory("test", 0);
        Activity all = Robolectric.buildActivity(AllCategoryListActivity.class, TestHost.nextStarted()).setup().get();
        RecyclerView sub = all.findViewById(R.id.rv_subcategory);
        // The adapter can be unset or empty until the data has loaded, and scrolling then would
        // target position -1 (getItemCount() 0 minus 1).
        TestHost.idleUntil(() -> sub.getAdapter() != null && sub.getAdapter().getItemCount() > 0);
        // The last goods types fill the list from the second one of 家具 down.
        sub.scrollToPosition(sub.getAdapter().getItemCount() - 1);
        // Runs the main looper's pending tasks, so the scroll and any layout it posts are done
        // before the category list is read.
        ShadowLooper.idleMainLooper();
        // Child 0 of a laid-out list is its top visible row, which need not be item 0 of the
        // adapter.
        TextView first = (TextView) ((ViewGroup) all.findViewById(R.id.rv_category)).getChildAt(0);
        assertTrue(first.getText() + " not marked", "家具".contentEquals(first.getText())
                && first.getCurrentTextColor() == all.getResources().getColor(R.color.main_blue_color));
    }
}
