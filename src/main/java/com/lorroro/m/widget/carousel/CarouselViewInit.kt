/*
 * Configures a CarouselView with an optional indicator and a set of page callbacks, and builds a
 * ready-made image banner on top of that. initSimpleCarouselView creates a DotGroupView pinned to
 * the bottom centre and feeds it page-selection and count updates. It inflates the same
 * ItemImageBinding for every page and binds ItemBannerInfo entities into its rounded image.
 */
package com.lorroro.m.widget.carousel

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImageBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.SimpleHhzImageView
import analysis.AnalysisReporter
import com.entity.ItemBannerInfo

fun setupCarouselView(
    carouselView: CarouselView,
    indicatorView: View?,
    indicatorLayoutParams: FrameLayout.LayoutParams?,
    listener: View.OnClickListener? = null,
    onPageSelected: ((Int) -> Unit)? = null,
    onCountChanged: ((Int) -> Unit)? = null,
    getViewBinding: (ViewGroup, Int) -> ViewBinding,
    bindItem: ((Any?, Int, ViewBinding) -> Unit)? = null
) {
    // The indicator is attached only when both the view and its layout params are given; the
    // callbacks below are passed on either way.
    if (indicatorView != null && indicatorLayoutParams != null) {
        carouselView.setIndicatorView(indicatorView, indicatorLayoutParams)
    }
    carouselView.setListener(listener, onPageSelected, onCountChanged, getViewBinding, bindItem)
}

fun initSimpleCarouselView(carouselView: CarouselView, listener: View.OnClickListener? = null) {
    val dotGroupView = DotGroupView(carouselView.context)
    val lp = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    // The 4f is in dp and is converted to pixels, so the dots sit 4dp above the bottom edge
    // whatever the screen density.
    lp.setMargins(0, 0, 0, DisplayUtils.dipToPx(carouselView.context, 4f))
    dotGroupView.layoutParams = lp
    // The view type is ignored in the factory, so every page uses the same image layout.
    setupCarouselView(
        carouselView,
        dotGroupView,
        lp,
        listener,
        { dotGroupView.setCurrent(it) },
        { dotGroupView.setCount(it) },
        { parent, _ ->
            ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        { any, _, viewBinding ->
            (viewBinding as? ItemImageBinding)?.let { binding ->
                (any as? ItemBannerInfo)?.let { entity ->
                    binding.root.setTag(R.id.tag_item, entity)
                    // Both casts are safe casts, so a binding that is not ItemImageBinding or an
                    // item that is not ItemBannerInfo leaves the page unbound without error. The
                    // entity is stored on the root under R.id.tag_item, so the shared click
                    // listener can read it back.
                    binding.iv.setRoundParams(
                        SimpleHhzImageView.RoundingOptions().apply {
                            setRoundedCornerRadius(DisplayUtils.dipToPx(binding.iv.context, 4f).toFloat())
                        }
                    )
                    BaseHhzImageLoader.loadPlaceholderImage(binding.iv, entity.banner, R.color.app_backgroud)
                    // This runs inside the bind callback, so a report is made each time a page is
                    // bound, including repeated binds of the same banner.
                    AnalysisReporter.reportViewClick(entity.statSign, viewBinding.root)
                }
            }
        }
    )
}
