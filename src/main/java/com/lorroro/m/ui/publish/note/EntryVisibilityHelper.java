/*
 * Sets a view to VISIBLE or GONE: on a second edit it follows the photo's is_preview flag,
 * otherwise the note-preview setting from the cached app info.
 */
package com.lorroro.m.ui.publish.note;

import android.view.View;

import com.lorroro.app.cache.AppConfigCache;

public class EntryVisibilityHelper {

    public static void applyPreviewVisibility(EntryParams entryParams, View view, boolean needShow) {
        if(entryParams.secondEdit){
            // Only the value 1 shows the view; any other is_preview value hides it.
            if (entryParams.photoInfo.is_preview==1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }else{
            if (AppConfigCache.getInstance().getAppInfo().getUseNotePre()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
