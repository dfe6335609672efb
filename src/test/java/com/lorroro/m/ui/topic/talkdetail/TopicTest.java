package com.lorroro.m.ui.topic.talkdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.topic.DiscoveryTopicActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A topic's page (/topic/detail) lists the notes that carry the topic, in its tabs' orders; a topic link opens the topic square on its
 * category; a topic that no note carries shows 该话题已下架.
 */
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

        // a topic link opens the topic square on its category, which lists the topics that its notes carry
        LinkRouter.openLink(topic, "hhz://topic:收纳", "test", null, null);
        Intent squareIntent = TestHost.nextStarted();
        assertEquals(DiscoveryTopicActivity.class.getName(), squareIntent.getComponent().getClassName());
        DiscoveryTopicActivity square = Robolectric.buildActivity(DiscoveryTopicActivity.class, squareIntent).setup().get();
        RecyclerView topics = square.findViewById(R.id.rvTopiclist);
        TestHost.idleUntil(() -> topics.getChildCount() > 1);
        // the tags that the notes tagged 收纳 carry, 收纳 first: 收纳 (3), 卧室 (3), 厨房, 玄关; and the list's end row
        assertEquals(4 + 1, topics.getAdapter().getItemCount());
        String listed = texts(topics);
        assertTrue(listed, listed.startsWith("内容 3\n收纳\n"));
        assertFalse(listed, listed.contains("阳台"));

        topics.getChildAt(0).performClick(); // the topic's page
        assertEquals(TalkDetailActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());

        // a topic that no note carries: the stand-in refuses it (该话题已下架), and the page shows that in its empty state
        RouteNavigator.toTopicDetail("test", "", "阁楼改造", null, null);
        TalkDetailActivity gone = Robolectric.buildActivity(TalkDetailActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> TestHost.shown(gone.getWindow().getDecorView(), "该话题已下架") != null);
        assertNotNull(TestHost.shown(gone.getWindow().getDecorView(), "该话题已下架"));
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
