/*
 * A pull-down header built from an inflated binding: a Lottie view whose progress follows the
 * pull, plus a second-floor hint row with text and an arrow. onMoving maps the pull fraction to
 * animation progress and hides the Lottie past floorRate. State changes load the pull-down
 * animation, switch to the hint row at ReleaseToTwoLevel and hide everything at None.
 * onStartAnimator swaps in the loading animation and plays it. onFinish reloads the pull-down
 * animation at full progress, hidden, ready for the next pull. Most visibility changes are
 * animated with an AutoTransition on the binding root.
 */
package com.alvolia.commonui.widget.smartRefreshLayout

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alvolia.commonui.R
import com.alvolia.commonui.databinding.LayoutHomeRefreshHeader65Binding
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

/**
 * home 下拉 lottie 刷新头
 */
class RefreshHeadV65 @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Inflated with attach set to true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private val binding = LayoutHomeRefreshHeader65Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Updated only in onStateChanged, with previousState taking the value currentState held
     * before; both are null until the first state change.
     */
    private var currentState: RefreshState? = null

    private var previousState: RefreshState? = null

    /**
     * The pull fraction above which onMoving hides the Lottie; 0 turns that check off.
     */
    var floorRate: Float = 0.0f

    /**
     * Cancelling stops a playing loading animation, and the delayed transition animates the
     * visibility changes that follow.
     */
    private fun hideContent() {
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
        binding.lottieView.visibility = View.INVISIBLE
        binding.lottieView.cancelAnimation()
        binding.llSecondFloor.visibility = View.INVISIBLE
    }

    /**
     * Shows the Lottie and hides the hint row without a transition.
     */
    private fun showLottie() {
        binding.llSecondFloor.visibility = View.INVISIBLE
        binding.lottieView.visibility = View.VISIBLE
    }

    /**
     * Unlike hideContent, this also reloads the pull-down animation and leaves it at progress 1,
     * its last frame. The view stays hidden at that frame until the next pull writes progress
     * again.
     */
    private fun resetAnimation() {
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
        binding.lottieView.visibility = View.INVISIBLE
        binding.lottieView.setAnimation(R.raw.lottie_home_refresh_header_pull_down)
        binding.lottieView.cancelAnimation()
        binding.lottieView.progress = 1.0f
        binding.llSecondFloor.visibility = View.INVISIBLE
    }

    override fun getView() = this

    override fun isSupportHorizontalDrag() = false

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        // Example with floorRate 1.5: percent 0.8 shows the Lottie at progress 0.8, while percent
        // 1.6 hides it but still sets progress. With floorRate 0 the Lottie is visible at any
        // pull.
        if (floorRate != 0.0f && percent > floorRate) {
            binding.lottieView.visibility = View.INVISIBLE
        } else {
            binding.lottieView.visibility = View.VISIBLE
        }
        binding.lottieView.progress = percent
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    /**
     * Scales the Lottie to 80% when the refresh layout sets the header up; no other method resets
     * the scale.
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        binding.lottieView.scaleX = 0.8f
        binding.lottieView.scaleY = 0.8f
    }

    /**
     * Replaces the pull-down animation with the loading one and plays it. PullDownToRefresh and
     * resetAnimation load the pull-down animation back.
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        binding.lottieView.setAnimation(R.raw.lottie_home_refresh_loading)
        binding.lottieView.playAnimation()
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        previousState = currentState
        currentState = newState

        // Refreshing and unlisted states leave the views unchanged, since the loading animation is
        // started in onStartAnimator.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                binding.lottieView.visibility = View.VISIBLE
                binding.lottieView.setAnimation(R.raw.lottie_home_refresh_header_pull_down)
            }
            RefreshState.ReleaseToRefresh -> {
                showLottie()
            }
            RefreshState.Refreshing -> {
            }
            // Swaps the Lottie for the hint row with its arrow. It also rewrites the hint text,
            // which undoes showFirstGuide.
            RefreshState.ReleaseToTwoLevel -> {
                TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
                binding.llSecondFloor.visibility = View.VISIBLE
                binding.tvHint.text = "继续下拉进入二楼"
                binding.ivArrow.visibility = View.VISIBLE
                binding.lottieView.visibility = View.INVISIBLE
            }
            // Only the hint row is hidden here; the Lottie keeps whatever visibility it already
            // had.
            RefreshState.TwoLevelReleased -> {
                binding.llSecondFloor.visibility = View.INVISIBLE
            }
            RefreshState.None -> {
                hideContent()
            }
            else -> {
            }
        }
    }

    override fun getSpinnerStyle() = SpinnerStyle.Translate

    /**
     * Resets the views before returning the 100 ms the refresh layout waits before closing the
     * header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        resetAnimation()
        return 100
    }

    /**
     * Changes only the hint text and the arrow. ReleaseToTwoLevel writes both back, so this
     * wording lasts until that state is reached.
     */
    fun showFirstGuide() {
        binding.tvHint.text = "下拉进入二楼"
        binding.ivArrow.visibility = View.GONE
    }
}
