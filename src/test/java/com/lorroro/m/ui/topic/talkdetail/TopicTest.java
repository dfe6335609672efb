package com.lorroro.m.ui.topic.talkdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic's page (/topic/detail) lists the notes that carry the topic, in its tabs' orders. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theTopicPageListsTheNotesOfItsTopic() throws Exception {
        TestHost.startSignedIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        RouteNavigator.toTopicDetail("test", "", "收纳", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(TalkDetailActivity.class.getName(), next.getComponent().getClassName());
        TalkDetailActivity topic = Robolectric.buildActivity(TalkDetailActivity.class, next).setup().get();
        TabLayout tabs = topic.findViewById(R.id.tabLayout);
        TestHost.idleUntil(() -> tabs.getTabCount() == 2 && texts(list(topic)).contains("衣帽间"));
        assertEquals(2, tabs.getTabCount());
        String shown = texts(list(topic));
        // the three notes tagged 收纳 (衣帽间, 玄关换鞋凳, 小户型厨房收纳), newest first; no other note
        assertEquals(3 + 1, ((RecyclerView) list(topic)).getAdapter().getItemCount()); // and the list's end row
        assertTrue(shown, shown.indexOf("衣帽间") < shown.indexOf("玄关换鞋凳"));
        assertFalse(shown, shown.contains("原木风客厅"));
    }

    /** The list of the topic's first tab, or null before it shows. */
    private static View list(TalkDetailActivity topic) {
        Fragment detail = topic.getSupportFragmentManager().findFragmentByTag(TalkDetailFragment.class.getSimpleName());
        for (Fragment tab : detail.getChildFragmentManager().getFragments()) {
            if (tab instanceof TalkFragment && tab.getView() != null) {
                RecyclerView list = tab.getView().findViewById(R.id.recycleView);
                if (list != null && list.getAdapter() != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
