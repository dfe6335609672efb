/*
 * Opens "my badges" through its link, waits for the list to fill, gathers every text in it and
 * checks the count line and two badge names. It then opens the badge manager through its link,
 * checks that no badge is worn, picks the second badge, saves and waits for the manager to finish.
 * It builds a second manager from the same intent to check that the chosen badge is now shown, so
 * the choice persisted.
 */
package com.lorroro.m.ui.userCenter.signet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** "My badges" opens from its link with the badges the stand-in gave the user, and the badge chosen in the manager is worn. */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void badgesAreListedAndOneIsWorn() throws Exception {
        Activity home = TestHost.home();
        LinkRouter.openLink(home, "hhz://my_emblem", "test", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(BadgeListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(BadgeListActivity.class, next).setup().get();
        RecyclerView badges = list.findViewById(R.id.rv);
        // More than one child is needed, since the count header alone already makes one.
        TestHost.idleUntil(() -> badges.getChildCount() > 1);
        List<String> shown = texts(badges, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("已获得2枚徽章") && shown.contains("社区勋章") && shown.contains("首篇笔记"));

        LinkRouter.openLink(list, "hhz://my_emblem_manager", "test", null, null);
        Intent manage = TestHost.nextStarted();
        Activity manager = Robolectric.buildActivity(BadgeManagerActivity.class, manage).setup().get();
        RecyclerView own = manager.findViewById(R.id.rv);
        // Exactly two children are the two badges the user holds.
        TestHost.idleUntil(() -> own.getChildCount() == 2);
        // A GONE ivBadge means no badge is worn yet.
        assertEquals(View.GONE, manager.findViewById(R.id.ivBadge).getVisibility());
        own.getChildAt(1).performClick(); // 首篇笔记
        manager.findViewById(R.id.tvSave).performClick();
        TestHost.idleUntil(manager::isFinishing);
        assertTrue(manager.isFinishing());

        // Reusing the manage intent builds a fresh manager, which loads the worn badge again, so a
        // visible ivBadge shows that the save took effect.
        Activity again = Robolectric.buildActivity(BadgeManagerActivity.class, manage).setup().get();
        TestHost.idleUntil(() -> again.findViewById(R.id.ivBadge).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivBadge).getVisibility());
    }

    /**
     * A preorder walk that appends each TextView's text to into and returns that same list.
     */
    private static List<String> texts(View v, List<String> into) {
        if (v instanceof TextView) {
            into.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }
}
