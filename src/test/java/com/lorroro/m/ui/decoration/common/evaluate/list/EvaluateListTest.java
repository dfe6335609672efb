/*
 * Opens a designer's evaluation list the way the designer's page does and builds
 * EvaluateListActivity from the started intent. It checks that the two evaluations show newest
 * first, each read as nick and content.
 */
package com.lorroro.m.ui.decoration.common.evaluate.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A designer's "more evaluations" opens the evaluation list, which shows what the owners wrote, newest first. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void designersEvaluationsShowNewestFirst() throws Exception {
        Activity home = TestHost.home();
        // The first element of the account entry serves as the designer's id passed to the list.
        String designer = TestHost.standInServer().account("13800000002")[0];
        // as the designer's page does for its evaluations' "more"
        RouteNavigator.toEvaluateList("", null, designer, EvaluateType.DESIGNER, null, false, true, false, 50, home);
        Intent next = TestHost.nextStarted();
        assertEquals(EvaluateListActivity.class.getName(), next.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(EvaluateListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_evaluate);
        List<String> shown = new ArrayList<>();
        TestHost.idleUntil(() -> {
            // The list is measured and laid out by hand on every poll, 1080 px wide and at most
            // 4000 px tall. This way rows bound after the data arrives become children before they
            // are read.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, rows.getMeasuredHeight());
            // Cleared on each poll so an earlier pass leaves no rows behind.
            shown.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView content = rows.getChildAt(i).findViewById(R.id.tv_evaluate_content);
                TextView nick = rows.getChildAt(i).findViewById(R.id.tv_nick);
                // Children without tv_evaluate_content are skipped, so only evaluation rows count
                // toward the two.
                if (content != null) {
                    shown.add(nick.getText() + ": " + content.getText());
                }
            }
            return shown.size() == 2;
        });
        assertEquals(List.of("北窗: 工地去得勤，预算控制得好。", "小林的家: 设计师很耐心，改了三版平面图，收纳都想到了。"), shown);
    }
}
