// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which no registry serves any more. This file:
// the callback that receives a finished session.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
