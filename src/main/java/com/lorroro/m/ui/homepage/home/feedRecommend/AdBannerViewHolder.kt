/*
 * Shows a horizontally paging banner carousel inside a list, with a dot indicator kept in step
 * with the page. bindInfo refills the banner list shared with CircleBannerAdapterNew, sizes the
 * carousel from the last banner's image and jumps to a large starting index. The scroll listener
 * and the adapter's position callback map positions back to dots by modulo banner count.
 * Auto-scroll follows the homeVisible flag, observed only while the item view is attached, and
 * taps open the tagged item's link.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.entity.ChannelBean
import com.entity.ContentInfo
import com.entity.FeedMultipleAds
import com.entity.ItemBannerInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemAdBannerBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.homepage.home.research.adapter.CircleBannerAdapterNew
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel

/**
 * 广告banner
 */
class AdBannerViewHolder(parent: ViewGroup, val viewBinding: ItemAdBannerBinding = ItemAdBannerBinding.inflate(
    LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(viewBinding.root) {

    private var autoStart = true
    private var loopEnabled = true

    /**
     * Handed to the adapter at construction; bindInfo refills this same list in place rather than
     * replacing it, then notifies the adapter.
     */
    private val banners = arrayListOf<ContentInfo>()
    private var adapter: CircleBannerAdapterNew? = null

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            viewBinding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    /**
     * Requires the item view's context to be a ViewModelStoreOwner, otherwise the cast throws; the
     * lookup waits until first attach.
     */
    private val homePageViewModel:HomePageViewModel by lazy {
        ViewModelProvider(viewBinding.root.context as ViewModelStoreOwner).get(HomePageViewModel::class.java)
    }

    private val homeVisibleObserver = Observer<Boolean> { onShouldStartBannerChanged(it) }

    private val scrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Maps the snapped position to a dot by modulo, e.g. position 40005 with 4
                        // banners lights dot 1; the size check avoids division by zero.
                        val position = layoutManager.findFirstVisibleItemPosition()
                        if (banners.size > 0) {
                            viewBinding.llDot.setCurrent(position % banners.size)
                        }
                    }
                }
            }
        }
    }

    private val bannerClickListener:View.OnClickListener by lazy {
        View.OnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            // Views without an R.id.tag_item tag are ignored, as are tags of other types; the
            // three matched types all open their link with source "feed".
            val any: Any = v.getTag(R.id.tag_item) ?: return@OnClickListener
            if (any is ItemBannerInfo) {
                LinkRouter.openLink(viewBinding.root.context, any.link, "feed", null, null)
            } else if (any is FeedMultipleAds.FeedMultipleAdsHot) {
                LinkRouter.openLink(viewBinding.root.context, any.link, "feed", null, null)
            } else if (any is ChannelBean) {
                LinkRouter.openLink(viewBinding.root.context, any.link, "feed", null, null)
            }
        }
    }

    init {
        with(viewBinding) {
            // The snap helper makes flings settle on a single banner page, which the idle-state
            // dot update relies on.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(frame1)
            frame1.layoutManager = layoutManager
            frame1.addOnScrollListener(scrollListener)
            adapter = CircleBannerAdapterNew(
                banners, bannerClickListener, { position ->
                    if (banners.size > 0) {
                        // Dot updates from the adapter callback are guarded, so an exception from
                        // the indicator is only printed.
                        try {
                            viewBinding.llDot.setCurrent(position % banners.size)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            frame1.adapter = adapter
            frame1.isNestedScrollingEnabled = false
            // Observing homeVisible only between attach and detach keeps detached holders from
            // starting or stopping the adapter; the context must also be a LifecycleOwner.
            root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    homePageViewModel.homeVisible.observe(viewBinding.root.context as LifecycleOwner, homeVisibleObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    homePageViewModel.homeVisible.removeObserver(homeVisibleObserver)
                }
            })

        }
    }

    private fun onShouldStartBannerChanged(shouldStartBanner: Boolean) {
        if (shouldStartBanner) {
            adapter?.startAutoScroll()
        } else {
            adapter?.stopAutoScroll()
        }
    }

    fun bindInfo(contentInfo: ContentInfo?) {
        // Carousel time is taken as seconds, defaulting to 3, so a time of 5 gives 5000 ms.
        val delay = (contentInfo?.carousel?.time ?: 3) * 1000L

        // If the content, carousel or rows are null, nothing is rebound and the previous banners
        // stay.
        contentInfo?.carousel?.bannerRows?.run {
            banners.clear()
            banners.addAll(this)

            banners.lastOrNull()?.let { last ->
                val d = BitmapUtils.getImageScale(last.banner.banner)
                viewBinding.frame1.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val width = viewBinding.frame1.width
                        val layoutParams = viewBinding.frame1.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = (d[1] / d[0] * width).toInt()
                        viewBinding.frame1.layoutParams = layoutParams
                        // Removing itself makes the listener run once, on the first layout after
                        // this bind.
                        viewBinding.frame1.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    }

                })
            }

            val bannerSize = size
            viewBinding.llDot.setCount(bannerSize)
            // Starting at banner count times 10000 keeps position % size at 0, e.g. 4 banners
            // start at 40000 on dot 0; a single banner starts at 0.
            val position = if (banners.size > 1) bannerSize * 10000 else 0
            adapter?.run {
                setCurrentPageIndex(position)
                initAutoScrollDelay(delay)
                notifyDataSetChanged()
            }

            viewBinding.frame1.scrollToPosition(position)
        }
    }

}
