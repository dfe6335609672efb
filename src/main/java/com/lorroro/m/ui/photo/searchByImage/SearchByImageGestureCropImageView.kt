/*
 * A gesture crop image view whose drag gesture moves the picture vertically, scaled to the view
 * width, and clamps each step to the scrollable range. The bitmap comes from BaseHhzImageLoader
 * instead of uCrop's decoder, and its pixel size is kept for CropView's ratio. setFollowTranslateY
 * moves the picture while an outside panel slides by distance × slideOffset. Every translation,
 * from a drag or from following, is reported through TransYListener with the same delta. The sizes
 * derived from the drawable are cached on their first nonzero result.
 */
package com.lorroro.m.ui.photo.searchByImage

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.yalantis.ucrop.util.RotationGestureDetector
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView

class SearchByImageGestureCropImageView : GestureCropImageView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var transYListener: TransYListener? = null

    //加载得到的图片宽高
    private var picWidth = 0
    private var picHeight = 0

    //图片跟随滑动的比例
    private var followFactor = 0.5f

    //图片真实偏移值
    private var followOffset = 0f

    //图片总共偏移值
    private var totalTranslate = 0f


    //记录上次的偏移
    private var lastFollowOffset = 0f
    /**
     * lastFollowDistance is the last follow distance, and it also widens the drag range in
     * onScroll. scrolledDistance is the sum of the drag steps accepted in onScroll.
     */
    private var lastFollowDistance = 0f
    private var scrolledDistance = 0f

    inner class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * distanceY is positive when the finger moves up, so the new translation would be
         * curTransY - distanceY. Valid translations run from maxScrollY up to 0, and a step that
         * crosses either end is cut to land on it exactly. Example: view 2000, picture 3000 and
         * follow 0 give maxScrollY -1000; at -900 with distanceY 200, the step becomes 100 and
         * stops at -1000.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            val curTransY = getMatrixTransY(mCurrentImageMatrix)
            var deltaY = distanceY
            if (curTransY <= 0 && curTransY - distanceY > 0) {
                deltaY = curTransY
            }
            // At this limit the picture's bottom sits at mThisHeight - lastFollowDistance.
            val maxScrollY = mThisHeight - picMaxHeight - lastFollowDistance
            if (curTransY >= (maxScrollY) && (curTransY - distanceY) < maxScrollY) {
                deltaY = curTransY - maxScrollY
            }
            //不允许超出可滑范围
            if (deltaY != distanceY || (curTransY - distanceY) in maxScrollY..0f) {
                scrolledDistance += deltaY
                postTranslate(0f, -deltaY)
                transYListener?.onTransYChanged(-deltaY)
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            return false
        }
    }

    private var cachedPicMaxHeight = 0f
    /**
     * This is the picture height when scaled to the view width; for example, width 1080 and ratio
     * 0.5 give 2160.
     */
    private val picMaxHeight: Float
        get() {
            if (cachedPicMaxHeight == 0f) {
                cachedPicMaxHeight = mThisWidth / ratio
            }
            return cachedPicMaxHeight
        }

    private var cachedRatio = 0f
    /**
     * The drawable's width divided by its height, or 1 when no drawable is set.
     */
    private val ratio: Float
        get() {
            if (cachedRatio == 0f) {
                cachedRatio = if (drawable != null) {
                    drawable.intrinsicWidth * 1f / drawable.intrinsicHeight
                } else {
                    1f
                }
            }
            return cachedRatio
        }

    //cropView高度大于图片最大高度时，为上下留白高度的一半
    private var cachedOffsetHeight = 0f
    /**
     * Example: a view 2000 high and a picture 1200 high give 400; this stays 0 for a picture
     * taller than the view.
     */
    private val offsetHeight: Float
        get() {
            if (mThisHeight > picMaxHeight && cachedOffsetHeight == 0f) {
                cachedOffsetHeight = (mThisHeight - picMaxHeight) / 2
            }
            return cachedOffsetHeight
        }

    fun getPicLength(): Pair<Int, Int> {
        return Pair(picWidth, picHeight)
    }

    /**
     * Returns the blank space above a picture shorter than the view, or 0 when the picture is
     * taller.
     */
    fun getShowPicHeight(): Int {
        return if (cachedPicMaxHeight > mThisHeight) {
            0
        } else {
            ((mThisHeight - picMaxHeight) / 2).toInt()
        }
    }

    /**
     * ACTION_UP never reaches the superclass handling, while other events go through it. A null
     * event throws.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e!!.actionMasked == MotionEvent.ACTION_UP) {
            //ACTION_UP时直接返回true，拦截事件
            return true
        }
        return super.onTouchEvent(e)
    }

    //根据跟随滑动的距离和进度平移图片
    fun setFollowTranslateY(distance: Int, slideOffset: Float) {
        // Example: distance 800 and slideOffset 0.5 give 400, and followFactor halves that to a
        // followOffset of 200.
        val curFollowDistance = distance * slideOffset
        //距离未变化时不处理
        if (curFollowDistance == lastFollowDistance) {
            return
        }
        followOffset = curFollowDistance * followFactor
        var followScroll = 0
        // The codes match SCROLL_TO_TOP (1, followOffset growing) and SCROLL_TO_BOTTOM (2,
        // shrinking); 0 means no change.
        if (followOffset > lastFollowOffset) {
            followScroll = 1
        } else if (followOffset < lastFollowOffset) {
            //向下
            followScroll = 2
        }

        // When the follow drops back below offsetHeight after being above it, the image is
        // recentred. Translating by -transOffset puts its centre at mThisHeight/2 - followOffset.
        var transOffset: Float = if (lastFollowDistance * followFactor > offsetHeight && followOffset < offsetHeight) {
            -mThisHeight / 2 + mCurrentImageCenter[1] + followOffset
        } else {
            if (followOffset > offsetHeight && followOffset > lastFollowOffset) {
                //已经超过最大可滑高度
                followOffset = offsetHeight
            }
            //要滑动的y距离
            val targetTrans = followOffset - lastFollowOffset
            // Once followOffset is capped, it stops changing. A picture shorter than the view is
            // then shifted so its bottom meets mThisHeight - curFollowDistance, unless that move
            // goes against the slide direction. A taller picture follows the raw change in
            // distance while scrolledDistance + totalTranslate + mThisHeight exceeds the picture
            // height.
            if (targetTrans == 0f) {
                if (mThisHeight > cachedPicMaxHeight) {
                    val movable = -(mThisHeight - curFollowDistance) + mCurrentImageCenter[1] + cachedPicMaxHeight / 2
                    if ((movable < 0 && followScroll == 2) || (movable > 0 && followScroll == 1)) {
                        0f
                    } else {
                        movable
                    }
                } else {
                    if (scrolledDistance + totalTranslate + mThisHeight > cachedPicMaxHeight) {
                        curFollowDistance - lastFollowDistance
                    } else {
                        0f
                    }
                }
            } else {
                targetTrans
            }
        }

        totalTranslate += transOffset
        postTranslate(0f, -transOffset)
        transYListener?.onTransYChanged(-transOffset)
        // lastFollowOffset keeps the capped value, so the next difference is measured from the
        // capped position.
        lastFollowOffset = followOffset
        lastFollowDistance = curFollowDistance
    }

    /**
     * The downloaded bitmap and its size are applied on the UI thread 100 ms after the download
     * finishes. The completion listener runs one post after that, so CropView's initCropImage sees
     * the new bitmap. A null bitmap leaves both sizes at 0.
     */
    override fun setImageUri(imageUri: Uri, outputUri: Uri?, listener: TransformImageView.OnBitmapLoadCompletedListener?) {
        BaseHhzImageLoader.downloadImage(imageUri.toString(), object : BaseHhzImageLoader.DownLoadImageFinishedListener {
            override fun onFailed() {
                mTransformImageListener?.onLoadFailure(RuntimeException())
            }

            override fun onFinish(bitmap: Bitmap?) {
                this@SearchByImageGestureCropImageView.postDelayed({
                    mImageInputPath = imageUri.toString()
                    mBitmapDecoded = true
                    setImageBitmap(bitmap)
                    picHeight = bitmap?.height ?: 0
                    picWidth = bitmap?.width ?: 0
                    if (listener != null) {
                        post {
                            listener.onBitmapLoadCompleted()
                        }
                    }
                }, 100)
            }
        })
    }

    fun setTransYListener(listener: TransYListener) {
        transYListener = listener
    }

    override fun setupGestureListeners() {
        // Drags go to ScrollGestureListener, and a double tap returns false; scaling and rotation
        // keep the inherited listeners.
        mGestureDetector = GestureDetector(context, ScrollGestureListener(), null, true)
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        mRotateDetector = RotationGestureDetector(RotateListener())
    }

    companion object {
        //scrollDirection codes
        const val SCROLL_TO_TOP = 1
        const val SCROLL_TO_BOTTOM = 2
    }
}
