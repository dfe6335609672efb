/*
 * Routes to the creator centre with "tab5", checks the started intent's target, builds
 * CreatorCenterActivity from it and waits until its task list and overview grid each hold exactly
 * three children before reading the first task's title and progress and the level name.
 */
package com.lorroro.m.ui.homepage.me.creatorcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The creator centre opens through the router and shows the signed-in user's tasks and figures that the stand-in counts. */
@RunWith(RobolectricTestRunner.class)
public class CreatorCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void showsTasksAndFigures() throws Exception {
        TestHost.home();
        RouteNavigator.toCreatorCenter("tab5");
        Intent next = TestHost.nextStarted();
        assertEquals(CreatorCenterActivity.class.getName(), next.getComponent().getClassName());

        CreatorCenterActivity page = Robolectric.buildActivity(CreatorCenterActivity.class, next).setup().get();
        LinearLayout tasks = page.findViewById(R.id.linTask);
        GridLayout figures = page.findViewById(R.id.glOverview);
        // Both counts must reach three together, so a partly filled page keeps the wait going.
        TestHost.idleUntil(() -> tasks.getChildCount() == 3 && figures.getChildCount() == 3);
        assertEquals("创作新手任务", ((TextView) tasks.getChildAt(0).findViewById(R.id.tvTaskTitle)).getText().toString());
        String progress = ((TextView) tasks.getChildAt(0).findViewById(R.id.tvTaskProgress)).getText().toString();
        // The brackets are escaped as literals and the first digit must be 1 to 5: "发布笔记(2/5)"
        // passes, while "发布笔记(0/5)" fails.
        assertTrue(progress, progress.matches("发布笔记\\([1-5]/5\\)"));
        // The level-name field is expected to show the signed-in user's nick.
        assertEquals("小林的家", ((TextView) page.findViewById(R.id.tvLevelName)).getText().toString());
    }
}
