package com.lorroro.m.ui.trade.mall;

import com.lorroro.alibc.AlibcManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A taobao goods link whose app link carries no parameters still opens, without a crash. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsNavTest {

    @After
    public void reset() {
        AlibcManager.INSTANCE.setInitialized(false);
    }

    @Test
    public void aGoodsLinkWithoutAppParamsOpens() {
        AlibcManager.INSTANCE.setInitialized(true);
        MallGoodsNavKt.openGoodsLink(1, "https://item.taobao.com/item.htm?id=1", "hhz://open/app", "", "test", null);
    }
}
