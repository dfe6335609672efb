/*
 * Extension helpers for LottieAnimationView, exposed to Java as LottieUtils. They cover start and
 * end callbacks, a hook run when an update reaches the last frame, and playing an animation whose
 * image assets all come from one downloaded bitmap scaled to each asset's size.
 */
@file:JvmName("LottieUtils")

package com.lorroro.mobile.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View

import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

fun LottieAnimationView.addAnimationCallbacks(
    onStart: (() -> Unit)?,
    onEnd: (() -> Unit)?
) {
    addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
            onStart?.invoke()
        }
    })
}

fun LottieAnimationView.onUpdateFinished(onFinished: (() -> Unit)?) {
    addAnimatorUpdateListener {
        invokeWhenFinished(onFinished, this, it)
    }
}

private fun invokeWhenFinished(
    onFinished: (() -> Unit)?,
    view: LottieAnimationView,
    animator: ValueAnimator
) {
    // Runs on every update frame but acts only when the fraction is exactly 1, the final frame.
    // The view is then hidden while still keeping its layout space.
    if (animator.animatedFraction == 1f) {
        onFinished?.invoke()
        view.visibility = View.INVISIBLE
    }
}

fun LottieAnimationView.loadImageFromUrl(url: String, onLoaded: (() -> Unit)?) {
    if (context == null) {
        return
    }
    setSafeMode(true)
    BaseHhzImageLoader.fetchBitmap(context, url, object : BaseHhzImageLoader.DownLoadImageFinishedListener {
        override fun onFinish(bitmap: Bitmap?) {
            // When the download fails or yields null, neither the callback nor playback runs.
            if (bitmap != null) {
                onLoaded?.invoke()
                this@loadImageFromUrl.setImageAssetDelegate(ImageAssetDelegate {
                    // Every image asset is filled by the same bitmap, rescaled to that asset's
                    // width and height.
                    return@ImageAssetDelegate scaleBitmap(bitmap, it.width, it.height)
                })
                this@loadImageFromUrl.playAnimation()
            }
        }

        override fun onFailed() {
        }
    })
}

/**
 * Stretches the bitmap to the exact target size without keeping its aspect ratio. For example, a
 * 200x100 bitmap with a 100x100 target gets scales of 0.5 and 1.0.
 */
fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    val scaleWidth = targetWidth / width.toFloat()
    val scaleHeight = targetHeight / height.toFloat()
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)
    return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
}
