/*
 * Opens the blind box list through RouteNavigator with the title 盲盒好物 and an empty third argument,
 * then waits for the goods in ll_list. It checks that the title view shows the title passed in,
 * and that 实木换鞋凳 comes before 原木茶几 in the list's text.
 */
package com.lorroro.m.ui.trade.mall.goodsList.wiki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The blind box's goods (/wiki/blind_box): the goods it holds as prizes, under the title the link gives. */
@RunWith(RobolectricTestRunner.class)
public class WikiBlindBoxTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theBlindBoxListsItsGoods() throws Exception {
        TestHost.startSignedIn();
        // Drains earlier started intents, so nextStarted returns the list's intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouteNavigator.toWikiBlindBox("test", "盲盒好物", "");
        WikiListActivity box = Robolectric.buildActivity(WikiListActivity.class, TestHost.nextStarted()).setup().get();
        View list = box.findViewById(R.id.ll_list);
        TestHost.idleUntil(() -> texts(list).contains("原木茶几"));
        assertEquals("盲盒好物", ((TextView) box.findViewById(R.id.tv_title)).getText().toString());
        String shown = texts(list);
        // texts walks the views depth first in child order, so a smaller index means the row comes
        // earlier in the view tree. If 实木换鞋凳 were missing, its index of -1 would also be smaller,
        // which is why contains is checked first.
        assertTrue(shown, shown.contains("实木换鞋凳") && shown.indexOf("实木换鞋凳") < shown.indexOf("原木茶几"));
    }

    static String texts(View view) {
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
