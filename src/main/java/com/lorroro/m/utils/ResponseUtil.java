package com.lorroro.m.utils;

import com.lorroro.lib.web.exception.GuestExpired;
import com.lorroro.lib.web.exception.GuestNeedLoginException;
import com.lorroro.lib.web.exception.NotLoginException;

/**
 * Tells a screen's load-error handler whether the common error flow has already answered an error.
 */
public class ResponseUtil {

    /**
     * Login errors are answered by the common flow (it opens the login), so the screen only ends its
     * loading view; any other error is the screen's to show, with a retry.
     */
    public static boolean isHandled(Throwable e) {
        return e instanceof NotLoginException || e instanceof GuestNeedLoginException || e instanceof GuestExpired;
    }
}
