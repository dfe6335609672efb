/*
 * Player callback: receives numbered play events with a non-null bundle, error codes with an
 * optional message, and a start notice.
 */
package com.lorroro.m.ui.live.view;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlayEventCallBack {
    void onPlayEvent(int event, @NotNull Bundle bundle);
    void onError(int code, @Nullable String msg);
    void onPlayStart();
}
