/*
 * Starts signed in and stores a cached user whose watermark is on. It opens the common settings
 * list and checks that the watermark switch is on. It then pushes an error into the settings
 * ViewModel of the page in fl_content and checks the switch stays on.
 */
package com.lorroro.m.ui.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.entity.HZUserInfo;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** A failed settings request leaves the watermark switch at the user's stored setting. */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingErrorTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHost.standInServer();
    }

    @Test
    public void aFailedRequestKeepsTheWatermarkSwitch() throws Exception {
        TestHost.startSignedIn();
        // Drains what the start opened, so the next intent read is the common list.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start opened through the application
        }
        // The account's uid comes back at index 0 and its token at index 1.
        String[] account = server.account("13800000001");
        HZUserInfo user = new HZUserInfo();
        user.uid = account[0];
        user.hhz_token = account[1];
        user.is_watermarking = 1;
        user.watermarking_type = 1;
        // The settings page reads the user from this cache, so the switch starts from
        // is_watermarking = 1.
        AccountCacheManager.INSTANCE.saveUserInfo(user);

        RouteNavigator.toCommonList();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity common = (FragmentActivity) Robolectric.buildActivity(SettingCommonActivity.class, next).setup().get();
        // The switch's view appears only once the page's fragment has been laid out.
        TestHost.idleUntil(() -> common.findViewById(R.id.sbPicWaterMark) != null);
        SwitchButton waterMark = common.findViewById(R.id.sbPicWaterMark);
        assertTrue(waterMark.isChecked());

        // ViewModelProvider on the same fragment returns the UserSettingViewModel instance that
        // fragment already holds, so the error reaches the page's own observers.
        Fragment page = common.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // what a settings request posts when it fails, e.g. offline
        new ViewModelProvider(page).get(UserSettingViewModel.class).getErrorLiveData().setValue(new Exception("offline"));
        // LiveData.setValue delivers to active observers during the call, so the switch can be
        // checked right away with no wait.
        assertTrue("an error turned the watermark off", waterMark.isChecked());
    }
}
