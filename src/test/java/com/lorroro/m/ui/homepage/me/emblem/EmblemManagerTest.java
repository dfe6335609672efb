/*
 * Runs the emblem manager flow under Robolectric. It first seeds the server over HTTP for one
 * account: a published note, then claims for emblem types 1 and 2. It then routes to the emblem
 * wall, clicks the wall's right title-bar button and builds the manager activity from the intent
 * that click started. Once the manager lists two rows, the test taps the first, waits for its
 * checkbox, taps the same title-bar id (here 完成) and checks that the cached current user wears
 * type 1.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.ui.account.UserCacheManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** With two emblems claimed, the emblem wall's 管理 opens the manager page, which lists them; the one picked is worn. */
@RunWith(RobolectricTestRunner.class)
public class EmblemManagerTest {

    /**
     * The server starts once for the class, before any test runs; post() later builds its URLs
     * from the lorroro.server system property.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void wallsManageButtonOpensTheManagerWithTheClaimedEmblems() throws Exception {
        Activity home = TestHost.home();
        // The second element of the account array is used as the session token that post() sends
        // in the hhz_token cookie.
        String token = TestHost.standInServer().account("13800000001")[1];
        post(token, "note/publish", "title=第一篇&remark=玄关&image_list_json=[]"); // the second badge, 首篇笔记
        // Claiming types 1 and 2 is what makes the manager list exactly two rows, and type 1 is
        // the type asserted worn at the end.
        post(token, "Member/GetEmblem", "emblem_type=1&is_dynamic=0");
        post(token, "Member/GetEmblem", "emblem_type=2&is_dynamic=0");

        // Robolectric records started activities but does not launch them, so each screen is built
        // by hand from the intent TestHost.nextStarted() returns.
        InteriorRouter.checkLink(home, "hhz://my_emblem", "test", null, null);
        Activity wall = Robolectric.buildActivity(EmblemActivity.class, TestHost.nextStarted()).setup().get();
        TextView manage = wall.findViewById(R.id.vh_tv_right);
        // The label is checked because vh_tv_right is also the manager's 完成 button, so the id
        // alone does not say which action a click performs.
        TestHost.idleUntil(() -> "管理".contentEquals(manage.getText()) && manage.isShown());
        manage.performClick();
        Intent next = TestHost.nextStarted();
        assertEquals(EmblemManagerActivity.class.getName(), next.getComponent().getClassName());

        Activity manager = Robolectric.buildActivity(EmblemManagerActivity.class, next).setup().get();
        RecyclerView emblems = manager.findViewById(R.id.rv_emblem);
        // Child views stand in for rows here, so two children means both claimed emblems are
        // bound.
        TestHost.idleUntil(() -> emblems.getChildCount() == 2);
        assertEquals("徽章管理", ((TextView) manager.findViewById(R.id.vh_tv_title)).getText().toString());
        assertEquals(2, emblems.getChildCount());

        // Nothing is worn yet: the first emblem tapped is the one checked to wear, and 完成 wears it and closes
        emblems.getChildAt(0).performClick();
        TestHost.idleUntil(() -> ((CheckBox) emblems.getChildAt(0).findViewById(R.id.cb_emblem)).isChecked());
        assertTrue("the tapped emblem checked", ((CheckBox) emblems.getChildAt(0).findViewById(R.id.cb_emblem)).isChecked());
        // This is the manager's own vh_tv_right, which saves the checked emblem; the test then
        // waits for the activity to finish.
        manager.findViewById(R.id.vh_tv_right).performClick();
        TestHost.idleUntil(manager::isFinishing);
        assertTrue("saved and closed", manager.isFinishing());
        assertEquals("1", UserCacheManager.INSTANCE.getCurrentUserCache().getCurrentUser().emblem_adorn.emblem_type);
    }

    /**
     * Sends form as a request body; setDoOutput(true) turns the connection into a POST, and the
     * body goes out raw as UTF-8 bytes without URL-encoding.
     */
    private static void post(String token, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + path).openConnection();
        http.setRequestProperty("Cookie", "hhz_token=" + token);
        http.setDoOutput(true);
        http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response code completes the request, and any status but 200 fails the test
        // at that seeding step.
        assertEquals(200, http.getResponseCode());
    }
}
