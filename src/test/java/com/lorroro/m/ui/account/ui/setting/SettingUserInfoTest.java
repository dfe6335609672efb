/*
 * Drives the user-info settings page in Robolectric. Each test opens the page by its link from the
 * home activity, takes the intent the router started, and builds SettingUserInfoActivity from it.
 * The first test edits the nick, confirms the dialog and waits for the shown nick to change. It
 * then checks that a second tap is refused with a dialog message instead of opening the editor.
 * The second test opens the area picker, recreates the activity, and waits for the picker
 * fragment, found by its tag through picker(), to be gone.
 */
package com.lorroro.m.ui.account.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorroro.base.utils.location.ui.SimpleAreaChooseFragment;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.LinkRouter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The user-info page opens from its link with the signed-in user's nick; a new nick is saved on the server, once in 30 days. */
@RunWith(RobolectricTestRunner.class)
public class SettingUserInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before both tests, ahead of the home activity and any page being built.
        TestHost.standInServer();
    }

    @Test
    public void newNickIsSavedOnceIn30Days() throws Exception {
        Activity home = TestHost.home();
        // The test builds the page itself from the started intent at the next step, so any extras
        // the router set reach the activity.
        LinkRouter.openLink(home, "hhz://setting_userinfo", "test", null, null);
        Intent next = TestHost.nextStarted();
        assertEquals(SettingUserInfoActivity.class.getName(), next.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(SettingUserInfoActivity.class, next).setup().get();
        TextView nick = page.findViewById(R.id.tvNickText);
        assertEquals("小林的家", nick.getText().toString());
        page.findViewById(R.id.llNick).performClick();
        // The editor view is not in the tree right after the click, so the test waits for etNick
        // before typing into it.
        TestHost.idleUntil(() -> page.findViewById(R.id.etNick) != null);
        ((EditText) page.findViewById(R.id.etNick)).setText("小林的新家");
        page.findViewById(R.id.tvSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idleUntil(() -> nick.getText().toString().equals("小林的新家"));
        assertEquals("小林的新家", nick.getText().toString());

        page.findViewById(R.id.llNick).performClick();
        // This holds once no etNick editor is in the page. The refusal is then read from the
        // standard message view of the most recent dialog.
        TestHost.idleUntil(() -> page.findViewById(R.id.etNick) == null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("你在30天内已修改过昵称 不能再次修改", message.getText().toString());
    }

    /** The area picker is open when the screen turns: the page comes back, and the picker, whose callback was the old page's, is closed. */
    @Test
    public void theAreaPickerOpenWhenTheScreenTurnsIsClosed() throws Exception {
        LinkRouter.openLink(TestHost.home(), "hhz://setting_userinfo", "test", null, null);
        ActivityController<SettingUserInfoActivity> page = Robolectric.buildActivity(SettingUserInfoActivity.class, TestHost.nextStarted()).setup();
        page.get().findViewById(R.id.llLocation).performClick();
        TestHost.idleUntil(() -> picker(page.get()) != null);
        page.recreate();
        TestHost.idleUntil(() -> picker(page.get()) == null);
        assertNotNull(page.get().findViewById(R.id.llLocation));
    }

    private static androidx.fragment.app.Fragment picker(SettingUserInfoActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag(SimpleAreaChooseFragment.class.getSimpleName());
    }
}
