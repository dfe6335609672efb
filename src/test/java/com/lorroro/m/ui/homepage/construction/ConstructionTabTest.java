package com.lorroro.m.ui.homepage.construction;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 首页's 施工采购 page shows the mall's categories (a tab each, with their sub-categories' goods counts) and its recommended notes, a card opening its note. */
@RunWith(RobolectricTestRunner.class)
public class ConstructionTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theChannelShowsTheMallsCategoriesAndGoods() throws Exception {
        Activity home = TestHost.home();
        // the home tab's pages, once its fragment has set them up
        TestHost.idleUntil(() -> home.<ViewPager>findViewById(R.id.viewpage) != null && home.<ViewPager>findViewById(R.id.viewpage).getAdapter() != null);
        home.findViewById(R.id.tv_tab2).performClick();
        View root = home.getWindow().getDecorView();
        TestHost.idleUntil(() -> shown(root, "茶几") != null);
        assertNotNull("a category's tab", shown(root, "家具"));
        assertNotNull("its sub-category with its goods' count", shown(root, "茶几"));
        assertNotNull(shown(root, "1件商品"));

        // scrolled up past the head, 为你推荐's notes, the newest first; a card opens its note
        AppBarLayout head = (AppBarLayout) home.findViewById(R.id.tvRecommendTitle).getParent();
        head.setExpanded(false, false);
        RecyclerView cards = ((View) head.getParent()).findViewById(R.id.rlRecyclerView);
        TestHost.idleUntil(() -> shown(cards, "客厅无主灯") != null);
        assertNotNull(shown(cards, "衣帽间"));
        cards.getChildAt(0).performClick();
        Activity note = Robolectric.buildActivity(PhotoDetailsActivity.class, TestHost.nextStarted()).setup().get();
        TextView title = note.findViewById(R.id.tvTitle);
        TestHost.idleUntil(() -> title.getText().length() > 0);
        assertEquals("衣帽间", title.getText().toString());
    }
}
