package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.entity.HZUserInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.publish.blankArticle.PublishBlankActivity;
import com.lorroro.m.ui.publish.blankArticle.PublishBlankFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's publish button opens the publish chooser, whose article entry opens the article editor. */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void publishButtonOpensTheChooserAndItsArticleEntryTheEditor() throws Exception {
        Activity home = TestHost.home();
        // a user with a bound phone (the chooser sends one without to the phone binding first)
        HZUserInfo user = HHZAccountKitKt.currentUserInfo();
        user.bindPhone = "13800000000";
        AccountCacheManager.INSTANCE.saveUserInfo(user);

        home.findViewById(R.id.rlPublish).performClick();
        Intent chooser = TestHost.nextStarted();
        assertEquals(PublishHomeActivity.class.getName(), chooser.getComponent().getClassName());

        Activity publish = Robolectric.buildActivity(PublishHomeActivity.class, chooser).setup().get();
        publish.findViewById(R.id.clArticle).performClick();
        Intent editor = TestHost.nextStarted();
        assertEquals(PublishBlankActivity.class.getName(), editor.getComponent().getClassName());

        PublishBlankActivity blank = Robolectric.buildActivity(PublishBlankActivity.class, editor).setup().get();
        assertNotNull(blank.getSupportFragmentManager().findFragmentByTag(PublishBlankFragment.class.getSimpleName()));
    }
}
