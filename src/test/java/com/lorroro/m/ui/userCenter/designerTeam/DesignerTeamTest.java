/*
 * Routes to the team screen for the studio account and checks that the intent targets
 * DesignerTeamActivity. It builds that screen, checks the title set during setup, and then waits
 * for the member list to show a member's name.
 */
package com.lorroro.m.ui.userCenter.designerTeam;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The designer page's more-members call opens the designer's team screen: its title, and the studio's member listed. */
@RunWith(RobolectricTestRunner.class)
public class DesignerTeamTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theMoreMembersCallOpensTheDesignersTeam() throws Exception {
        TestHost.home();
        // Element 0 of the account entry is the id that the router below passes to the team
        // screen.
        String studio = TestHost.standInServer().account("13800000004")[0]; // the stand-in's 青木设计工作室, 阿木设计 in its team
        RouteNavigator.toDesignerTeam("userDetail", studio, null);
        Intent next = TestHost.nextStarted();
        assertEquals(DesignerTeamActivity.class.getName(), next.getComponent().getClassName());
        Activity team = Robolectric.buildActivity(DesignerTeamActivity.class, next).setup().get();
        // The title is checked without waiting, since setup has already set it.
        assertEquals("设计团队", ((TextView) team.findViewById(R.id.vh_tv_title)).getText().toString());
        // Members load asynchronously; the first tv_name found is the studio's listed member.
        TestHost.idleUntil(() -> team.findViewById(R.id.tv_name) != null);
        assertEquals("阿木设计", ((TextView) team.findViewById(R.id.tv_name)).getText().toString());
    }
}
