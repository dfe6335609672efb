/*
 * Callback for a tapped item, giving its position and an optional click key.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish;

import org.jetbrains.annotations.Nullable;

public interface EvaluatePublishItemClickListener {

    void onItemClick(int position, @Nullable String clickKey);
}
