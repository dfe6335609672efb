package com.lorroro.m.router;

import android.content.Context;

/**
 * Opens a link of the app (hhz:// or a web address) the way LinkRouter does, for the lists that call it so.
 */
public class JumpUtils {

    public static boolean jumpByUrl(Context context, String url) {
        return LinkRouter.openLink(context, url, "", null, null);
    }
}
