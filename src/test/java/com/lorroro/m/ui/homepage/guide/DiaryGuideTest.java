/*
 * Opens the home screen, clicks the 干货 entry and waits for the guide's stage texts, then grants
 * both storage permissions through Robolectric's application shadow and taps 写日记, checking the
 * started intent's target class and its EntryParams.
 */
package com.lorroro.m.ui.homepage.guide;

import static com.lorroro.m.TestHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's 干货 tab shows the diary guide (release/diarypop) with its three stages; its 写日记 opens the note publisher. */
@RunWith(RobolectricTestRunner.class)
public class DiaryGuideTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void theGuideShowsItsStagesAndWritesADiary() throws Exception {
        Activity home = TestHost.home();
        // getNextStartedActivity removes each intent it returns, so this empty loop discards every
        // start recorded while the home screen came up and nextStarted later returns the
        // publisher's intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.rl_drycargo).performClick();
        View root = home.getWindow().getDecorView();
        // 写心得 is the last stage label checked below, so the wait ends only once the guide has
        // rendered.
        TestHost.idleUntil(() -> shown(root, "写心得") != null);
        assertNotNull(shown(root, "写装修日记"));
        assertNotNull(shown(root, "选阶段"));
        assertNotNull(shown(root, "拍现场"));
        assertNotNull(shown(root, "写心得"));

        // a user who let the app read the phone's pictures earlier
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Permissions are granted before this tap, so the tap runs with both already held.
        shown(root, "写日记").performClick();
        Intent publisher = TestHost.nextStarted();
        assertEquals(PublishNoteActivity.class.getName(), publisher.getComponent().getClassName());
        // -3 is compared as the EntryParams entryType of the parcelable extra.
        assertEquals("a diary's entry", -3, publisher.<EntryParams>getParcelableExtra("entryParams").entryType);
    }
}
