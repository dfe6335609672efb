package com.alvolia.commonui.widget;

import androidx.annotation.DrawableRes;

import com.yalantis.ucrop.model.AspectRatio;

/**
 * A crop ratio with the two icons that CropImageAspectRatioLayout shows for it, selected and not.
 * uCrop's AspectRatio holds the title and the ratio; the icons are not parcelled.
 */
public class IconAspectRatio extends AspectRatio {

    @DrawableRes
    private final int selectedId;

    @DrawableRes
    private final int unSelectedId;

    public IconAspectRatio(String title, float aspectRatioX, float aspectRatioY,
                           @DrawableRes int selectedId, @DrawableRes int unSelectedId) {
        super(title, aspectRatioX, aspectRatioY);
        this.selectedId = selectedId;
        this.unSelectedId = unSelectedId;
    }

    @DrawableRes
    public int getSelectedId() {
        return selectedId;
    }

    @DrawableRes
    public int getUnSelectedId() {
        return unSelectedId;
    }
}
