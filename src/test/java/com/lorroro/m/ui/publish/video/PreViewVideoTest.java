/*
 * Opens the video preview through RouteNavigator.openPreviewVideo for a local video with request
 * code 4, as the note publisher would. It then taps delete and confirms the dialog. The preview
 * must finish with PreviewVideoFragment.RESPONSE_DELETE_VIDEO as its result code.
 */
package com.lorroro.m.ui.publish.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.entity.VideoInfo;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.multimedia2.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The note publisher's video opens in the preview, whose delete hands the note publisher back RESPONSE_DELETE_VIDEO. */
@RunWith(RobolectricTestRunner.class)
public class PreViewVideoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aLocalVideoIsPlayedAndCanBeDeleted() throws Exception {
        Activity home = TestHost.home();
        // Only a local path is set on the VideoInfo; nothing else on it is filled in.
        VideoInfo video = new VideoInfo();
        video.localVideo = new LocalMedia();
        video.localVideo.setPath("/sdcard/DCIM/living.mp4");
        RouteNavigator.openPreviewVideo("PublishNoteActivity", video, home, 4);
        Intent next = TestHost.nextStarted();
        assertEquals(PreViewVideoActivity.class.getName(), next.getComponent().getClassName());

        // Started, not resumed: the served player's prepare (on its own thread) may not have made its MediaPlayer yet
        Activity page = Robolectric.buildActivity(PreViewVideoActivity.class, next).create().start().get();
        View delete = page.findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The delete tap opens a confirmation dialog, and it is the latest dialog shown.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button goes on to delete and finish; the page is not checked before
        // this.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        // The result code itself signals the deletion, instead of RESULT_OK with data.
        assertEquals(PreviewVideoFragment.RESPONSE_DELETE_VIDEO, shadowOf(page).getResultCode());
    }
}
