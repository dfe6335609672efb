/*
 * Binds a tag record to an edit-mode tag holder and reports the record's saved center as the
 * position that placeChild uses.
 */
package com.lorroro.m.widget.tagView;

import android.view.ViewGroup;

import com.entity.PhotoTag;

public class PhotoTagViewHolder extends DraggableViewHelper.ViewHolder implements DraggableViewHelper.LocalInfo {
    public PhotoTag photoTag;


    public PhotoTagViewHolder(ViewGroup parent, PhotoTag photoTag) {
        super(parent, true);
        this.photoTag = photoTag;
        bindPhotoTag(photoTag, true);
    }

    void bindPhotoTag(PhotoTag tag, boolean hideIcon) {
        setSummary(tag.tag_name, hideIcon);
        bindTag(tag.tag_type, tag);
    }

    @Override
    public DraggableViewHelper.RatioPoint getPosition() {
        // A missing center, or a negative coordinate on either axis, returns null, so placeChild
        // randomizes both axes.
        PhotoTag.LocalBean localBean = this.photoTag.center_local;
        if (localBean == null)
            return null;
        if (localBean.x < 0 || localBean.y < 0) {
            return null;
        }
        return new DraggableViewHelper.RatioPoint(localBean.x, localBean.y);
    }
}
