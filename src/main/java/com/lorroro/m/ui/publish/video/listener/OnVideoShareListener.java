/*
 * Callback that is given the View on which a share action was triggered.
 */
package com.lorroro.m.ui.publish.video.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface OnVideoShareListener {
    void onShare(@NotNull View view);
}
