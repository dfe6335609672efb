// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which no registry serves any more. This file:
// the exit code of a finished session.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
