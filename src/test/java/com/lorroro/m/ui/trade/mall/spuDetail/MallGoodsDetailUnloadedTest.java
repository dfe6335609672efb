package com.lorroro.m.ui.trade.mall.spuDetail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods page whose goods did not load: 收藏 and 加入购物车 tapped leave the page as it is. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsDetailUnloadedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void collectAndCartOnAnUnloadedGoodsPageDoNothing() throws Exception {
        TestHost.startSignedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallGoodsDetailActivity.class)
                .putExtra(MallGoodsDetailActivity.ARG_SPU_ID, "no-such-goods");
        MallGoodsDetailActivity page = Robolectric.buildActivity(MallGoodsDetailActivity.class, intent).setup().get();
        // the stand-in's answer for a goods it does not hold has come
        TestHost.idleUntil(() -> false);
        page.findViewById(R.id.ll_collect).performClick();
        page.findViewById(R.id.tv_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!page.isFinishing());
    }
}
