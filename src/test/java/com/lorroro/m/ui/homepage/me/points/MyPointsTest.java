package com.lorroro.m.ui.homepage.me.points;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.InteriorRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The points link opens the points page: the signed-in user's points (5 for each of the 4 notes the stand-in holds) and the tasks. */
@RunWith(RobolectricTestRunner.class)
public class MyPointsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void thePointsLinkShowsTheUsersPointsAndTasks() throws Exception {
        Activity home = TestHost.home();
        InteriorRouter.checkLink(home, "hhz://personal_integral", "", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(MyPointsActivity.class.getName(), next.getComponent().getClassName());

        MyPointsActivity page = Robolectric.buildActivity(MyPointsActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.rlv_myPoints);
        // The wait is on the task row, so all three rows are read only after it is bound.
        TestHost.idleUntil(() -> page.findViewById(R.id.task_title_tv) != null);
        assertEquals("20", ((TextView) list.findViewById(R.id.user_points_sum_tv)).getText().toString());
        // findViewById returns the first match in the tree, so this checks the first task row and
        // the next line the first detail row.
        assertEquals("发布一篇笔记", ((TextView) list.findViewById(R.id.task_title_tv)).getText().toString());
        assertEquals("发布笔记", ((TextView) list.findViewById(R.id.points_details_name_tv)).getText().toString());
    }
}
