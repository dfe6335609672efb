package com.lorroro.m.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.main.msg.message.SystemMergeActivity;
import com.lorroro.m.ui.msg.message.SystemMsgActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A designer's home screen has a message tab: the system notice of a note they published counts there, and its system entry opens the notice groups, whose system row opens the list. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeGroupsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theMessageTabOpensTheSystemNotices() throws Exception {
        StandInServer server = TestHost.standInServer();
        Intent start = TestHost.startSignedIn();
        // The cached user is replaced by this phone number's account before the home screen is
        // built, so the home screen is laid out for that account.
        AccountCacheManager.INSTANCE.saveUserInfo(TestHost.signIn("13800000004"));
        Activity home = Robolectric.buildActivity(HomepageActivity.class, start).setup().get();
        SystemMessageTest.call("note/publish", "title=北窗书桌&remark=换了台灯&image_list_json=[]", server.account("13800000004")[1]);

        home.findViewById(R.id.rlDevise).performClick();
        // The count arrives asynchronously, so the wait is for the entry to exist and for its text
        // to contain 1; the exact text is asserted next.
        TestHost.idleUntil(() -> home.findViewById(R.id.tv_msg_system) != null && SystemMessageTest.tabText(home.findViewById(R.id.tv_msg_system)).contains("1"));
        // Exactly one notice is counted: the label, then 1, each followed by a line break.
        assertEquals("系统通知\n1\n", SystemMessageTest.tabText(home.findViewById(R.id.tv_msg_system)));
        home.findViewById(R.id.tv_msg_system).performClick();
        Activity groups = SystemMessageTest.open(SystemMergeActivity.class);
        String shown = SystemMessageTest.texts(groups.getWindow().getDecorView());
        assertTrue(shown, shown.contains("系统通知") && shown.contains("笔记发布成功"));

        // v_system is the system row of the groups screen; clicking it starts the notice list,
        // whose text also loads asynchronously.
        groups.findViewById(R.id.v_system).performClick();
        Activity notices = SystemMessageTest.open(SystemMsgActivity.class);
        TestHost.idleUntil(() -> SystemMessageTest.texts(notices.getWindow().getDecorView()).contains("你的笔记「北窗书桌」已发布"));
        assertTrue(SystemMessageTest.texts(notices.getWindow().getDecorView()).contains("你的笔记「北窗书桌」已发布"));
    }
}
