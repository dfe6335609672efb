// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), which no registry serves any more. This file:
// a session holds its command, state and return code.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private final String command;
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;

    FFmpegSession(String command) {
        this.command = command;
    }

    void complete(ReturnCode code) {
        returnCode = code;
        state = SessionState.COMPLETED;
    }

    public String getCommand() {
        return command;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
