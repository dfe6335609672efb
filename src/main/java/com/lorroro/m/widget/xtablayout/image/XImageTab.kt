/*
 * Builds a single tab view that switches between a text label and a selected or unselected image
 * as its selection state changes. The constructor reads style attributes, inflates the tab layout
 * and applies the initial text size. Callers then chain setters, builder() and setImageBean() to
 * configure it. Every visual update goes through setSelected, which repaints only when the
 * selection actually changes or needsUpdate is set, and applies the bean's per-state visibility,
 * typeface, padding, color, size and image. Remote images are requested at most once per state and
 * resized in the loader callbacks to a fixed height cap.
 */
package com.lorroro.m.widget.xtablayout.image

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class XImageTab : LinearLayout {
    constructor(context : Context) : this(context, null)
    constructor(context : Context, attrs : AttributeSet?) : this(context, attrs, 0)
    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        // Attributes missing from both the XML and the theme attribute fall back to
        // R.style.XImageTab_Default_Style.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.XImageTab, defStyleAttr, R.style.XImageTab_Default_Style)
            selectTextStyle = ta.getInt(R.styleable.XImageTab_xTabSelectTextStyle, Typeface.NORMAL)
            unSelectTextStyle = ta.getInt(R.styleable.XImageTab_xTabunSelectTextStyle, Typeface.NORMAL)
            // Read as pixels and later applied with COMPLEX_UNIT_PX; it is 0 when the attribute is
            // absent.
            tabTextSize = ta.getDimensionPixelSize(R.styleable.XImageTab_xTabTextSize, 0).toFloat()

            if (ta.hasValue(R.styleable.XImageTab_xTabTextColor)) {
                tabTextColor = ta.getColor(R.styleable.XImageTab_xTabTextColor, 0)
                textColors = ta.getColorStateList(R.styleable.XImageTab_xTabTextColor)
            }

            // This branch needs xTabTextColor as well, because textColors!! throws if only the
            // selected color is given; the base list's default color becomes the unselected color.
            if (ta.hasValue(R.styleable.XImageTab_xTabSelectTextColor)) {
                selectTextColor = ta.getColor(R.styleable.XImageTab_xTabSelectTextColor, 0)
                textColors = createColorStateList(textColors!!.defaultColor, selectTextColor!!)
            }
            ta.recycle()
            // Runs after the attribute reads above, because initViews applies tabTextSize.
            initViews()
    }

    /**
     * The selected entry must come first: ColorStateList returns the first entry whose state set
     * matches, and the empty set matches every state, so the reverse order would always yield
     * unSelectColor.
     */
    private fun createColorStateList(unSelectColor : Int, selectColor : Int) : ColorStateList {
            val states = Array(2){IntArray(1)}
            val colors = IntArray(2)
            states[0] = SELECTED_STATE_SET
            colors[0] = selectColor
            states[1] = EMPTY_STATE_SET
            colors[1] = unSelectColor
            return ColorStateList(states, colors)
    }
    
    private fun initViews() {
            // Inflated without attaching so that the root gets layout params from this
            // LinearLayout, and then added explicitly below.
            val view = LayoutInflater.from(context).inflate(R.layout.tab_image_layout, this, false)
            imageView = view.findViewById(R.id.image)
            unSelectImageView = view.findViewById(R.id.image_un_select)
            textView = view.findViewById(R.id.text)
            container = view.findViewById(R.id.clTab)

            // Height caps for images loaded from a URL: 16 dip when unselected and 18 dip when
            // selected, converted to pixels.
            unSelectImageHeight = DisplayUtils.dipToPxSystem(16f)
            selectImageHeight = DisplayUtils.dipToPxSystem(18f)
            addView(view)
            applyTextSize()
    }

    /**
     * Sets the pixel size, then reassigns isSelected to itself. That calls setSelected with no
     * state change, so it repaints only when needsUpdate is set, and a bean's sp sizes then
     * override this size.
     */
    private fun applyTextSize() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
        isSelected = isSelected
    }

    /**
     * Precondition: tabTextColor and selectTextColor must both be set, from attributes or the
     * setters, or the !! calls throw. Once a bean is set, setSelected replaces this list with the
     * bean's fixed colors.
     */
    fun builder() : XImageTab {
            textColors = createColorStateList(tabTextColor!!, selectTextColor!!)
            textView.setTextColor(textColors!!)
            applyTextSize()
            return this
    }

    /**
     * Replaces only the bean and the label text. needsUpdate is not set, so visibility, colors and
     * images change only on the next actual selection change.
     */
    fun refresh(xImageBean : XImageBean) : XImageTab {
        this.imageBean = xImageBean
            textView.text = xImageBean.text
            return this
    }

    /**
     * Marks the tab dirty so that the following applyTextSize forces setSelected to repaint with
     * the new bean under the current selection state.
     */
    fun setImageBean(xImageBean : XImageBean, position : Int, count : Int) : XImageTab {
        this.imageBean = xImageBean
            needsUpdate = true
            applyTextSize()
            return this
    }

    /**
     * Stored only; builder() reads it into the color list.
     */
    fun setSelectTextColor(selectTextColor : Int) : XImageTab {
        this.selectTextColor = selectTextColor
            return this
    }

    /**
     * Takes effect on the next repaint in setSelected.
     */
    fun setSelectTextStyle(selectTextStyle : Int) : XImageTab {
        this.selectTextStyle = selectTextStyle
        return this
    }

    /**
     * Repaints the tab for the given state. For example, a tab that is already selected and gets
     * setSelected(true) returns early unless needsUpdate is set, while a switch to false repaints
     * the unselected image or text.
     */
    @SuppressLint("SetTextI18n")
    override fun setSelected(selected : Boolean) {
        // Must be computed before super.setSelected, which makes isSelected equal selected.
        val update = isSelected != selected
        super.setSelected(selected)
            if (!update && !needsUpdate) {
                return
            }
            needsUpdate = false
            textView.isSelected = selected
            textView.typeface = Typeface.defaultFromStyle(if (selected) selectTextStyle else unSelectTextStyle)
            if (selected) {
            // Uses this tab's own left, right and bottom padding; in the selected state a negative
            // top padding lifts the text by 3 dip.
            textView.setPadding(paddingLeft, -DisplayUtils.dipToPxSystem(3f), paddingRight, paddingBottom)
        } else {
            textView.setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
        // Bean colors and sizes replace the color state list and the pixel tabTextSize; sizes here
        // are in sp.
        imageBean?.let{
            textView.setTextColor(if (selected) it.selectTextColor else it.unSelectTextColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) it.selectTextSize else it.unSelectTextSize)
        }
        if (selected) {
            imageBean?.let {
                if (TextUtils.equals(it.selectType, XImageBean.imageType)) {
                    imageView.visibility = View.VISIBLE
                    // INVISIBLE keeps the unselected image's space in the layout while the
                    // selected image is shown.
                    unSelectImageView.visibility = View.INVISIBLE
                    textView.visibility = View.GONE
                } else {
                    imageView.visibility = View.GONE
                    unSelectImageView.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                }
                textView.text = it.text
                // A resource id takes priority over a URL. A resource is set again on every
                // repaint, but a URL is requested only once, guarded by selectImageLoaded.
                if (it.selectImageRes != 0) {
                    imageView.setActualImageResource(it.selectImageRes)
                } else if (!TextUtils.isEmpty(it.selectImageUrl) && !selectImageLoaded) {
                    val listener = object : BaseControllerListener<ImageInfo>() {
                        override fun onIntermediateImageSet(id : String?, imageInfo : ImageInfo?) {}
                        override fun onFailure(id : String?, throwable : Throwable) {
                            throwable.printStackTrace()
                        }

                        override fun onFinalImageSet(id : String?, imageInfo : ImageInfo?, animatable : Animatable?) {
                            if (imageInfo == null) {
                                return
                            }
                            val imageHeight = imageInfo.height
                            val imageWidth = imageInfo.width
                            // scale the width to the selected image height
                            val scale = if (imageHeight in 1 until selectImageHeight) 1f else selectImageHeight / imageHeight.toFloat()
                            imageView.layoutParams.width = (imageWidth * scale).toInt()
                            imageView.layoutParams.height = if (imageHeight > selectImageHeight || imageHeight <= 0) selectImageHeight else imageHeight
                            // Reassigning the same params object makes the view request a new
                            // layout so that the changed size takes effect.
                            imageView.layoutParams = imageView.layoutParams
                        }
                    }
                    BaseHhzImageLoader.loadImageWithOptions(imageView, it.selectImageUrl, false, 0, 0, listener)
                    // Set when the request starts rather than in onFinalImageSet, and never reset
                    // in this class, so the tab requests this URL once.
                    selectImageLoaded = true
                }
            }
        } else {
            imageBean?.let {
                if (TextUtils.equals(it.unSelectType, XImageBean.imageType)) {
                    // Mirrors the selected branch: the selected image stays INVISIBLE and keeps
                    // its space.
                    imageView.visibility = View.INVISIBLE
                    unSelectImageView.visibility = View.VISIBLE
                    textView.visibility = View.GONE
                } else {
                    imageView.visibility = View.GONE
                    unSelectImageView.visibility = View.GONE
                    textView.visibility = View.VISIBLE
                }
                textView.text = it.text
                if (it.unSelectImageRes != 0) {
                    unSelectImageView.setActualImageResource(it.unSelectImageRes)
                } else if (!TextUtils.isEmpty(it.unSelectImageUrl) && !unSelectImageLoaded) {

                    val listener = object : BaseControllerListener<ImageInfo>() {
                        override fun onIntermediateImageSet(id : String?, imageInfo : ImageInfo?) {}

                        override fun onFailure(id : String?, throwable : Throwable) {
                            throwable.printStackTrace()
                        }

                        override fun onFinalImageSet(id : String?, imageInfo : ImageInfo?, animatable : Animatable?) {
                            if (imageInfo == null) {
                                return
                            }
                            val imageHeight = imageInfo.height
                            val imageWidth = imageInfo.width
                            // Heights above the cap, or not positive, are set to
                            // unSelectImageHeight.
                            unSelectImageView.layoutParams.height = if (imageHeight > unSelectImageHeight || imageHeight <= 0) unSelectImageHeight else imageHeight
                            // The comparison uses the unselected cap. With a cap of 48 and a
                            // 120x96 image, the width becomes 120*48/96 = 60, using integer
                            // division.
                            if (imageHeight <= unSelectImageHeight) {
                                unSelectImageView.layoutParams.width = imageWidth
                            } else {
                                unSelectImageView.layoutParams.width = imageWidth * unSelectImageHeight / imageHeight
                            }
                            unSelectImageView.layoutParams = unSelectImageView.layoutParams
                        }
                    }
                    BaseHhzImageLoader.loadImageWithOptions(unSelectImageView, it.unSelectImageUrl, false, 0, 0, listener)
                    // Like selectImageLoaded, it is set when the request starts and is never reset
                    // here.
                    unSelectImageLoaded = true
                }
            }
        }
    }

    /**
     * Stored only; it takes effect when builder() rebuilds the color list.
     */
    fun setTabTextColor(tabTextColor : Int) : XImageTab {
        this.tabTextColor = tabTextColor
            return this
    }

    /**
     * A pixel size, applied by the next builder(), setImageBean() or other applyTextSize call.
     */
    fun setTabTextSize(tabTextSize : Float) : XImageTab {
        this.tabTextSize = tabTextSize
            return this
    }

    /**
     * Takes effect on the next repaint in setSelected.
     */
    fun setunSelectTextStyle(unSelectTextStyle : Int) : XImageTab {
        this.unSelectTextStyle = unSelectTextStyle
            return this
    }
    
    private lateinit var container: ConstraintLayout
    private lateinit var imageView: HhzImageView
    private lateinit var unSelectImageView: HhzImageView
    private lateinit var textView: TextView

    /**
     * Null until refresh or setImageBean is called; while it is null, setSelected updates only the
     * selected state, typeface and padding.
     */
    private var imageBean : XImageBean ?= null


    /**
     * Once-only guards for the URL loads, one per state.
     */
    private var selectImageLoaded = false
    private var unSelectImageLoaded = false
    private var unSelectImageHeight = 0
    private var selectImageHeight = 0
    /**
     * Starts true so that the first setSelected, reached from applyTextSize in initViews, repaints
     * even though the selection has not changed; setSelected clears it after each repaint.
     */
    private var needsUpdate = true


    /**
     * 字体样式
     */
    private var selectTextStyle: Int = 0
    /**
     * Read from attributes or set by the setters, and passed to Typeface.defaultFromStyle on each
     * repaint.
     */
    private var unSelectTextStyle: Int = 0

    /**
     * 字体大小
     */
    private var tabTextSize : Float = 0f
    /**
     * Nullable so that builder() can require it; it can also come from the xTabTextColor
     * attribute.
     */
    private var tabTextColor: Int? = null
    /**
     * Built in the constructor or builder(), with the selected color first and the unselected
     * color as the fallback.
     */
    private var textColors : ColorStateList? = null
    private var selectTextColor: Int? = null

}
