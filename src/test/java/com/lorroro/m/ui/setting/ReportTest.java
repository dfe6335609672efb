/*
 * Starts the local API server once for the class, then runs the report flow. The router call only
 * records an intent, so the test checks its target and builds ReportActivity from it. It then
 * waits for the server's reasons to fill the radio group, types a note and taps the toolbar's
 * right text. The page finishing is the only sign read back that the report was sent.
 */
package com.lorroro.m.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The report page opens through the router with the reasons that the API server stand-in holds, and a sent report closes it. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void reportIsSent() throws Exception {
        TestHost.home();
        // Robolectric does not launch a started activity; it keeps the intent, and the next lines
        // build the page from it.
        RouteNavigator.toReport("test", "note", "100005", false);
        Intent next = TestHost.nextStarted();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());

        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        RadioGroup reasons = page.findViewById(R.id.rg_sex);
        // Reasons are fetched after setup, so the group starts with no children and the wait needs
        // at least one button.
        TestHost.idleUntil(() -> reasons.getChildCount() > 0);
        assertEquals("侵权", ((RadioButton) reasons.getChildAt(0)).getText().toString());
        assertTrue("the reason shown checked is the first, whose type is sent", ((RadioButton) reasons.getChildAt(0)).isChecked());
        ((EditText) page.findViewById(R.id.et_intro)).setText("这张图是我拍的");
        page.findViewById(R.id.vh_tv_right).performClick();
        TestHost.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
