/*
 * Shows WikiContentBottomDialogFragment over the home activity for a goods with no outside link,
 * waits for its dialog and taps the buy text. The only check is that the sheet stays open after
 * the tap.
 */
package com.lorroro.m.ui.trade.brand;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.hjq.gson.factory.GsonFactory;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.trade.brand.fragment.WikiContentBottomDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The goods album's buy sheet for a goods that has no outside link (the stand-in's goods carry none). */
@RunWith(RobolectricTestRunner.class)
public class WikiContentSheetTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void tappingBuyNowOfAGoodsWithoutOutsideLinkKeepsTheSheet() throws Exception {
        FragmentActivity home = (FragmentActivity) TestHost.home();
        // what FindCommodityFragment.onGoodsBuyClick hands over for such a goods
        WikiContentBottomDialogFragment sheet = WikiContentBottomDialogFragment.Companion.create("", "", 0, 0, "去购买",
                GsonFactory.getSingletonGson().toJson(""), "", 0, 0, 1);
        // show commits the fragment asynchronously, so the dialog exists only after the main
        // looper has run; the next wait covers that.
        sheet.show(home.getSupportFragmentManager(), "WikiContentBottomDialogFragment");
        TestHost.idleUntil(() -> sheet.getDialog() != null && sheet.getDialog().isShowing());
        sheet.getDialog().findViewById(R.id.tvJumpToBuy).performClick();
        // Read right after the click with no wait, so it only shows that the tap did not dismiss
        // the dialog at once.
        assertTrue(sheet.getDialog().isShowing());
    }
}
