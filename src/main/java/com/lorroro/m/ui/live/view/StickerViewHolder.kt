/*
 * Manages one sticker image view and its press animation. loadPic reuses the view, or creates it
 * after clear, then sizes it from the image address scaled to the screen and loads the picture
 * into it. scaleUp and scaleDown run a 100ms scale between 1 and 1.2 on both axes, each cancelling
 * the previous set so only one runs at a time. clear stops the animation and drops the view, so
 * the next loadPic creates a new one.
 */
package com.lorroro.m.ui.live.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class StickerViewHolder(private val mContext: Context) {
    private var imageView: HhzImageView? = null

    companion object {
        /**
         * 设计稿的宽度
         */
        const val DESIGN_WIDTH = 1242
    }

    /**
     * Replaced on every scale call; holding the latest one lets the next call and clear cancel it.
     */
    private var animatorSet: AnimatorSet = AnimatorSet()

    fun clear() {
        animatorSet.cancel()
        imageView = null
    }

    /**
     * Returns the same view instance on each call until clear. The caller places it in a
     * FrameLayout, matching the layout params type set here.
     */
    fun loadPic(picUrl: String): View {
        if (this.imageView == null) {
            this.imageView = HhzImageView(mContext)
            imageView?.setHhzImageScaleType(5)
        }
        // Scales from the 1242px-wide design to the screen with integer division. On a 1080px
        // screen, 300 becomes 260. getImageHeight gives the address's w and getImageWidth its h.
        val width = BitmapUtils.getImageHeight(picUrl) * DisplayUtils.getScreenWidth() / DESIGN_WIDTH
        val imageHeight = BitmapUtils.getImageWidth(picUrl) * DisplayUtils.getScreenWidth() / DESIGN_WIDTH
        // Tag holds the address currently shown.
        imageView?.tag = picUrl
        imageView?.layoutParams = FrameLayout.LayoutParams(width, imageHeight)
        // Non-null here because the block above assigns it whenever it was null.
        val imageView = this.imageView!!
        BaseHhzImageLoader.loadImage(imageView, picUrl)
        return imageView
    }

    fun scaleUp(view: View?) {
        if (view == null) {
            return
        }
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f)
        animator1.duration = 100
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f)
        animator2.duration = 100
        // The running set is cancelled first, so a quick press and release don't run two scales on
        // the view at once.
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.play(animator1).with(animator2)
        animatorSet.start()
    }

    fun scaleDown(view: View?) {
        if (view == null) {
            return
        }
        // The scale starts from 1.2 whatever the view's current scale, so the view always ends at
        // exactly 1.
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f)
        animator1.duration = 100
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f)
        animator2.duration = 100
        animatorSet.cancel()
        animatorSet = AnimatorSet()
        animatorSet.play(animator1).with(animator2)
        animatorSet.start()
    }
}
