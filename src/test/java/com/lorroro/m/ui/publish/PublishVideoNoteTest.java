package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.publish.video.PreVideoPlayer;
import com.lorroro.multimedia2.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServer;

/** A video note: the video that the picker hands back is uploaded with its cover and published; the note's player gets its address. */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoNoteTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestHost.standInServer();
    }

    @Test
    public void aVideoNoteIsPublishedAndPlaysTheUploadedVideo() throws Exception {
        PublishNoteActivity publisher = PublishNoteTest.openPublisher();
        RecyclerView photos = publisher.findViewById(R.id.rvChoosedPhoto);
        TestHost.idleUntil(() -> photos.getChildCount() > 0);
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.flAdd).performClick();
        Intent picker = TestHost.nextStarted();
        byte[] video = "a balcony, filmed".getBytes(StandardCharsets.UTF_8);
        shadowOf(publisher).receiveResult(picker, Activity.RESULT_OK, trimmed(video));

        ((EditText) publisher.findViewById(R.id.etTitle)).setText("阳台改造视频");
        publisher.findViewById(R.id.tvPublish).performClick();
        // handed over for background publishing (BackgroundPublishEvent): the home screen uploads the cover and the video, then publishes the note
        TestHost.idleUntil(publisher::isFinishing);
        assertTrue(publisher.isFinishing());
        StandInServer server = TestHost.standInServer();
        TestHost.idleUntil(() -> server.noteId("阳台改造视频") != null);

        RouteNavigator.toPhotoDetailSimple(server.noteId("阳台改造视频"), false, "test", null);
        Activity note = Robolectric.buildActivity(PhotoDetailsActivity.class, TestHost.nextStarted()).setup().get();
        PreVideoPlayer[] player = new PreVideoPlayer[1];
        TestHost.idleUntil(() -> (player[0] = find(note.getWindow().getDecorView())) != null && player[0].getCurrentUrl() != null);
        try (InputStream in = new URL(String.valueOf(player[0].getCurrentUrl())).openStream()) {
            assertArrayEquals(video, in.readAllBytes());
        }
    }

    /** The trim screen's result as the picker hands it back: the trimmed file and its cover frame, both files. */
    static Intent trimmed(byte[] video) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File file = new File(dir, "trim_balcony.mp4");
        Files.write(file.toPath(), video);
        File cover = new File(dir, "thumb_cover.png");
        try (InputStream in = new URL(System.getProperty("lorroro.server") + "pics/4.png").openStream()) {
            Files.write(cover.toPath(), in.readAllBytes());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setThumbPath(cover.getPath());
        media.setMimeType("mp4");
        media.setDuration(8000);
        media.setSize(video.length);
        return new Intent().putExtra("result_data_video", media);
    }

    static PreVideoPlayer find(View v) {
        if (v instanceof PreVideoPlayer && v.isShown()) {
            return (PreVideoPlayer) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PreVideoPlayer p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
