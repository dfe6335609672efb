// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which no registry serves any more. Nothing is transcoded here:
// each command completes at once with a failure return code, so callers take their error branch.
package com.arthenica.ffmpegkit;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    /** Runs the command on a background thread and hands the finished session to the callback. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(command);
        new Thread(() -> {
            session.complete(new ReturnCode(1));
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "ffmpeg-stand-in").start();
        return session;
    }
}
