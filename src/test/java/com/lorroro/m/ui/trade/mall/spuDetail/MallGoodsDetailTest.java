package com.lorroro.m.ui.trade.mall.spuDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The goods page (/spu/MallGoodsDetail) opens through the router and shows the stand-in's goods with its price range and its coupons. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsDetailTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void theGoodsPageShowsTheGoodsOfTheServer() throws Exception {
        TestHost.startSignedIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Router.toGoodsDetail("test", server.goodsId("原木茶几"), 0, null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MallGoodsDetailActivity.class.getName(), next.getComponent().getClassName());

        MallGoodsDetailActivity page = Robolectric.buildActivity(MallGoodsDetailActivity.class, next).setup().get();
        View list = page.findViewById(R.id.recycler_view);
        TestHost.idleUntil(() -> texts(list).contains("原木茶几"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("原木茶几"));
        assertTrue(shown, shown.contains("399-599"));
        // the coupons that the goods' shop and the platform hand out, in the row under the goods' head
        ((RecyclerView) list).scrollToPosition(1);
        TestHost.idleUntil(() -> texts(list).contains("满300减30"));
        shown = texts(list);
        assertTrue(shown, shown.contains("满300减30") && shown.contains("满100减10"));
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
