/*
 * Shows an icon with an optional count text beside it, plus an animation view that temporarily
 * takes the icon's place. The layout is chosen at construction from a styleable attribute, then
 * inflated and bound through NumImgBinding, so any layout given must contain the icon, text and
 * animation views that binding expects. The remaining methods pass styling, selection and
 * visibility on to those child views.
 */
package com.alvolia.commonui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.alvolia.commonui.R
import com.alvolia.commonui.databinding.NumImgBinding

class PraiseNumImgView(private val mContext: Context, attrs: AttributeSet?): LinearLayout(mContext, attrs){
    private lateinit var binding: NumImgBinding
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PraiseNumImgView)
        var layoutId = R.layout.num_img
        val count = typedArray.indexCount
        for (i in 0 until count) {
            when (val index = typedArray.getIndex(i)) {
                R.styleable.PraiseNumImgView_layout -> {
                    // When the attribute is present but its value is not a resource, getResourceId
                    // falls back to num_img_text_right, not to the num_img default used when the
                    // attribute is absent.
                    layoutId = typedArray.getResourceId(index, R.layout.num_img_text_right)
                }
            }
        }
        // Inflated without attaching so the root can be bound first and then added explicitly as a
        // child of this layout.
        binding = NumImgBinding.bind(LayoutInflater.from(context).inflate(layoutId,this,false))
        addView(binding.root)

        // Recycled only after the attribute loop has finished reading, since values cannot be read
        // from a recycled TypedArray.
        typedArray.recycle()
    }

    fun setImageDrawable(drawable: Drawable?){
        binding.ivPrivateIcon.setImageDrawable(drawable)
    }
    fun setImageResource(resID:Int){
        binding.ivPrivateIcon.setImageResource(resID)
    }
    fun setImgVisibility(visibility:Int){
        binding.ivPrivateIcon.visibility = visibility
    }

    /**
     * Pushes selection down to the text and icon so their state-dependent drawables or colors
     * follow this view's selected state.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.tvPrivateNum.isSelected = selected
        binding.ivPrivateIcon.isSelected = selected
    }
    fun setText(text: String?){
        // Null or empty text hides the count as GONE, so it frees its space; each visibility
        // change is also reported to VdsAgent.
        if(TextUtils.isEmpty(text)){
            binding.tvPrivateNum.visibility = View.GONE
            VdsAgent.onSetViewVisibility(binding.tvPrivateNum, View.GONE)
        }else{
            binding.tvPrivateNum.text = text
            binding.tvPrivateNum.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(binding.tvPrivateNum, View.VISIBLE)
        }
    }
    fun setTextSize(size:Float){
        binding.tvPrivateNum.textSize = size
    }
    /**
     * Takes a color resource ID and resolves it against the context, not a raw ARGB value.
     */
    fun setTextColor(colorID:Int){
        binding.tvPrivateNum.setTextColor(
            ContextCompat.getColor(
                context,colorID))
    }
    /**
     * Integer overload: the value is used directly as the text size, so 12 becomes 12f.
     */
    fun setTextSize(clrID:Int){
        binding.tvPrivateNum.textSize = clrID.toFloat()
    }
    /**
     * Expects hex digits without the leading #, so ff3366 becomes #ff3366; Color.parseColor throws
     * IllegalArgumentException for input it cannot parse.
     */
    fun setTextColor(colorStr:String){
        binding.tvPrivateNum.setTextColor(Color.parseColor("#$colorStr"))
    }

    fun showNum(b: Boolean) {
        val visibility = if(b) View.VISIBLE else View.GONE
        binding.tvPrivateNum.visibility = visibility
        VdsAgent.onSetViewVisibility(binding.tvPrivateNum, visibility)
    }
    /**
     * The icon is made INVISIBLE rather than GONE so the layout does not shift while the animation
     * plays in its place.
     */
    fun startAnim(){
        binding.privateAnimation.let { lottie->
            setImgVisibility(View.INVISIBLE)
            lottie.visibility = View.VISIBLE
            lottie.playAnimation()
            // Old update listeners are cleared so repeated calls do not stack more listeners on
            // the same view.
            lottie.removeAllUpdateListeners()
            lottie.addAnimatorUpdateListener {
                // The final frame, fraction 1, restores the static icon and hides the animation
                // view again.
                if (it.animatedFraction == 1f) {
                    setImgVisibility(View.VISIBLE)
                    lottie.visibility = View.INVISIBLE
                }
            }
        }
    }
}
