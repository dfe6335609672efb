/*
 * A header bar that inflates its toolbar layout into itself and exposes a few of its child views.
 * Clicks on the two right-hand icons go to optional callbacks that setOnClick collects into a
 * ListenerBuilder. addScrollFadeListener ties a NestedScrollView's scroll offset to the opacity of
 * the header background and the title.
 */
package com.lorroro.m.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ToolbarHhzHeaderV7Binding
import com.lorroro.mobile.utils.dpToPxFloat
import com.lorroro.m.widget.imageView.HhzImageView
import kotlin.math.abs

class HhzTab5HeaderLayoutV7 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ToolbarHhzHeaderV7Binding.inflate(LayoutInflater.from(context), this, true)

    private var listeners: ListenerBuilder? = null

    /**
     * The handlers read listeners when a click happens, so setOnClick may be called after
     * construction. Before that, or for an action left unset, a click does nothing.
     */
    init {
        binding.ivRightFirst.setOnClickListener {
            listeners?.firstAction?.invoke()
        }
        binding.ivRightSecond.setOnClickListener {
            listeners?.secondAction?.invoke()
        }
    }

    /**
     * Only true changes anything: the top spacer takes the status bar's height and becomes
     * visible. False leaves the spacer as it was.
     */
    fun setTopViewHeight(enabled: Boolean) {
        if (enabled) {
            binding.viewTop.apply {
                layoutParams.height = DisplayUtils.getStatusBarHeight()
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fades the header background and title in while the content scrolls over 40dp.
     */
    fun addScrollFadeListener(nestedScrollView: NestedScrollView) {
        val height = 40.dpToPxFloat()
        // mutate() gives this view its own drawable state, so the alpha change does not carry over
        // to other users of the same background. The header starts fully transparent.
        binding.llBg.background.mutate().alpha = 0
        binding.tvTitle.alpha = 0f
        // Opacity grows linearly with scroll distance. If 40dp is 80px, scrollY 40 gives 0.5, so
        // background alpha 127 and title alpha 0.5, and 80 or more clamps to 1 and alpha 255. This
        // replaces any scroll listener set on that view before.
        nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            var alpha = abs(scrollY) / height
            if (alpha < 0) {
                alpha = 0f
            } else if (alpha > 1) {
                alpha = 1f
            }
            binding.llBg.background.mutate().alpha = (255 * alpha).toInt()
            binding.tvTitle.alpha = alpha
        })
    }

    fun getRedDot(): View = binding.vSettingNotice

    fun getMaskView(): View = binding.viewExpandClick

    fun getTopLeftIcon(): HhzImageView = binding.ivImgLeft

    fun setText(text: String?) {
        TextUtils.isEmpty(text)
    }

    /**
     * Each call builds a fresh builder, so it replaces all earlier callbacks, and any action not
     * set in the block becomes null.
     */
    fun setOnClick(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder()
        listenerBuilder.invoke(builder)
        listeners = builder
    }

    inner class ListenerBuilder {

        var firstAction: (() -> Unit)? = null

        var secondAction: (() -> Unit)? = null

        var textAction: ((String) -> Unit)? = null

        fun onText(action: (String) -> Unit) {
            textAction = action
        }

        fun onSecondClick(action: () -> Unit) {
            secondAction = action
        }

        fun onFirstClick(action: () -> Unit) {
            firstAction = action
        }
    }
}
