package com.alvolia.commonui.widget.processor

import android.content.Context
import android.graphics.Bitmap
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter
import com.facebook.imagepipeline.request.BasePostprocessor

/**
 * Blurs the decoded image in place with the given radius (the snapshot page's background).
 */
class BlurPostprocessor(context: Context, private val radius: Int) : BasePostprocessor() {

    override fun process(bitmap: Bitmap) {
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(bitmap, 3, radius)
    }

    override fun getName(): String = "BlurPostprocessor"
}
