/*
 * Marks two notes on the server, builds a deep link whose protego parameter is the Base64 of a
 * JSON object holding one account's uid, and routes it from home. It checks that the link opens
 * UserSelectActivity, that the list holds exactly one entry, and that tapping the entry starts the
 * note details screen carrying the first marked note.
 */
package com.lorroro.m.ui.userCenter.recommend;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoListInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.DeepLinkRouter;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import server.StandInServer;

/** A user's featured contents open from their deep link: the notes the editors featured, not the others, each opening its note. */
@RunWith(RobolectricTestRunner.class)
public class UserSelectTest {

    private static StandInServer server;

    /** The app reads its hosts once a JVM, when the application starts: the stand-in runs before that. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void deepLinkListsTheUsersFeaturedNotes() throws Exception {
        // The two notes get different label values, and the single-entry count below shows that
        // only one of them is listed.
        server.label("阳台小花园", "1");
        server.label("原木风客厅", "2");
        Activity home = TestHost.home();
        String uid = server.account("13800000001")[0];
        // NO_WRAP keeps the encoded JSON on one line, so no line break ends up inside the link.
        String params = Base64.encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        DeepLinkRouter.routeUrl(home, "niceliving://user/selectedlist?protego=" + params);
        Intent next = TestHost.nextStarted();
        assertEquals(UserSelectActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(UserSelectActivity.class, next).setup().get();
        // The list is taken as the first child of the fl_content container.
        RecyclerView list = (RecyclerView) ((ViewGroup) page.findViewById(R.id.fl_content)).getChildAt(0);
        TestHost.idleUntil(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent note = TestHost.nextStarted();
        assertEquals(PhotoDetailsActivity.class.getName(), note.getComponent().getClassName());
        // The tapped entry's note travels as the photoInfo parcelable, and its title identifies
        // it.
        assertEquals("阳台小花园", ((PhotoListInfo) note.getParcelableExtra("photoInfo")).photo_info.title);
    }
}
