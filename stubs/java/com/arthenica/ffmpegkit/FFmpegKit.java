// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which no registry serves any more. It carries the one command form
// that can be done without ffmpeg: "-ss S -t T -i IN -vcodec copy -acodec copy OUT", an MP4 cut by stream copy (mp4parser),
// each track from its sync sample at or before S to S+T. Any other command (a re-encode) completes with a failure code.
package com.arthenica.ffmpegkit;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    /** Runs the command on a background thread and hands the finished session to the callback. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(command);
        new Thread(() -> {
            session.complete(new ReturnCode(cut(command) ? ReturnCode.SUCCESS : 1));
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "ffmpeg-stand-in").start();
        return session;
    }

    /** Whether the command was a stream-copy cut and its output was written. */
    private static boolean cut(String command) {
        List<String> a = new ArrayList<>();
        Matcher word = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(command);
        while (word.find()) {
            a.add(word.group(1) != null ? word.group(1) : word.group(2));
        }
        if (a.size() != 11 || !String.join(" ", a.subList(6, 10)).equals("-vcodec copy -acodec copy")) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(a.get(10))) {
            double start = Double.parseDouble(a.get(1)), end = start + Double.parseDouble(a.get(3));
            Movie cut = new Movie();
            for (Track track : MovieCreator.build(a.get(5)).getTracks()) {
                long[] durations = track.getSampleDurations(), sync = track.getSyncSamples();
                double time = 0;
                int from = 0, to = 0;
                for (int i = 0; i < durations.length; i++) {
                    if (time <= start && (sync == null || Arrays.binarySearch(sync, i + 1) >= 0)) {
                        from = i;
                    }
                    if (time < end) {
                        to = i + 1;
                    }
                    time += (double) durations[i] / track.getTrackMetaData().getTimescale();
                }
                cut.addTrack(new CroppedTrack(track, from, to));
            }
            new DefaultMp4Builder().build(cut).writeContainer(out.getChannel());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
