/*
 * Opens the record editor through RouteNavigator.openCreateRecord for a user's diary book, with
 * request code 100. It waits for the stage tags, selects 硬装 and types a remark. It then taps 发布
 * and checks that the RecordInfo returned with RESULT_OK carries that stage and text.
 */
package com.lorroro.m.ui.publish.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.entity.RecordInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A record written into the user's diary book from the record list's add button: a stage, a text, then 发布. */
@RunWith(RobolectricTestRunner.class)
public class CreatRecordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aRecordInAStageGoesIntoTheDiaryBook() throws Exception {
        Activity home = TestHost.home();
        // The diary book id is looked up on the server by the account's phone number.
        RouteNavigator.openCreateRecord("decorationRecord", null, TestHost.standInServer().diaryBookOf("13800000001"), home, 100);
        Intent next = TestHost.nextStarted();
        assertEquals(CreatRecordActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(CreatRecordActivity.class, next).setup().get();
        ViewGroup stages = page.findViewById(R.id.flow_layout);
        // The stage tags arrive from the server, so the flow layout is empty until they are
        // loaded.
        TestHost.idleUntil(() -> stages.getChildCount() > 0);
        assertEquals(4, stages.getChildCount());
        // The second of the four tags is 硬装, and tapping it selects that stage for the record.
        TextView hard = stages.getChildAt(1).findViewById(R.id.tvTag);
        assertEquals("硬装", hard.getText().toString());
        hard.performClick();
        ((EditText) page.findViewById(R.id.etRemark)).setText("客厅地板铺好了");
        page.findViewById(R.id.tvCreat).performClick();

        // The save runs after the tap returns, so the test waits for the page to finish before
        // reading its result.
        TestHost.idleUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The saved record comes back under "record_info" with the stage name and the remark set.
        RecordInfo record = shadowOf(page).getResultIntent().getParcelableExtra("record_info");
        assertEquals("硬装", record.stage_name);
        assertEquals("客厅地板铺好了", record.remark);
    }
}
