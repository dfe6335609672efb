package com.lorroro.m.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.entity.AppUpdateInfo;
import com.entity.HZUserInfo;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.mobile.utils.AppConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/** Settings' common list opens through the router, shows the signed-in user's settings, and a switched setting is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingTest {

    private static StandInServer server;

    /** The app reads its hosts once a JVM, when the application is made: the stand-in starts before. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void commonSettingsShowAndSaveTheUsersPhotoTagSetting() throws Exception {
        TestHost.startSignedIn(); // the start as a device runs it, before any other screen
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened through the application
        }
        String[] account = server.account("13800000001");
        HZUserInfo user = new HZUserInfo();
        user.uid = account[0];
        user.hhz_token = account[1];
        user.is_pic_tag = 1;
        user.is_watermarking = 1;
        user.watermarking_type = 1;
        AccountCacheManager.INSTANCE.saveUserInfo(user); // this device's user signed in earlier

        RouteNavigator.toCommonList();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("/common/list opened nothing", next);
        assertEquals(SettingCommonActivity.class.getName(), next.getComponent().getClassName());

        Activity common = Robolectric.buildActivity(SettingCommonActivity.class, next).setup().get();
        TestHost.idleUntil(() -> common.findViewById(R.id.sbShowTag) != null);
        SwitchButton showTag = common.findViewById(R.id.sbShowTag);
        assertTrue(showTag.isChecked());
        assertEquals("底部居右", ((TextView) common.findViewById(R.id.tv_mark_location)).getText().toString());

        assertEquals(1, server.picTag(account[0]));
        showTag.setChecked(false);
        TestHost.idleUntil(() -> server.picTag(account[0]) == 0);
        assertEquals(0, server.picTag(account[0]));

        // the settings' 隐私设置 page links to 黑名单
        String privacy = new String(new URL(AppConstants.getPrivateSettingUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(privacy, privacy.contains("href=\"niceliving://settings/deny_list"));

        // a newer version that the home's version check kept: the settings' 检查更新 offers its download
        AppUpdateInfo newer = new AppUpdateInfo();
        newer.version = "99.0.0";
        newer.android_code = Integer.MAX_VALUE;
        AppConfigCache.getInstance().setAppUpdateInfo(newer);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rlCheckUpdate).performClick();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
