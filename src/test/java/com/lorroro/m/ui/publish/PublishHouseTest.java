package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseConstructionFragment;
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseSizeFragment;
import com.lorroro.m.ui.publish.publishAllHouse.InitHouseInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The publish chooser's house entry opens the house-info wizard, whose room count leads on to the house size. */
@RunWith(RobolectricTestRunner.class)
public class PublishHouseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void houseEntryOpensTheWizardThatStepsFromRoomsToSize() throws Exception {
        FragmentActivity home = (FragmentActivity) TestHost.home();
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        user.bindPhone = "13800000000";
        AccountCacheManager.INSTANCE.saveUserInfo(user);

        home.findViewById(R.id.rlPublish).performClick();
        Intent chooser = TestHost.nextStarted();
        FragmentActivity publish = (FragmentActivity) Robolectric.buildActivity(PublishHomeActivity.class, chooser).setup().get();
        publish.findViewById(R.id.clHouse).performClick();
        Intent wizardIntent = TestHost.nextStarted();
        assertEquals(InitHouseInfoActivity.class.getName(), wizardIntent.getComponent().getClassName());

        InitHouseInfoActivity wizard = Robolectric.buildActivity(InitHouseInfoActivity.class, wizardIntent).setup().get();
        assertNotNull(wizard.getSupportFragmentManager().findFragmentByTag(EditHouseConstructionFragment.class.getSimpleName()));
        wizard.findViewById(R.id.llThreeRoom).performClick();
        TestHost.idleUntil(() -> wizard.getSupportFragmentManager().findFragmentByTag(EditHouseSizeFragment.class.getSimpleName()) != null);
        assertEquals("3", wizard.houseInfo.house_construction);
        assertNotNull(wizard.getSupportFragmentManager().findFragmentByTag(EditHouseSizeFragment.class.getSimpleName()));
    }
}
