/*
 * Callbacks for adding a photo, and for tapping or deleting one by its index.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish;

public interface EvaluatePublishPhotoClickListener {

    void onAddPhotoClick();

    void onPhotoClick(int index);

    void onDeletePhotoClick(int index);
}
