// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which no registry serves any more. This file:
// the states of a session.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED,
    RUNNING,
    FAILED,
    COMPLETED
}
