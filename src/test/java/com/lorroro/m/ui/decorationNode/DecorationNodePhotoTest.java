/*
 * Checks that routing to a decoration node's photo list with the keyword 收纳 starts
 * DecorationNodePhotoActivity, and that its fragment then holds the notes in the order the server
 * returns them. The started intent is built into the activity itself, so its extras reach the
 * screen.
 */
package com.lorroro.m.ui.decorationNode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.entity.PhotoListInfo;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouterBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A decoration node's photo list opens through the router and shows the notes that the stand-in holds under its keyword. */
@RunWith(RobolectricTestRunner.class)
public class DecorationNodePhotoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void nodePhotoListShowsTheNotesTaggedWithTheKeyword() throws Exception {
        Activity home = TestHost.home();
        RouterBase.toDecorationNodePhotoList("", "收纳");
        Intent[] next = new Intent[1];
        // Each poll takes the next started activity and skips any other screen started before it,
        // such as by the home screen; the one-slot array lets the lambda store that intent, since
        // a lambda may only capture effectively final locals.
        TestHost.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && DecorationNodePhotoActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(DecorationNodePhotoActivity.class.getName(), next[0].getComponent().getClassName());

        FragmentActivity node = Robolectric.buildActivity(DecorationNodePhotoActivity.class, next[0]).setup().get();
        // The fragment is looked up by its simple class name as tag, so if the activity adds it
        // under another tag, this gives null and the wait below throws a NullPointerException.
        DecorationNodePhotoFragment list = (DecorationNodePhotoFragment) node.getSupportFragmentManager()
                .findFragmentByTag(DecorationNodePhotoFragment.class.getSimpleName());
        TestHost.idleUntil(() -> !list.mData.isEmpty());
        List<String> titles = new ArrayList<>();
        for (PhotoListInfo photo : list.mData) {
            titles.add(photo.photo_info.title);
        }
        // The whole list's toString, in the form "[a, b, c]", is compared, so a missing, extra or
        // reordered note fails the test.
        assertEquals("[衣帽间, 玄关换鞋凳, 小户型厨房收纳]", titles.toString());
    }
}
