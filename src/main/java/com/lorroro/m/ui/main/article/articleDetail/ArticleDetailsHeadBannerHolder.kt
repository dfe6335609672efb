/*
 * Builds the article detail header. When the cover video has a play URL it hides the image banner
 * and fills a horizontal, snapping list with an ArticleVideoHeadAdapter. Otherwise it shows one
 * cover image with a total photo count, a tap that posts the image path on the event bus, and an
 * optional live look-back label. The snap helper, scroll listener and spacing are attached once in
 * init, while bind sets the layout manager, adapter and visibility each time it runs.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.entity.ArticleDetailsEntity
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemArticlesDetailsBannerBinding
import com.lorroro.m.ui.decoration.tab2.company.widget.DecorationCompanyVideoPlayer
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hideView
import com.utils.showView

class ArticleDetailsHeadBannerHolder(private val binding: ItemArticlesDetailsBannerBinding,
                                     var lookBackClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
    init {
        HhzBizUtils.setFullSpanLayout(itemView)

        // The cover is sized to the full screen width at a 2:1 ratio, so a 1080 px wide screen
        // gives a 1080×540 image.
        val params = binding.ivBanner.layoutParams
        params.height = DisplayUtils.getScreenWidth() / 2
        params.width = DisplayUtils.getScreenWidth()
        binding.ivBanner.layoutParams = params
    }

    /**
     * This is one dp in pixels, read only when the item decoration below is created, and used to
     * scale its spacing.
     */
    private val dp1 by lazy {
        DisplayUtils.dipToPxSystem(1f)
    }

    init {
        // The video list's snap helper, scroll listener and spacing use nothing that bind passes,
        // so they are attached once here and stay through every bind.
        LinearSnapHelper().attachToRecyclerView(binding.rvBanner)

        // pause the video in the first item once another item has snapped into place
        binding.rvBanner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A layout manager that is not a LinearLayoutManager, or no fully visible
                    // item, yields NO_POSITION, and the video is left playing.
                    val currentPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                            ?: RecyclerView.NO_POSITION
                    // Position 0 is the video header of ArticleVideoHeadAdapter, so the video is
                    // paused only once a later item settles fully in view.
                    if (currentPosition != RecyclerView.NO_POSITION && currentPosition != 0) {
                        recyclerView.layoutManager?.findViewByPosition(0)?.findViewById<DecorationCompanyVideoPlayer>(R.id.player)?.pause()
                    }
                }
            }
        })
        binding.rvBanner.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val spacing = dp1 * 5
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Every item except the last gets a 5 dp gap on its right, and the last gets 20
                // dp. Only the first gets a 20 dp left margin. With two items this gives item 0 a
                // 20 dp left and 5 dp right, and item 1 a 20 dp right.
                if (position != (binding.rvBanner.adapter?.itemCount ?: 0) - 1) {
                    outRect.right = spacing
                } else {
                    outRect.right = dp1 * 20
                }
                if (position == 0) {
                    outRect.left = dp1 * 20
                }
            }
        })
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun bind(entity: ArticleDetailsEntity.ArticleDetails, hideLookBack: Boolean, mStatSign: String) {
        when {
            !entity.article_info?.head_info?.cover_video?.play_url.isNullOrEmpty() -> {
                hideView(binding.rlBanner)
                showView(binding.rvBanner)
                val context = binding.rvBanner.context
                // A new layout manager and adapter are built on every bind, so nothing from an
                // earlier article's list carries over.
                binding.rvBanner.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = ArticleVideoHeadAdapter(context)
                binding.rvBanner.adapter = adapter
                adapter.bindDetails(entity)
                binding.rvBanner.isNestedScrollingEnabled = false
            }
            else -> {
                showView(binding.rlBanner)
                hideView(binding.rvBanner)
                // The 3.0 cover URL is preferred, and the plain cover URL is used only when it is
                // null or empty.
                val picPath = if (TextUtils.isEmpty(entity.article_info.head_info.cover_pic_url_3_0)) entity.article_info.head_info.cover_pic_url else entity.article_info.head_info.cover_pic_url_3_0
                BaseHhzImageLoader.loadImage(binding.ivBanner, picPath)

                // The count starts at 1 for the cover and adds the size of every image_list in
                // every show_pics of every show_photo_info. For example, lists of 3 and 2 in one
                // entry and 4 in another give 1+3+2+4=10, shown as "共10张".
                var photoCount = 1
                val lists = entity.article_info.show_photo_info
                lists?.let {
                    for (lists in it.indices) {
                        val show_photo_info = entity.article_info.show_photo_info[lists]
                        show_photo_info.show_pics?.let {
                            for (imageLists in it.indices) {
                                photoCount += it[imageLists].image_list.size
                            }
                        }
                    }
                }
                binding.photoNumber.text = "共${photoCount}张"
                // A tap posts the cover path to the "article_detail_to_image_browse" channel, and
                // nothing is posted when the path is null.
                binding.ivBanner.setOnClickListener {
                    val observable = HHZEventBus.observeKeyClassWith("article_detail_to_image_browse", String::class.java)
                    picPath?.let { observable.post(it) }
                }

                // The label is shown only when live_link is non-empty and the caller does not ask
                // to hide it. The link is stored on the view under R.id.tag.
                if (TextUtils.isEmpty(entity.live_link) || hideLookBack) {
                    binding.tvLiveLookBack.visibility = View.GONE
                } else {
                    binding.tvLiveLookBack.setTag(R.id.tag, entity.live_link)
                    binding.tvLiveLookBack.visibility = View.VISIBLE
                }
                // The listener is attached even when the label is gone.
                binding.tvLiveLookBack.setOnClickListener(lookBackClickListener)
            }
        }
    }


    companion object {
        /**
         * The binding is inflated against the parent without attaching to it, because RecyclerView
         * adds the item view itself.
         */
        fun create(parent: ViewGroup?, lookBackClickListener: View.OnClickListener): ArticleDetailsHeadBannerHolder {
            return ArticleDetailsHeadBannerHolder(ItemArticlesDetailsBannerBinding.inflate(LayoutInflater.from(parent?.context), parent, false), lookBackClickListener)
        }
    }
}
