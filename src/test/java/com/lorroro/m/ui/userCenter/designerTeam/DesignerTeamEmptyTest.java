package com.lorroro.m.ui.userCenter.designerTeam;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The team screen of a designer who has no team ends its loading (its own class: DesignerTeamTest starts its screen through the router). */
@RunWith(RobolectricTestRunner.class)
public class DesignerTeamEmptyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void anEmptyTeamEndsTheLoading() throws Exception {
        TestHost.home();
        String designer = TestHost.standInServer().account("13800000002")[0]; // the stand-in's 阿木设计, who has no team
        Activity team = Robolectric.buildActivity(DesignerTeamActivity.class, new Intent().putExtra("uid", designer)).setup().get();
        View loading = team.findViewById(R.id.loadingView);
        TestHost.idleUntil(() -> !loading.isShown());
        assertFalse(loading.isShown());
    }
}
