/*
 * Signs in a fresh account and opens the points page with no intent, expecting a total of 0. It
 * then pauses the page, publishes a note over HTTP with that account's token, and resumes the
 * page. The publish sits between pause and resume, so the total of 5 can only appear if the page
 * reloads when it comes back.
 */
package com.lorroro.m.ui.homepage.me.points;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The points page, left and come back to, shows the points of a note that a new user published meanwhile (5). */
@RunWith(RobolectricTestRunner.class)
public class MyPointsRefreshTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aNotePublishedWhileThePageIsLeftCountsWhenItComesBack() throws Exception {
        TestHost.home();
        HZUserInfo user = TestHost.signIn("13800000077");
        // Saved before the activity is built, so the new account is the cached user when the page
        // starts.
        AccountCacheManager.INSTANCE.saveUserInfo(user);
        ActivityController<MyPointsActivity> page = Robolectric.buildActivity(MyPointsActivity.class).setup();
        RecyclerView list = page.get().findViewById(R.id.rlv_myPoints);
        // The sum view is a row inside the list, so the test waits until that row is bound before
        // reading it.
        TestHost.idleUntil(() -> list.findViewById(R.id.user_points_sum_tv) != null);
        assertEquals("0", ((TextView) list.findViewById(R.id.user_points_sum_tv)).getText().toString());

        page.pause();
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + "note/publish").openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + user.hhz_token);
        http.setDoOutput(true);
        // The body is form-encoded, with + for spaces, and carries only a title and a remark.
        http.getOutputStream().write("title=first&remark=my+first+note".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
        page.resume();
        // The page is resumed before this wait, so any reload it triggers on resume can finish
        // while the test polls for 5.
        TestHost.idleUntil(() -> "5".contentEquals(((TextView) list.findViewById(R.id.user_points_sum_tv)).getText()));
        assertEquals("5", ((TextView) list.findViewById(R.id.user_points_sum_tv)).getText().toString());
    }
}
