/*
 * Final unchecked HhzException subtype that carries a message and an int error code; the code
 * stays -1 unless the two-argument constructor sets it.
 */
package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

public final class HHZAlertException extends HhzException {

    private int errorCode = -1;

    public final int getErrorCode() {
        return this.errorCode;
    }

    public HHZAlertException(@Nullable String message) {
        super(message);
    }

    public HHZAlertException(@Nullable String message,int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
