package com.lorroro.m.ui.homepage.construction;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 首页's 施工采购 page shows the mall's categories (a tab each, with their sub-categories' goods counts) and the channel's goods. */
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

        // scrolled up past the head, the channel's goods, the newest first
        ((AppBarLayout) home.findViewById(R.id.tvRecommendTitle).getParent()).setExpanded(false, false);
        TestHost.idleUntil(() -> shown(root, "实木换鞋凳") != null);
        assertNotNull(shown(root, "棉麻四件套"));
        assertNotNull(shown(root, "实木换鞋凳"));
    }
}
