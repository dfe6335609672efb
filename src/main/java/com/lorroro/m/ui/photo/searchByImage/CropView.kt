/*
 * Sets up a uCrop crop view for image search, with a freestyle crop frame, a hidden grid, and
 * pinch scaling and rotation of the image turned off. Loading goes through the gesture view's
 * setImageUri. When it completes, the overlay may draw vertices and any saved crop state is
 * applied. The load listener then fades the image in, shows the overlay and gives it the ratio of
 * view width to bitmap width. Overlay drags become image pan, zoom and crop-rect updates, and
 * vertical image scrolls are passed to the overlay so the two stay aligned.
 */
package com.lorroro.m.ui.photo.searchByImage

import com.lorroro.m.utils.ToastUtil
import android.content.Context
import android.graphics.RectF
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import com.lorroro.m.R
import com.yalantis.ucrop.callback.OverlayViewChangeListener
import com.yalantis.ucrop.model.CropCompletedInfo
import com.yalantis.ucrop.view.DiffData
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.TransformImageView
import com.yalantis.ucrop.view.UCropView

class CropView : UCropView {

    /**
     * The base class inflates this layout. It must hold a SearchByImageOverlayView and a
     * SearchByImageGestureCropImageView, because both views are later cast to those types.
     */
    override fun getViewId(): Int {
        return R.layout.view_search_crop
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configureOverlay()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        configureOverlay()
    }

    /**
     * This runs after the superclass constructor has inflated the layout, so both views already
     * exist. Inside apply, context and resources resolve to the overlay view's own.
     */
    private fun configureOverlay() {
        mViewOverlay.apply {
            setFreestyleCropEnabled(true)

            setDimmedColor(ContextCompat.getColor(context, R.color.ucrop_color_default_dimmed))
            setCircleDimmedLayer(false)
            setShowCropFrame(true)
            setCropFrameColor(ContextCompat.getColor(context, R.color.ucrop_color_default_crop_frame))
            setCropFrameStrokeWidth(resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width))
            setShowCropGrid(false)
            // The row and column counts only take effect if setShowCropGrid is switched to true.
            setCropGridRowCount(2)
            setCropGridColumnCount(2)
            setCropGridColor(ContextCompat.getColor(context, R.color.ucrop_color_default_crop_grid))
            setCropGridStrokeWidth(resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width))
        }

        mGestureCropImageView?.run {
            setBitmapFillView(true)
            setScaleEnabled(false)
            setRotateEnabled(false)
            setTargetAspectRatio(0f)
            setTransformImageListener(ImageLoadListener(this, this@CropView))
        }
    }

    fun setCornerUpdateListener(listener: SearchByImageOverlayView.CornerUpdateListener) {
        (mViewOverlay as SearchByImageOverlayView).setCornerUpdateListener(listener)
    }

    @Throws(Exception::class)
    override fun setImageUri(imageUri: Uri, outputUri: Uri?, cropCompletedInfo: CropCompletedInfo?) {
        // The lambda runs once the bitmap is set. When there is no saved crop info, the load
        // counts as a revert: one post after initCropImage, hasChanged is cleared and
        // onRevertCompleted fires.
        mGestureCropImageView.setImageUri(imageUri, outputUri) {
            (mViewOverlay as SearchByImageOverlayView).canDrawVertex(true)
            mGestureCropImageView.initCropImage(cropCompletedInfo)
            mGestureCropImageView.post {
                if (cropCompletedInfo == null) {
                    hasChanged = false
                    imageChangedListener?.onRevertCompleted()
                }
            }
        }
    }

    override fun setListenersToViews() {
        super.setListenersToViews()
        mViewOverlay.setOverlayViewChangeListener(object : OverlayViewChangeListener {
            // A move of the crop rect carries a pan (diffX, diffY) and a zoom factor. The pan is
            // applied only when shouldMove accepts the scale; zoom and the new rect are applied
            // either way, and each call marks the image as changed.
            override fun onCropRectLocationChanged(diffData: DiffData, rectF: RectF, needAnimate: Boolean) {
                imageChanged()
                if (mGestureCropImageView.shouldMove(diffData.scale)) {
                    mGestureCropImageView.postTranslate(diffData.diffX, diffData.diffY)
                }
                mGestureCropImageView.zoomImage(diffData.scale, needAnimate)
                mGestureCropImageView.setCropRect(rectF, false, false, needAnimate)
            }

            override fun onCropRectUpdated(cropRect: RectF, animateXWidthChanged: Boolean, animateYHeightChanged: Boolean) {
                imageChanged()
                mGestureCropImageView.setCropRect(cropRect, false, animateXWidthChanged, animateYHeightChanged)
            }
        })

        (mGestureCropImageView as SearchByImageGestureCropImageView).setTransYListener(object : TransYListener {
            override fun onTransYChanged(deltaY: Float) {
                var transParentView = mViewOverlay as SearchByImageOverlayView
                transParentView.transY(deltaY)
            }

        })
    }

    private class ImageLoadListener constructor(private val cropImageView: GestureCropImageView, private val cropView: CropView) : TransformImageView.TransformImageListener {

        override fun onLoadComplete() {
            cropImageView.animate().alpha(1f).setDuration(300).setInterpolator(AccelerateInterpolator())
            cropView.mViewOverlay?.visibility = View.VISIBLE
            //根据加载得到的图片宽度计算显示比例
            val picW = cropImageView.findViewById<SearchByImageGestureCropImageView>(R.id.image_view_crop).getPicLength().first
            val picH = cropImageView.findViewById<SearchByImageGestureCropImageView>(R.id.image_view_crop).getPicLength().second
            // Both sizes stay 0 when the downloaded bitmap was null, so this check guards the
            // division. Example: a view 1080 px wide and a bitmap 540 px wide give the overlay a
            // ratio of 2.0.
            if (picW != 0 && picH != 0) {
                val showW: Float = cropImageView.findViewById<SearchByImageGestureCropImageView>(R.id.image_view_crop).width.toFloat() / picW.toFloat()
                (cropView.mViewOverlay as SearchByImageOverlayView).setMImageRatio(showW)
            }
        }

        /**
         * This is reached from the gesture view's download failure, and it only shows a toast.
         */
        override fun onLoadFailure(e: Exception) {
           ToastUtil.show(cropImageView.context, "图片加载失败");
        }

        override fun onRotate(currentAngle: Float) {

        }

        override fun onScale(currentScale: Float) {

        }

    }
}
