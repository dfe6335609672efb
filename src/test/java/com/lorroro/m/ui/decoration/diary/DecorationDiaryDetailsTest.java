package com.lorroro.m.ui.decoration.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A diary book opens through the router and shows the book that the stand-in holds, with its notes; its stage menu open when the screen turns is closed. */
@RunWith(RobolectricTestRunner.class)
public class DecorationDiaryDetailsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void diaryPageShowsTheBookAndItsNotes() throws Exception {
        TestHost.home();
        RouteNavigator.toDecorateDiaryDetail(TestHost.standInServer().diaryBookOf("13800000001"), "", "", "test");
        Intent[] next = new Intent[1];
        TestHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && DecorationDiaryDetailsActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(DecorationDiaryDetailsActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<DecorationDiaryDetailsActivity> page = Robolectric.buildActivity(DecorationDiaryDetailsActivity.class, next[0]).setup();
        DecorationDiaryDetailsActivity diary = page.get();
        TextView name = diary.getViewBinding().diaryBookHeader.bookNameText;
        RecyclerView list = diary.getViewBinding().diaryList;
        TestHost.idleUntil(() -> name.getText().length() > 0 && list.getAdapter().getItemCount() > 1);
        assertEquals("小林家的装修日记", name.getText().toString());
        assertEquals(4, list.getAdapter().getItemCount()); // its three notes and the list's end row

        // The stage menu open when the screen turns: the page comes back, and the menu, whose callback was the old page's, is closed.
        diary.getViewBinding().menuIcon.performClick();
        TestHost.idleUntil(() -> menu(page.get()) != null);
        assertNotNull(menu(page.get()));
        page.recreate();
        TestHost.idleUntil(() -> menu(page.get()) == null);
        assertNull(menu(page.get()));
    }

    private static Fragment menu(DecorationDiaryDetailsActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag("DiaryMenuBottomSheetDialog");
    }
}
