package com.lorroro.m.ui.trade.wikiList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.entity.MallGoodsInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsDetailActivity;
import com.lorroro.m.ui.trade.wikiList.album.AlbumHomeActivity;
import com.lorroro.m.ui.trade.wikiList.album.CollectionAlbumDialog;
import com.lorroro.mobile.utils.DialogUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A collected goods goes into one of the user's albums through the album sheet that the 添加至清单 snackbar opens; the albums page counts it. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAlbumTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void aCollectedGoodsGoesIntoAnAlbumOfMine() throws Exception {
        TestHost.startSignedIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Router.toGoodsDetail("test", server.goodsId("原木茶几"), 0, null);
        MallGoodsDetailActivity goodsPage = Robolectric.buildActivity(MallGoodsDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        MallGoodsInfo goods = new MallGoodsInfo();
        goods.id = server.goodsId("原木茶几");
        // what the 添加至清单 snackbar does after a goods list's collect, where the app config allows albums
        DialogUtil.showCollectionAlbumDialog(goodsPage.getSupportFragmentManager(), goods, "test");
        DialogFragment[] sheet = new DialogFragment[1];
        TestHost.idleUntil(() -> (sheet[0] = albums(goodsPage)) != null && sheet[0].getDialog() != null
                && texts(sheet[0].getDialog().getWindow().getDecorView()).contains("我家客厅用了三年的东西"));
        View row = sheet[0].getDialog().getWindow().getDecorView().findViewById(R.id.clParent);
        assertEquals("我家客厅用了三年的东西", ((TextView) row.findViewById(R.id.tvAlbumTitle)).getText().toString());
        row.performClick();
        TestHost.idleUntil(() -> albums(goodsPage) == null);

        RouteNavigator.toUserWikiList(HHZAccountKitKt.currentUserUid());
        AlbumHomeActivity mine = Robolectric.buildActivity(AlbumHomeActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> texts(mine.getWindow().getDecorView()).contains("我家客厅用了三年的东西"));
        String shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1个商品   0人看过   \n我家客厅用了三年的东西"));
    }

    private static DialogFragment albums(MallGoodsDetailActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionAlbumDialog) {
                return (DialogFragment) f;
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
