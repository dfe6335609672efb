package com.lorroro.m.ui.decoration.company;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The decoration companies list (/contractor/index) lists the companies of the city that the start gave. */
@RunWith(RobolectricTestRunner.class)
public class DecorateCompanyListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void companyListShowsTheCitysCompanies() throws Exception {
        Activity home = TestHost.home();
        // the start's designer options give the city (上海) that the list opens with
        TestHost.idleUntil(() -> com.lorroro.app.cache.AreaCache.INSTANCE.load() != null);
        ARouter.getInstance().build("/contractor/index").navigation(home);
        Intent next = TestHost.nextStarted();
        assertEquals(DecorateCompanyListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(DecorateCompanyListActivity.class, next).setup().get();
        View root = list.getWindow().getDecorView();
        TestHost.idleUntil(() -> shown(root, "安居装饰") != null);
        assertNotNull("the city's decoration company", shown(root, "安居装饰"));
    }
}
