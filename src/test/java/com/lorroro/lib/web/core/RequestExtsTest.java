/*
 * Checks how parseException turns a server code, a message and a feedback text into exception
 * types. Code 2 means not signed in, a message with an "m:" prefix gives a toast, and one with a
 * "c:" prefix gives an alert.
 */
package com.lorroro.lib.web.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorroro.lib.web.exception.HHZAlertException;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.lib.web.exception.HhzNewToastException;
import com.lorroro.lib.web.exception.NotLoginException;

import org.junit.Test;

import java.util.concurrent.CancellationException;

public class RequestExtsTest {

    @Test
    public void serverCodesBecomeTheExceptionsTheScreensShow() {
        assertTrue(RequestExtsKt.parseException(2, "", "") instanceof NotLoginException);

        Exception toast = RequestExtsKt.parseException(0, "m:已收藏", "");
        assertTrue(toast instanceof HHZToastException);
        // The prefix is removed from the message, and the code passed in becomes the toast's error
        // code.
        assertEquals("已收藏", toast.getMessage());
        assertEquals(0, ((HHZToastException) toast).getErrorCode());

        assertTrue(RequestExtsKt.parseException(4, "c:账号异常", "") instanceof HHZAlertException);

        // Without a prefixed message, codes 0/5/10 show the feedback text or stay silent.
        Exception rear = RequestExtsKt.parseException(5, "plain", "请稍后再试");
        assertTrue(rear instanceof HhzNewToastException);
        assertEquals("请稍后再试", rear.getMessage());
        // Code 10 with empty feedback text gives a CancellationException rather than a toast.
        assertTrue(RequestExtsKt.parseException(10, "plain", "") instanceof CancellationException);
    }
}
