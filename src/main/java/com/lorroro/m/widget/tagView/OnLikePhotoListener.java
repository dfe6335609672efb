/*
 * Callback that receives the View involved when a like action fires.
 */
package com.lorroro.m.widget.tagView;

import android.view.View;

public interface OnLikePhotoListener {
    void onLike(View view);
}
