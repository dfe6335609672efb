package com.lorroro.m.ui.homepage.house;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.im.ui.decorationInfo.DecorationInfoActivity;
import com.lorroro.m.ui.homepage.house.fragment.RecommendDiaryCaseFragment;
import com.lorroro.m.ui.homepage.HomepageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The home screen's 我的家 tab shows the user's house as its 装修信息 holds it, the tools (the user's diary book) and the
 * recommended cases; its 编辑 opens the 装修信息 form, whose changed fields, saved, show on the tab when the user comes back;
 * its 日记广场, one page of diaries, ends with 没有更多了.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHouseTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void myHouseShowsTheHouseAndEditSavesIt() throws Exception {
        ActivityController<HomepageActivity> home = Robolectric.buildActivity(HomepageActivity.class, TestHost.startSignedIn()).setup();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        home.get().findViewById(R.id.rlTab3).performClick();
        View root = home.get().getWindow().getDecorView();
        TestHost.idleUntil(() -> shown(root, "未填写装修状态") != null && shown(root, "3篇日记") != null
                && shown(root, "日式三居，榻榻米做进书房") != null);
        assertNotNull("no house info yet", shown(root, "未填写装修状态"));
        assertNotNull("the user's diary book among the tools", shown(root, "3篇日记"));
        assertNotNull("another user's case recommended", shown(root, "日式三居，榻榻米做进书房"));

        home.get().findViewById(R.id.tvEditHouse).performClick();
        Intent edit = TestHost.nextStarted();
        assertEquals(DecorationInfoActivity.class.getName(), edit.getComponent().getClassName());
        home.pause(); // the form covers the home screen
        Activity form = Robolectric.buildActivity(DecorationInfoActivity.class, edit).setup().get();
        TestHost.idleUntil(() -> "请选择".contentEquals(((TextView) form.findViewById(R.id.tv_house_status)).getText()));
        ((EditText) form.findViewById(R.id.tv_house_area)).setText("89");
        ((EditText) form.findViewById(R.id.tv_house_budget)).setText("30");
        form.findViewById(R.id.tv_decoration_ing).performClick();
        form.findViewById(R.id.tvPublish).performClick();
        // saved, the form goes back to the home screen's 我的家 (tab id 6)
        Intent back = TestHost.nextStarted();
        assertEquals(HomepageActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(6, back.getIntExtra("tab_index", -1));
        TestHost.idleUntil(form::isFinishing);

        home.newIntent(back).resume();
        TestHost.idleUntil(() -> shown(root, "正在装修") != null && shown(root, "89平米") != null);
        assertNotNull(shown(root, "正在装修"));
        assertNotNull(shown(root, "89平米"));
        assertNotNull(shown(root, "30万"));

        // 日记广场, whose diaries fit on one page, ends its list with 没有更多了 and asks for no next page
        TestHost.tap(shown(root, "日记广场"));
        Deque<Fragment> fragments = new ArrayDeque<>(home.get().getSupportFragmentManager().getFragments());
        Fragment diaries = null;
        while (diaries == null && !fragments.isEmpty()) {
            Fragment f = fragments.poll();
            if (f instanceof RecommendDiaryCaseFragment) {
                diaries = f;
            } else if (f.isAdded()) {
                fragments.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        View diaryPage = diaries.requireView();
        RecyclerView diaryList = diaryPage.findViewById(R.id.rvContent);
        TestHost.idleUntil(() -> diaryList.getAdapter().getItemCount() > 1);
        diaryList.scrollToPosition(diaryList.getAdapter().getItemCount() - 1);
        TestHost.idleUntil(() -> shown(diaryPage, "没有更多了") != null);
        assertNotNull("the diary square's end", shown(diaryPage, "没有更多了"));
    }
}
