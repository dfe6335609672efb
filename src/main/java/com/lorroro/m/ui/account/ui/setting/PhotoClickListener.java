/*
 * Callbacks for adding a photo, deleting a photo, and clicking a photo with a `view_source` value.
 */
package com.lorroro.m.ui.account.ui.setting;

import com.entity.PicEntity;

import org.jetbrains.annotations.Nullable;

public interface PhotoClickListener {
    void onAddPhotoClick();

    void onPhotoDelete(@Nullable PicEntity picEntity);

    void onPhotoClick(@Nullable PicEntity picEntity,  int view_source);
}
