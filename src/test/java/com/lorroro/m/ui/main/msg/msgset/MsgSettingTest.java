/*
 * A Robolectric test that goes from the home screen into settings and then into the message
 * settings page, and changes who may notify the user of a new follower. The chooser is started for
 * a result and driven by clicks. Its result code and intent are then handed back to the page with
 * receiveResult, because the two activities are built apart. The test waits on the page's
 * UserSettingViewModel for the save to answer. It then builds the page again from the same intent
 * and checks that the stored choice is loaded, while the untouched like setting keeps its first
 * value.
 */
package com.lorroro.m.ui.main.msg.msgset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.setting.PermissionChoseActivity;
import com.lorroro.m.ui.setting.SettingActivity;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Settings' 消息设置 shows who may notify the user (User/getUserSettings); 被关注 set to 关注的人 on its chooser is saved
 * (user/setusersettings), and the page opened again shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgSettingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the server's start matters here; its handle is not kept.
        TestHost.standInServer();
    }

    @Test
    public void aNoticeSettingChosenIsSavedAndShownAgain() throws Exception {
        Activity home = TestHost.home();
        TestHost.online(home);
        SettingActivity.LauncActivityForResult(home); // the me tab's settings button
        Intent next;
        // Takes started intents in order, skipping those started earlier, until one targets
        // SettingActivity.
        while (!SettingActivity.class.getName().equals((next = TestHost.nextStarted()).getComponent().getClassName())) {
            // what the start opened before
        }
        Activity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        settings.findViewById(R.id.tv_msg).performClick();
        Intent open = TestHost.nextStarted();
        assertEquals(SettingMsgActivity.class.getName(), open.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(SettingMsgActivity.class, open).setup().get();
        TextView followed = page.findViewById(R.id.tv_be_attention);
        // The label is matched with startsWith here and trim below, so spacing around the value
        // does not matter.
        TestHost.idleUntil(() -> followed.getText().toString().startsWith("任何人"));
        assertTrue(followed.isShown());
        assertEquals("任何人", followed.getText().toString().trim());

        followed.performClick();
        // The chooser is started for a result on the page, so the page's shadow holds that intent.
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PermissionChoseActivity.class.getName(), chooser.intent.getComponent().getClassName());
        PermissionChoseActivity choose = Robolectric.buildActivity(PermissionChoseActivity.class, chooser.intent).setup().get();
        // The key is sent before any choice is made, so the chooser must survive it with nothing
        // picked.
        choose.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(choose.isFinishing()); // a volume key leaves the chooser open
        choose.findViewById(R.id.tv_attention).performClick(); // 关注的人
        choose.findViewById(R.id.vh_iv_back).performClick(); // the title bar's back hands the choice back
        // The chooser's code and intent are delivered to the page by hand, which is what updates
        // the label checked next.
        shadowOf(page).receiveResult(chooser.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("关注的人", followed.getText().toString().trim());
        // A provider over the page's own store returns the same UserSettingViewModel instance the
        // page holds, so its result shows when the save has answered.
        UserSettingViewModel saving = new ViewModelProvider((ViewModelStoreOwner) page).get(UserSettingViewModel.class);
        TestHost.idleUntil(() -> saving.getSetUserSettingResult().getValue() != null);

        // A fresh activity from the same intent, so its label comes from loading the settings anew
        // rather than from the first page's views.
        Activity again = Robolectric.buildActivity(SettingMsgActivity.class, open).setup().get();
        TextView shown = again.findViewById(R.id.tv_be_attention);
        TestHost.idleUntil(() -> shown.getText().toString().startsWith("关注的人"));
        assertEquals("关注的人", shown.getText().toString().trim());
        assertEquals("任何人", ((TextView) again.findViewById(R.id.tv_be_praise)).getText().toString().trim());
    }
}
