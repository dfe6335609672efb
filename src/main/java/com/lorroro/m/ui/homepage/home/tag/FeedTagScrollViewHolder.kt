/*
 * Shows a FeedInfo's list_1001 images as a ConvenientBanner under a title. bind uses the first
 * image's URL to size the banner and every page. It hands the whole list to the banner through
 * ScrollHolderCreator, which builds one ScrollHolder per page with the shared page size and this
 * holder's click listener. It then picks looping, auto-turning and indicators from the list size
 * and is_roll. create inflates the binding without attaching it to the parent.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.entity.FeedInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFeedTagScrollBinding
import analysis.AnalysisReporter

class FeedTagScrollViewHolder(
    val viewBinding: ItemFeedTagScrollBinding,
    val itemOnClickListener: View.OnClickListener,
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun bind(info: FeedInfo) {
        viewBinding.tvTitle.text = info.title
        // Throws if list_1001 is null or empty. A null or empty first URL ends binding after the
        // title, with the banner stopped and hidden.
        val img = info.list_1001!![0].img_url
        if (img.isNullOrEmpty()) {
            viewBinding.bannerFeeds.stopTurning()
            viewBinding.bannerFeeds.visibility = View.GONE
            return
        }
        // The banner is made visible again because a recycled holder may have been hidden by the
        // early return above.
        viewBinding.bannerFeeds.visibility = View.VISIBLE

        // 设置图片宽高比
        val imageHeight = BitmapUtils.getImageHeight(img)
        val imageWidth = BitmapUtils.getImageWidth(img)
        // The banner is sized with the same 32dp allowance that is subtracted from the screen
        // width for pageWidth below, so the banner and its pages come from one width.
        DisplayUtils.setViewHeightByWidth(
            viewBinding.bannerFeeds,
            imageHeight, imageWidth,
            DisplayUtils.dipToPx(viewBinding.bannerFeeds.context, 32f)
        )
        //跟进图片的宽高比 算出图片的宽高
        val pageWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(
            viewBinding.tvTitle.context, 32f
        )
        // getImageWidth reads the url's h and getImageHeight its w, so this keeps the picture's
        // shape: w=600&h=400 and pageWidth 1000 give 1000 * 400 / 600 = 666 (integer arithmetic).
        val pageHeight = pageWidth * imageWidth / imageHeight.coerceAtLeast(1);
        // Every page gets the same pageWidth and pageHeight, taken from the first image only. The
        // coerceAtLeast(1) above turns a zero height into 1, so the division cannot throw.
        viewBinding.bannerFeeds.setPages(
            ScrollHolderCreator(info, this, pageWidth, pageHeight), info.list_1001
        )
        // One stat report per image is sent at bind time rather than when a page is shown, so
        // rebinding the same item reports all of them again.
        for (feedImgInfo in info.list_1001!!) {
            AnalysisReporter.reportStatSignClick(feedImgInfo.statSign)
        }
        viewBinding.bannerFeeds.setOnPageChangeListener(PageChangeListener())
        // Turning is stopped before the size check so a recycled holder never keeps the previous
        // item's auto-scroll. Only the roll branch below starts it again.
        viewBinding.bannerFeeds.stopTurning()

        if (info.list_1001!!.size > 1) {
            // Only an is_roll equal to the string "1" starts turning. Any other value leaves the
            // banner still.
            if (info.is_roll.equals("1")) {
                viewBinding.bannerFeeds.startTurning(3000)
            } else {
                viewBinding.bannerFeeds.stopTurning()
            }
            // Looping and the indicator icons are enabled only when there is more than one page.
            viewBinding.bannerFeeds.setCanLoop(true)
            viewBinding.bannerFeeds.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            viewBinding.bannerFeeds.setPageIndicator(
                intArrayOf(
                    R.mipmap.icon_banner_n,
                    R.mipmap.icon_banner_s
                )
            )
        } else {
            // A single page does not loop. 0 is Android's empty resource id, so no indicator icons
            // are set.
            viewBinding.bannerFeeds.setCanLoop(false)
            viewBinding.bannerFeeds.setPageIndicator(intArrayOf(0, 0))
        }
    }

    private class PageChangeListener : OnPageChangeListener {
        override fun onScrolled(
            recyclerView: RecyclerView?, dx: Int, dy: Int
        ) {
        }

        override fun onScrollStateChanged(
            recyclerView: RecyclerView?,
            newState: Int
        ) {
        }

        override fun onPageSelected(position: Int) {}
    }

    /**
     * Keeps the bound info and holder so each page the banner creates gets the current list size
     * and click listener. getLayoutId supplies the layout for every page.
     */
    private class ScrollHolderCreator(
        private val info: FeedInfo,
        private val holder: FeedTagScrollViewHolder,
        private val pageWidth: Int,
        private val pageHeight: Int,
    ) :
        CBViewHolderCreator {
        override fun createHolder(itemView: View): Holder<*> {
            return ScrollHolder(
                itemView,
                info.list_1001!!.size,
                holder.itemOnClickListener,
                pageWidth,
                pageHeight
            )
        }

        override fun getLayoutId(): Int {
            return R.layout.item_feed_tag_scroll_view
        }
    }

    companion object {
        fun create(
            parent: ViewGroup, itemOnClickListener: View.OnClickListener
        ): FeedTagScrollViewHolder {
            return FeedTagScrollViewHolder(
                ItemFeedTagScrollBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), itemOnClickListener
            )
        }
    }
}
