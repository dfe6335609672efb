/*
 * Shows a row of overlapping images from a list of URLs inside a RelativeLayout. Circle or rounded
 * corners, border, and overlap are read from XML attributes once at construction. initView
 * rebuilds the row on each call. It hides the view for a null or empty list, clears the old
 * children, and for each URL adds a square image sized to the first layout height it saw. Each
 * image is chained to the previous child with a negative margin so the images overlap.
 */
package com.lorroro.m.widget.stackImageView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.gone

/**
 *  Class that allows you to stack your
 *  ImageViews in a ViewGroup.
 */

class StackImageView @JvmOverloads constructor(private val mContext: Context, val attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(mContext, attrs, defStyle) {
    /**
     * Read from layoutParams on the first initView and reused as every image's width and height
     * afterwards. The view therefore needs layout params with a fixed pixel height before that
     * first call.
     */
    private var originalHeight = 0
    private var cornerRadius = 0f
    private var overlap = 0f
    private var circle = false
    private var rightToLeft = false
    private var borderWidth = 0f
    private var borderColor = 0

    /**
     * Circle is the default even without attributes. Without attributes, overlap and border width
     * stay 0; the 6 dp defaults below apply only when attributes are present.
     */
    init {
        circle = true
        readAttributes()
    }

    private fun readAttributes() {


        if (attrs != null) {

            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StackImageView)

            borderColor = typedArray.getColor(R.styleable.StackImageView_siv_border_color, 0)
            cornerRadius = typedArray.getDimension(R.styleable.StackImageView_siv_cornet_radius, 0f)
            overlap = typedArray.getDimension(R.styleable.StackImageView_siv_overlap, DisplayUtils.dipToPx(context, 6f).toFloat())
            borderWidth = typedArray.getDimension(R.styleable.StackImageView_siv_border_width, DisplayUtils.dipToPx(context, 6f).toFloat())
            circle = typedArray.getBoolean(R.styleable.StackImageView_siv_is_circle, true)
            rightToLeft = typedArray.getBoolean(R.styleable.StackImageView_siv_right_to_left, false)
            rightToLeft = false
            typedArray.recycle()
        }
    }



    fun initView(imageUrls: List<String>?) {




        // The method goes on after hiding, so an empty list still clears any old images.
        if (imageUrls == null || imageUrls.isEmpty()) gone() else visibility = View.VISIBLE


        if (originalHeight == 0) originalHeight = layoutParams.height

        var urls = imageUrls
        if (rightToLeft) urls = imageUrls?.reversed()
        removeAllViews()

        for ((position, url) in urls.orEmpty().withIndex()) {

            val imageView = HhzImageView(context)

            val roundingParams = imageView.roundParams
            if (circle) {
                roundingParams.setRoundAsCircle2(true)
            } else {
                roundingParams.setRoundedCornerRadius(cornerRadius)
            }
            if (borderColor != 0) {
                roundingParams.borderColor = borderColor
            }
            if (borderWidth != 0f) {
                roundingParams.borderWidth =  borderWidth
            }

            imageView.initFresco()
            // Grey shows until the avatar loads.
            imageView.setBackgroundResource(R.color.color_d4)
            // A generated id lets the next image point at this one with RIGHT_OF or LEFT_OF.
            imageView.id = View.generateViewId()
            BaseHhzImageLoader.loadImage(imageView, url)


            // Example: originalHeight 90 and overlap 18 put image 0 at x 0, image 1 at 72 and
            // image 2 at 144.
            val layoutParams = LayoutParams(originalHeight, originalHeight)

            if (rightToLeft) {
                if (position != 0) {
                    layoutParams.rightMargin = -overlap.toInt()
                    // The last child is the image added in the previous pass, because
                    // removeAllViews emptied the layout and each pass appends exactly one view.
                    layoutParams.addRule(RelativeLayout.LEFT_OF, getChildAt(childCount - 1).id)

                } else {
                    layoutParams.addRule(ALIGN_PARENT_RIGHT)
                }

            } else {

                if (position != 0) {
                    layoutParams.leftMargin = -overlap.toInt()
                    // The first image in this direction gets no rule, so RelativeLayout places it
                    // at the top-left.
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, getChildAt(childCount - 1).id)

                }
            }

            this.addView(imageView, layoutParams)

        }

        requestLayout()
    }


}
