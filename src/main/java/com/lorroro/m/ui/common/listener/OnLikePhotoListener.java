/*
 * Single-method callback fired with the view that received a like tap.
 */
package com.lorroro.m.ui.common.listener;

import android.view.View;

public interface OnLikePhotoListener {
    void onLikeClick(View view);
}
