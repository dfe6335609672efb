/*
 * Opens the decoration to-do list through the app's link router and reads its expandable adapter
 * group by group, checking the stages and their task titles in order. Then it taps the 量房 row
 * twice and checks that each tap starts the task detail activity with that task as its parcelable
 * extra. Last, the detail screen built from the second intent shows the task's title, stage name
 * and spending.
 */
package com.lorroro.m.decorationTask;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorationTaskGroup;
import com.entity.DecorationTaskItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.LinkRouter;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The to-do link opens the user's decoration to-do list, which shows the tasks that the stand-in holds, stage by stage; a task tapped opens its edit screen, which shows the task, its stage and its spending. */
@RunWith(RobolectricTestRunner.class)
public class DecorationTaskToolsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void toDoLinkShowsTheUsersTasksByStage() throws Exception {
        Activity home = TestHost.home();
        // The link alone chooses the screen; the empty string and nulls pass no further data.
        LinkRouter.openLink(home, "hhz://decoration_task_list", "", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(DecorationTaskToolsActivity.class.getName(), next.getComponent().getClassName());

        Activity tools = Robolectric.buildActivity(DecorationTaskToolsActivity.class, next).setup().get();
        RecyclerView list = tools.findViewById(R.id.recycler_view);
        // The RecyclerView's adapter is wrapped by the expandable list library, so the tools
        // adapter is found inside the wrapper to reach its groups and children.
        DecorationTaskToolsAdapter adapter = WrapperAdapterUtils.findWrappedAdapter(list.getAdapter(), DecorationTaskToolsAdapter.class);
        // The groups arrive after a request, so counting them earlier would find none.
        TestHost.idleUntil(() -> adapter.getGroupCount() > 0);
        List<String> stages = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            DecorationTaskGroup group = adapter.getDataProvider().getGroupItem(g).getData();
            List<String> tasks = new ArrayList<>();
            for (int c = 0; c < adapter.getChildCount(g); c++) {
                tasks.add(adapter.getDataProvider().getChildItem(g, c).getData().task_title);
            }
            stages.add(group.group_name + " " + tasks);
        }
        // Every stage is listed, in order, even those with no tasks, which show as empty brackets.
        assertEquals("[前期准备 [确定装修预算, 量房], 设计 [确定平面布局], 施工 [], 软装 [], 入住 []]", stages.toString());

        TestHost.idleUntil(() -> TestHost.shown(tools.getWindow().getDecorView(), "量房") != null);
        View row = TestHost.shown(tools.getWindow().getDecorView(), "量房");
        // The task title's text view may not take the click itself, so this climbs to the ancestor
        // that does.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Intent edit = null;
        for (int tap = 0; tap < 2; tap++) { // the first tap fetches the stages' names, the second finds them kept
            row.performClick();
            edit = TestHost.nextStarted();
            assertEquals(DecorationTaskDetailActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals("量房", ((DecorationTaskItem) edit.getParcelableExtra("task")).task_title);
        }

        Activity detail = Robolectric.buildActivity(DecorationTaskDetailActivity.class, edit).setup().get();
        TextView step = detail.findViewById(R.id.tvStep);
        // The stage's name is filled in after the screen starts, so the check waits until it is
        // not empty.
        TestHost.idleUntil(() -> step.getText().length() > 0);
        assertEquals("量房 前期准备 暂无花费", ((TextView) detail.findViewById(R.id.tvDesc)).getText() + " " + step.getText() + " "
                + ((TextView) detail.findViewById(R.id.tvMoney)).getText());
    }
}
