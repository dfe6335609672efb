package com.lorroro.m.ui.decorationNode;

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

/** A decoration node link opens the node's page, which lists the notes that the stand-in holds under its keyword; its photo row opens their list. */
@RunWith(RobolectricTestRunner.class)
public class DecorationNodeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void nodePageListsTheNodesNotes() throws Exception {
        Activity home = TestHost.home();
        InteriorRouter.checkLink(home, "hhz://decorate_node:收纳", "test", null, null); // as a push message or a page's link opens it
        Intent next;
        while (!DecorationNodeActivity.class.getName().equals((next = TestHost.nextStarted()).getComponent().getClassName())) {
            // what the start opened before
        }
        Activity node = Robolectric.buildActivity(DecorationNodeActivity.class, next).setup().get();
        RecyclerView list = node.findViewById(R.id.recycle_view);
        TestHost.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount()); // the head, then the photo row
        // the photo row: the three notes tagged 收纳 (衣帽间, 玄关换鞋凳, 小户型厨房收纳)
        assertEquals("全部3篇", ((TextView) list.getChildAt(1).findViewById(R.id.tvMore)).getText().toString());
        assertEquals("收纳", ((TextView) node.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("美图", ((TextView) list.getChildAt(1).findViewById(R.id.tvHead)).getText().toString());

        list.getChildAt(1).performClick(); // the photo row opens the node's photo list
        Intent photos = TestHost.nextStarted();
        assertEquals(DecorationNodePhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("收纳", photos.getStringExtra("keyword"));
    }
}
