/*
 * A Robolectric test in which a second account creates a public idea book over HTTP, and the
 * signed-in user then opens that book's page and follows it. The test checks that the followed
 * book shows with its counts on the user's own page, then unfollows it through the confirm dialog.
 * The server is started once per class and kept so that account tokens and book ids can be read
 * from it. Each screen is opened by calling a router method and building the activity from the
 * intent that TestHost.nextStarted returns.
 */
package com.lorroro.m.ui.main.ideabook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.entity.IdeaBookInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.main.ideabook.ideaBookDetail.CollectionDetailActivity;
import com.lorroro.m.ui.userCenter.UserCenterActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Another user's idea book is followed on its page (/ideabook/detail), listed in the user's 关注的收藏夹, and unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class IdeaBookFollowTest {

    /**
     * Set once before any test runs and shared by all tests of the class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void anotherUsersIdeaBookIsFollowedAndUnfollowed() throws Exception {
        TestHost.home();
        // The book is created with the other account's cookie, so the signed-in user sees a book
        // it does not own; is_private=0 lets others see it.
        HttpURLConnection create = (HttpURLConnection) new URL(System.getProperty("lorroro.server") + "IdeaBook/create").openConnection();
        create.setDoOutput(true);
        create.setRequestProperty("Cookie", "hhz_token=" + server.account("13800000003")[1]);
        create.getOutputStream().write("name=北窗的灵感&description=&is_private=0".getBytes(StandardCharsets.UTF_8));
        // Fetching the response stream is what completes the POST; the body is closed unread
        // because only the book's creation matters.
        create.getInputStream().close();
        IdeaBookInfo info = new IdeaBookInfo();
        // Only the id is set on the info handed to the router; the page loads the rest itself.
        info.ideabook_id = Long.parseLong(server.ideaBookId("北窗的灵感"));
        RouteNavigator.openIdeaBookDetail("test", info, "", "", null, 0);
        Activity detail = Robolectric.buildActivity(CollectionDetailActivity.class, TestHost.nextStarted()).setup().get();
        View follow = detail.findViewById(R.id.iv_top_attent);
        // Waiting for the loaded name ensures the detail request has answered before the follow
        // button is clicked.
        TestHost.idleUntil(() -> "北窗的灵感".equals(((TextView) detail.findViewById(R.id.tvIdeaBookName)).getText().toString()));

        follow.performClick();
        TestHost.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // texts ends each TextView's text with a newline, so this means the button shows exactly
        // one label, 已关注.
        assertEquals("已关注\n", texts(follow));

        // the user's page, 收藏 › 关注的收藏夹, lists it with its counts
        String uid = HHZAccountKitKt.currentUserUid();
        RouteNavigator.toUserCenter(uid, "test", uid, "user", null);
        Activity page = Robolectric.buildActivity(UserCenterActivity.class, TestHost.nextStarted()).setup().get();
        TestHost.idleUntil(() -> page.findViewById(R.id.viewPager) != null);
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page index 1 was selected above; this waits until that page has drawn its tab labels.
        TestHost.idleUntil(() -> texts(page.getWindow().getDecorView()).contains("关注的收藏夹"));
        ((View) TestHost.shown(page.getWindow().getDecorView(), "关注的收藏夹").getParent()).performClick(); // its tab
        TestHost.idleUntil(() -> texts(page.getWindow().getDecorView()).contains("北窗的灵感"));
        // The server's counts for the book: nothing added to it, and the user's follow is its one
        // follower.
        assertTrue(texts(page.getWindow().getDecorView()).contains("0个内容 · 1人关注"));

        follow.performClick(); // a followed book asks first: 确定不再关注？ (确定 or 取消)
        assertEquals("确定不再关注？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // The latest dialog's tv_one confirms; the label returns to 关注 only once the unfollow has
        // been answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_one).performClick();
        TestHost.idleUntil(() -> "关注\n".equals(texts(follow)));
        assertEquals("关注\n", texts(follow));
    }

    /**
     * Depth-first walk that collects the text of every TextView in child order, each followed by a
     * newline; other views add nothing of their own.
     */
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
