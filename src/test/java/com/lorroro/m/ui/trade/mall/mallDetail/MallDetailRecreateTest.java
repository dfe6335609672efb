/*
 * Builds the mall page directly from an explicit intent and recreates it as a configuration change
 * would. It then counts the MallDetailFragmentNew instances in its fragment manager and expects
 * exactly one.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The mall page, recreated (a rotation), keeps one mall screen: the restored one. */
@RunWith(RobolectricTestRunner.class)
public class MallDetailRecreateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aRecreatedMallPageShowsOneMallScreen() throws Exception {
        TestHost.startSignedIn();
        ActivityController<MallDetailActivity> page = Robolectric.buildActivity(MallDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallDetailActivity.class)).setup();
        // Robolectric's recreate saves instance state, destroys the activity and builds a new one,
        // so both restored fragments and any added by the new onCreate end up in the manager;
        // get() then returns the new instance.
        page.recreate();
        int screens = 0;
        for (Fragment fragment : page.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MallDetailFragmentNew) screens++;
        }
        assertEquals(1, screens);
    }
}
