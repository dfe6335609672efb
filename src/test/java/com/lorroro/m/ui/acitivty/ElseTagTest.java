/*
 * Opens the tag picker through ARouter from the home activity and builds ElseTagActivity from the
 * started intent. It picks the second campaign and the first hot tag, taps confirm, and reads what
 * the page hands back through its result code and result intent.
 */
package com.lorroro.m.ui.acitivty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.ui.bean.ZoneTagEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tag picker that /publish/choiceTag opens: the running campaigns, then the hot tags; 完成 hands back the picks. */
@RunWith(RobolectricTestRunner.class)
public class ElseTagTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aPickedTagAndCampaignGoBackToTheCaller() throws Exception {
        Activity home = TestHost.home();
        ARouter.getInstance().build("/publish/choiceTag").navigation(home);
        Intent next = TestHost.nextStarted();
        assertEquals(ElseTagActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ElseTagActivity.class, next).setup().get();
        ViewGroup sections = page.findViewById(R.id.lin_container);
        // The sections arrive after loading: child 0 holds the campaigns and child 1 the hot tags.
        // Each has its own flow_layout, so the lists are looked up inside their section, since a
        // page-wide lookup would find only the first.
        TestHost.idleUntil(() -> sections.getChildCount() == 2);
        ViewGroup campaigns = sections.getChildAt(0).findViewById(R.id.flow_layout);
        ViewGroup tags = sections.getChildAt(1).findViewById(R.id.flow_layout);
        assertEquals(2, campaigns.getChildCount());
        // the notes' tags, the most used first (two notes carry #收纳)
        assertEquals("#收纳", ((TextView) tags.getChildAt(0)).getText().toString());

        campaigns.getChildAt(1).performClick();
        tags.getChildAt(0).performClick();
        page.findViewById(R.id.tv_confirm).performClick();

        assertTrue(page.isFinishing());
        assertEquals(57, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        // The chip reads #收纳, but the returned ZoneTagEntity holds only the picked tag, as 收纳 with
        // no #, and with its check flag set.
        ZoneTagEntity picked = result.getParcelableExtra("tags");
        assertEquals(1, picked.getTags().size());
        assertEquals("收纳", picked.getTags().get(0).getTag());
        assertTrue(picked.getTags().get(0).check);
        // Campaign child 1 was tapped, so this title is the second campaign's.
        assertEquals("收纳小妙招", ((InjoyActivity) result.getParcelableExtra("activity")).title);
    }
}
