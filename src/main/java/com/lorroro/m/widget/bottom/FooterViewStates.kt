/*
 * Switches a list footer between loading, empty, no-more, retry-text and icon states by setting
 * the visibility of the bound child views. Most functions hide the views they do not use and show
 * one, so calling any of them replaces the earlier state. Nothing is stored between calls, so the
 * caller decides which state applies. The empty states also resize loadingView, to a
 * screen-relative or a fixed height.
 */
@file:JvmName("FooterViewStates")

package com.lorroro.m.widget.bottom

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding

/**
 * A positive loadMoreSize, e.g. 5, shows normalTime and hides loadingView; 0 or a negative value
 * does the reverse. loadAnimationView and emptyData keep whatever visibility they already had.
 */
fun toggleFooterVisibility(binding: ViewFooterWithLoadingBinding, loadMoreSize: Int) {
    if (loadMoreSize > 0) {
        binding.normalTime.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    } else {
        binding.normalTime.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
    }
}

fun setBackgroundColor2(binding: ViewFooterWithLoadingBinding, backgroundColor: Int) {
    binding.root.setBackgroundColor(backgroundColor)
}

/**
 * Marks the end of the list: emptyData is left as the only visible one of these four views.
 */
fun showNoMoreState(binding: ViewFooterWithLoadingBinding) {
    binding.normalTime.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.loadingView.visibility = View.GONE
    binding.emptyData.visibility = View.VISIBLE
}

fun showEmptyComments(binding: ViewFooterWithLoadingBinding) {
    binding.normalTime.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
    binding.loadingView.visibility = View.VISIBLE
    // The height is the screen height minus 220dp, so the empty block scales with the screen; e.g.
    // a 2000px screen where dipToPx returns 660 gives 1340px.
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        (DisplayUtils.getScreenHeight() - DisplayUtils.dipToPx(
            binding.root.context,
            220f
        ))
    )
    binding.loadingView.setLayoutParams(layoutParams)
    binding.loadingView.showHhzEmpty(R.mipmap.empty_comment, "还没有评论，快来抢沙发吧~")
}

fun showEmptyWithMessage(binding: ViewFooterWithLoadingBinding, emptyResId: Int, msg: String?) {
    binding.normalTime.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
    binding.loadingView.visibility = View.VISIBLE
    // Same layout as showEmptyComments but subtracts only 110dp, so on the same screen this block
    // is 110dp taller.
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        (DisplayUtils.getScreenHeight() - DisplayUtils.dipToPx(
            binding.root.context,
            110f
        ))
    )
    binding.loadingView.setLayoutParams(layoutParams)
    binding.loadingView.showEmpty(emptyResId, msg)
}

fun showEmptyLarge(binding: ViewFooterWithLoadingBinding, emptyResId: Int, msg: String?) {
    binding.normalTime.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
    binding.loadingView.visibility = View.VISIBLE
    // A fixed 300dp height that does not depend on screen size, unlike the two screen-relative
    // empty states above.
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        DisplayUtils.dipToPx(
            binding.root.context,
            300f
        )
    )
    binding.loadingView.setLayoutParams(layoutParams)
    binding.loadingView.showEmpty(emptyResId, msg)
}

/**
 * Shows ivIcon with the given drawable and hides the other four footer views.
 */
fun showImageState(binding: ViewFooterWithLoadingBinding, imageRes: Int) {
    binding.loadingView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.normalTime.visibility = View.GONE
    binding.ivIcon.visibility = View.VISIBLE
    binding.ivIcon.setImageResource(imageRes)
}

fun showRetryButton(
    binding: ViewFooterWithLoadingBinding, msg: String?,
    link: SpannableString?,
    onRetryClick: (() -> Unit)?
) {
    binding.loadingView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.normalTime.visibility = View.VISIBLE
    // link takes priority over msg; when link is null and msg is null or empty, the earlier text
    // stays.
    if (link != null) {
        binding.normalTime.text = link
    } else if (msg.isNullOrEmpty().not()) {
        binding.normalTime.text = msg
    }
    // Each call replaces the listener, so only the latest onRetryClick runs. With a null callback
    // the text still accepts clicks but does nothing.
    binding.normalTime.setOnClickListener {
        onRetryClick?.invoke()
    }
}

fun clearFooter(binding: ViewFooterWithLoadingBinding) {
    binding.loadingView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.normalTime.visibility = View.GONE
}

fun showLoading(binding: ViewFooterWithLoadingBinding) {
    binding.normalTime.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
    binding.loadingView.visibility = View.VISIBLE
    binding.loadingView.showLoading()
}

/**
 * Leaves loadAnimationView as the only visible one of the four views.
 */
fun showFooterDivider(binding: ViewFooterWithLoadingBinding) {
    binding.loadingView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
    // Hiding the loading animation first restarts it when it is already showing.
    binding.loadAnimationView.visibility = View.GONE
    binding.loadAnimationView.visibility = View.VISIBLE
    binding.normalTime.visibility = View.GONE
}

/**
 * Shows normalTime without changing its text or click listener, so whatever showRetryButton last
 * set stays.
 */
fun showFooterTextOnly(binding: ViewFooterWithLoadingBinding) {
    binding.normalTime.visibility = View.VISIBLE
    binding.loadAnimationView.visibility = View.GONE
    binding.loadingView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
}

/**
 * Hides the same four views as clearFooter, in a different order.
 */
fun hideFooterContent(binding: ViewFooterWithLoadingBinding) {
    binding.normalTime.visibility = View.GONE
    binding.loadAnimationView.visibility = View.GONE
    binding.loadingView.visibility = View.GONE
    binding.emptyData.visibility = View.GONE
}
