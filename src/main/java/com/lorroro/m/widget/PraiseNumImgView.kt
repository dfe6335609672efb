/*
 * A LinearLayout that inflates a layout holding a count TextView and an icon ImageView. Its
 * setters look up those children by id on each call and forward the value to them. Empty text
 * hides the count but keeps its space, and the selection state is passed down to both children.
 */
package com.lorroro.m.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lorroro.m.R

/**
 * @Des: 带数量的图标
 */

class PraiseNumImgView : LinearLayout {

    /**
     * Used by setTextColor to resolve colour resources.
     */
    private val context: Context

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        context = mContext

        // Inflates with attachToRoot true, so findViewById finds tvPrivateNum and ivPrivateIcon
        // among this view's children. Only this constructor exists, so callers must pass attrs,
        // which may be null.
        LayoutInflater.from(context).inflate(2131559788, this, true)
    }

    fun setText(text: String?) {
        // Null or "" sets "0" and hides the count; INVISIBLE keeps its space, so the icon does not
        // shift.
        if (TextUtils.isEmpty(text)) {
            findViewById<TextView>(R.id.tvPrivateNum).text = "0"
            findViewById<TextView>(R.id.tvPrivateNum).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.tvPrivateNum).text = text
            findViewById<TextView>(R.id.tvPrivateNum).visibility = View.VISIBLE
        }
    }

    fun setTextColor(@ColorRes colorId: Int) {
        findViewById<TextView>(R.id.tvPrivateNum).setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setTextColor(colorId: String) {
        // Expects hex digits without '#': "FF0000" becomes "#FF0000", and malformed input makes
        // parseColor throw IllegalArgumentException.
        findViewById<TextView>(R.id.tvPrivateNum).setTextColor(Color.parseColor("#" + colorId))
    }

    /**
     * The value is taken as a size in sp, because the textSize property sets scaled pixels.
     */
    fun setTextSize(colorId: Int) {
        findViewById<TextView>(R.id.tvPrivateNum).textSize = colorId.toFloat()
    }

    fun setTextSize(fontSize: Float) {
        findViewById<TextView>(R.id.tvPrivateNum).textSize = fontSize
    }

    /**
     * Expects a View visibility constant such as View.GONE.
     */
    fun setImgVisibility(v: Int) {
        findViewById<ImageView>(R.id.ivPrivateIcon).visibility = v
    }

    fun setImageDrawable(mDrawable: Drawable?) {
        findViewById<ImageView>(R.id.ivPrivateIcon).setImageDrawable(mDrawable)
    }

    fun setImageResource(resId: Int) {
        findViewById<ImageView>(R.id.ivPrivateIcon).setImageResource(resId)
    }

    /**
     * Propagates selection to both children, so their state-based drawables and colours switch
     * with this view.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        findViewById<TextView>(R.id.tvPrivateNum).isSelected = selected
        findViewById<ImageView>(R.id.ivPrivateIcon).isSelected = selected
    }
}
