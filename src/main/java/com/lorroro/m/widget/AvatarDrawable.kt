/*
 * Draws a downloaded bitmap cropped to a circle inset by a border, then draws a resource image on
 * top at its own size. loadImage fetches the bitmap through BaseHhzImageLoader. On the first
 * non-null result it decodes that resource, sizes the bounds to it and builds the circle clip,
 * then sets loaded and invalidates. draw paints nothing until a bitmap has arrived, and isLoaded
 * lets callers check whether one has.
 */
package com.lorroro.m.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class AvatarDrawable : Drawable() {
    /**
     * Shared by the saved layer and both bitmap draws.
     */
    private val paint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
    }

    private val matrix = Matrix()

    private var bitmap: Bitmap? = null
    private var placeholderBitmap: Bitmap? = null
    /**
     * Filled once, on the first successful load, with the circle the avatar is clipped to.
     */
    private var clipPath = Path()
    private var borderWidth = 0.0f
    //图片是否下载成功
    private var loaded = false

    override fun draw(canvas: Canvas) {
        bitmap?.let {
            val width = bounds.width()
            val height = bounds.height()
            // The layer confines the clip, so restoring it lets the overlay draw unclipped.
            val count = canvas.saveLayer(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                paint
            )
            canvas.clipPath(clipPath)
            // Stretches the bitmap to fill the bounds minus a border on every side, then shifts it
            // in by the border.
            matrix.setScale(
                (width.toFloat() - 2.0f * borderWidth) / it.width,
                (height.toFloat() - 2.0f * borderWidth) / it.height
            )
            matrix.postTranslate(borderWidth, borderWidth)
            canvas.drawBitmap(it, matrix, paint)
            canvas.restoreToCount(count)
            // setScale replaces the whole matrix and clears the translation, so the overlay lands
            // at the origin unscaled, matching the bounds taken from its size.
            matrix.setScale(1.0f, 1.0f)
            canvas.drawBitmap(placeholderBitmap!!, matrix, paint)
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }


    fun isLoaded(): Boolean {
        return loaded
    }

    fun loadImage(context: Context, url: String) {
        BaseHhzImageLoader.fetchBitmap(
            context,
            url,
            object : BaseHhzImageLoader.DownLoadImageFinishedListener {
                override fun onFinish(bitmap: Bitmap?) {
                    this@AvatarDrawable.bitmap = bitmap
                    bitmap?.let {
                        // Only the first successful fetch decodes the overlay and builds the clip,
                        // so the circle is never added twice.
                        if (placeholderBitmap == null) {
                            placeholderBitmap = BitmapFactory.decodeResource(
                                context.resources,
                                R.mipmap.icon_live_avatar
                            )
                            val width = placeholderBitmap!!.width
                            val height = placeholderBitmap!!.height
                            setBounds(0, 0, width, height)

                            borderWidth = DisplayUtils.dipToPx(context, 5f).toFloat()
                            // Example: a 200x200 overlay with a 15 px border gives a circle at
                            // (100,100) with radius 85. It covers 15..185, the same square the
                            // scaled bitmap fills.
                            clipPath.addCircle(
                                width.toFloat() / 2,
                                height.toFloat() / 2,
                                Math.min(
                                    width.toFloat() - 2 * borderWidth,
                                    height.toFloat() - 2 * borderWidth
                                ) / 2,
                                Path.Direction.CW
                            )
                        }
                        loaded = true
                        invalidateSelf()
                    }
                }

                override fun onFailed() {

                }


            })
    }
}
