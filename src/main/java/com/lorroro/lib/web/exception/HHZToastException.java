/*
 * Each constructor passes the message, and the cause where given, to HhzException; getErrorCode
 * returns the code from the two code-taking constructors.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public final class HHZToastException extends HhzException {

    /**
     * Stays -1 when no code is given.
     */
    private int errorCode = -1;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public HHZToastException(@Nullable String message) {
        super(message);
    }

    public HHZToastException(@Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
    }

    public HHZToastException(@Nullable String message, int errorCode) {
        super(message);
        // Assigned after super returns, replacing the -1 initialiser.
        this.errorCode = errorCode;
    }

    public HHZToastException(@Nullable String message, @Nullable Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
