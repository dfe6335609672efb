package com.lorroro.m.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JApplicationTest {

    @Test
    public void manifestApplicationHandsOverToJApplicationWhichTracksActivities() {
        JApplication app = JApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app.getApplication());
        assertTrue(JApplication.displayWidth > 0);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), app.getResumedActivity());
        assertSame(first.get(), app.getRootActivity());
        assertSame(second.get(), app.getTopActivity());

        second.pause().stop().destroy();
        assertNull(app.getResumedActivity());
        assertSame(first.get(), app.getTopActivity());

        first.pause().stop();
        assertTrue(app.pendingSwitchIn);
    }

    @Test
    public void routesRegisteredByNameResolveWithoutDexScanning() {
        // the application inits ARouter; the build registered the route classes in loadRouterMap
        assertNotNull(ARouter.getInstance().navigation(AutowiredService.class));
    }

    @Test
    public void aRouteOfAGroupThatTheRootNamesResolvesToItsScreen() {
        Postcard postcard = ARouter.getInstance().build("/me/points/details");
        LogisticsCenter.completion(postcard);
        assertSame(com.lorroro.m.ui.homepage.me.points.MyPointsDetailsListActivity.class, postcard.getDestination());
    }
}
