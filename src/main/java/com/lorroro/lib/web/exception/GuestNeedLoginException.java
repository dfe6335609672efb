package com.lorroro.lib.web.exception;

import org.jetbrains.annotations.Nullable;

/**
 * A guest has to log in first; a message "l:" followed by the login page's EntryParams JSON says how.
 */
public final class GuestNeedLoginException extends HhzException {
    public GuestNeedLoginException(@Nullable String msg) {
        super(msg);
    }
}
