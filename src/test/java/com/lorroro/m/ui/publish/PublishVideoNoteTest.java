/*
 * Drives a video note through each screen in turn with Robolectric. A generated eight-second MP4
 * goes into the gallery and is picked from the note publisher's add tile. It is trimmed on the
 * trim screen and handed back through the picker to the publisher, which publishes it with a
 * title. The note's detail page must then play a URL that serves exactly the trimmed file's bytes.
 * Each screen is built by hand from the intent the previous one started, and each result is passed
 * back by hand with receiveResult, so the steps only work in this order. The static helpers write
 * the video and walk view trees to find the picker's video row and the shown player.
 */
package com.lorroro.m.ui.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;
import com.lorroro.m.R;
import com.lorroro.m.TestHost;
import com.lorroro.m.multimedia.PhotoWallCropTest.Gallery;
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.publish.video.PreVideoPlayer;
import com.lorroro.m.ui.publish.video.trim.TrimVideoActivity;
import com.lorroro.multimedia2.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import server.StandInServer;

/**
 * A video note: the gallery's video picked on the photo picker opens the trim screen, whose 下一步 cuts it; the cut is uploaded
 * with its cover frame and published, and the note's player gets its address.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoNoteTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once for the class before any activity is built; the test calls it again later to
        // read what the server stored.
        TestHost.standInServer();
    }

    @Test
    public void aVideoNoteIsPublishedAndPlaysTheTrimmedVideo() throws Exception {
        File video = video();
        // 8000 matches the eight one-second samples that video() writes and the 0:08 the trim
        // screen must show.
        Gallery.holding(8000, video);
        // the phone's decoder: the video's first frame, the cover
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(video.getPath()), 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // Opens the publisher the way PublishNoteTest does; the chosen video comes back to this
        // activity further down.
        PublishNoteActivity publisher = PublishNoteTest.openPublisher();
        RecyclerView photos = publisher.findViewById(R.id.rvChoosedPhoto);
        TestHost.idleUntil(() -> photos.getChildCount() > 0);
        // The add tile is looked up on the last row of the chosen-photo list, after at least one
        // row has been laid out.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.flAdd).performClick();
        // Kept so the chooser's result can be delivered to the publisher for this same request
        // further down.
        Intent picker = TestHost.nextStarted();
        ChoosePhotoActivity chooser = Robolectric.buildActivity(ChoosePhotoActivity.class, picker).setup().get();
        // A one-element array lets the lambda store the row it finds, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        TestHost.idleUntil(() -> (row[0] = videoRow(chooser.findViewById(R.id.rvPhoto))) != null);
        row[0].performClick();

        Intent trimming = TestHost.nextStarted();
        // The trim screen is built from the intent the video row's click started, not through the
        // chooser's own activity stack.
        TrimVideoActivity trim = Robolectric.buildActivity(TrimVideoActivity.class, trimming).setup().get();
        assertEquals("已选视频时长  0:08", ((TextView) trim.findViewById(R.id.video_shoot_tip)).getText().toString());
        trim.findViewById(R.id.tvTrim).performClick(); // 下一步
        // The cut runs after the click returns, so the test waits until the trim screen finishes
        // before reading its result.
        TestHost.idleUntil(trim::isFinishing);
        assertTrue(trim.isFinishing());
        // The trim screen's result carries the cut as a LocalMedia under "entryParams", and its
        // real path points at the cut file.
        LocalMedia cut = shadowOf(trim).getResultIntent().getParcelableExtra("entryParams");
        // The eight samples of 1000 each sum to 8000, so an untrimmed range keeps every sample.
        assertEquals(8000, MovieCreator.build(cut.getRealPath()).getTracks().get(0).getDuration()); // the whole range, 0:08
        // Read now so the bytes the note's player downloads can be compared with them.
        byte[] trimmed = Files.readAllBytes(new File(cut.getRealPath()).toPath());
        // The chooser must get the trim result before it can finish and pass its own result up to
        // the publisher.
        shadowOf(chooser).receiveResult(trimming, shadowOf(trim).getResultCode(), shadowOf(trim).getResultIntent());
        assertTrue(chooser.isFinishing());
        shadowOf(publisher).receiveResult(picker, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        ((EditText) publisher.findViewById(R.id.etTitle)).setText("阳台改造视频");
        // Publishing finishes the publisher, and the upload and publish go on without it, so the
        // test polls the server for the note by its title.
        publisher.findViewById(R.id.tvPublish).performClick();
        // handed over for background publishing (BackgroundPublishEvent): the home screen uploads the cover and the video, then publishes the note
        TestHost.idleUntil(publisher::isFinishing);
        assertTrue(publisher.isFinishing());
        StandInServer server = TestHost.standInServer();
        TestHost.idleUntil(() -> server.noteId("阳台改造视频") != null);

        // The note id comes from the server, so the detail page loads the note as it was actually
        // published.
        RouteNavigator.toPhotoDetailSimple(server.noteId("阳台改造视频"), false, "test", null);
        Activity note = Robolectric.buildActivity(PhotoDetailsActivity.class, TestHost.nextStarted()).setup().get();
        PreVideoPlayer[] player = new PreVideoPlayer[1];
        // The player is looked for again on every idle pass, because it may appear or get its URL
        // only after the note loads.
        TestHost.idleUntil(() -> (player[0] = find(note.getWindow().getDecorView())) != null && player[0].getCurrentUrl() != null);
        try (InputStream in = new URL(String.valueOf(player[0].getCurrentUrl())).openStream()) {
            // A byte-for-byte match means the video was uploaded and served without being
            // re-encoded or cut again.
            assertArrayEquals(trimmed, in.readAllBytes());
        }
        // the trim screen's strip got each of the eight-second video's ten thumbnails, however fast they came
        assertEquals(10, ((RecyclerView) trim.findViewById(R.id.video_thumb_listview)).getAdapter().getItemCount());
    }

    /** An eight-second MP4 on the phone (one timed-text track, a second a sample, as mp4parser writes it). */
    static File video() throws Exception {
        TextTrackImpl track = new TextTrackImpl();
        for (int i = 0; i < 8; i++) {
            // Line i covers i*1000 to i*1000+1000, so i = 7 gives 7000–8000 and the track ends at
            // 8000.
            track.getSubs().add(new TextTrackImpl.Line(i * 1000, i * 1000 + 1000, "阳台 " + i));
        }
        // FileOutputStream truncates any earlier balcony.mp4, so each run starts from a freshly
        // written file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "balcony.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(new Movie(List.of(track))).writeContainer(out.getChannel());
        }
        return file;
    }

    /** The picker's grid row of a video. */
    static View videoRow(RecyclerView grid) {
        // Only attached children are checked, so rows not yet laid out are missed; the caller's
        // idleUntil retries until one appears or the wait ends.
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            // The grid's rows carry their LocalMedia in the R.id.tag_item tag, and photo rows are
            // skipped by isVideo().
            Object item = grid.getChildAt(i).getTag(R.id.tag_item);
            if (item instanceof LocalMedia && ((LocalMedia) item).isVideo()) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order; it returns the first PreVideoPlayer for which isShown()
     * is true, so a hidden player is never returned.
     */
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
