/*
 * Carries one tab's content for XImageTab: a label plus, for the selected and unselected states
 * separately, a display type, an image resource or URL, and a text color and sp size.
 */
package com.lorroro.m.widget.xtablayout.image

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class XImageBean(var text: String?, var selectType: String = "", val selectImageUrl: String? = "",
                      @DrawableRes var selectImageRes: Int = 0,
                      @ColorInt val selectTextColor: Int = 0,
                      val selectTextSize: Float = 16f,
                      var unSelectType: String = "",
                      var unSelectImageUrl: String? = "",
                      @DrawableRes var unSelectImageRes: Int = 0,
                      @ColorInt val unSelectTextColor: Int = 0,
                      val unSelectTextSize: Float = 14f) {
    /**
     * Mutable type markers; XImageTab treats a type equal to imageType as image mode and any other
     * value, the empty default included, as text mode.
     */
    companion object {
        var textType: String = "TEXT"
        var imageType: String = "IMAGE"
    }
}
