/*
 * Opens the decoration-stage picker through RouteNavigator.toDecorateTag with request code 7 and
 * checks that the started intent targets DecorateTagActivity. It waits for the server's stages to
 * fill the list, checks there are four tabs, taps the first sub-stage, and reads the stage carried
 * by the parcelable result.
 */
package com.lorroro.m.ui.publish.note.decotate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvolia.commonui.widget.vtablayout.VerticalTabLayout;
import com.entity.PublishDecorateSubTag;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The note editor's decoration-stage picker (RouteNavigator.toDecorateTag, request 7): the stages from the server as
 * tabs and their sub-stages; the one tapped goes back to the editor with its stage.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorateTagTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void subStageTappedGoesBackWithItsStage() throws Exception {
        Activity home = TestHost.home();
        RouteNavigator.toDecorateTag(home, "picPublisherSelect", null, 7);
        Intent next = TestHost.nextStarted();
        assertEquals(DecorateTagActivity.class.getName(), next.getComponent().getClassName());
        DecorateTagActivity picker = Robolectric.buildActivity(DecorateTagActivity.class, next).setup().get();

        RecyclerView stages = picker.findViewById(R.id.rvDiscovery);
        // More than one child is needed, because child 0 is the first stage's header and child 1
        // is the sub-stage tapped below.
        TestHost.idleUntil(() -> stages.getChildCount() > 1);
        // One tab per stage the server returns, four in all.
        assertEquals(4, ((VerticalTabLayout) picker.findViewById(R.id.tablayout)).getTabCount());
        // the first stage's header, then its first sub-stage
        stages.getChildAt(1).performClick();

        // No wait comes between the tap and this check, so the picker must set its result during
        // the click itself.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked sub-tag comes back under "taskInfo", carrying its parent stage's name and id
        // as well as its own name.
        PublishDecorateSubTag picked = shadowOf(picker).getResultIntent().getParcelableExtra("taskInfo");
        assertEquals("量房", picked.sub_stage_name);
        assertEquals("前期准备", picked.stage_name);
        assertEquals("1", picked.stage_id);
    }
}
