/*
 * Binds one album card in a waterfall list: title, author nick, cover and avatar images, and a
 * like icon, and reports the view to AnalysisReporter. A DataChangeBinder holds the album's
 * counter entity, and its callback writes new counter data back into the album info and redraws
 * the like icon. Item taps and like taps go to the optional listener. A throttled like tap on an
 * unselected icon first hides the icon and plays the praise animation, and the icon is shown again
 * when the animation finishes.
 */
package com.lorroro.m.ui.viewHolder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfullAlbumLayoutBinding
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.vmmaping.CounterEntity
import com.lorroro.m.vmmaping.DataChangeBinder
import com.lorroro.m.vmmaping.applyToAlbumInWaterFull
import com.lorroro.m.vmmaping.toCounterEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit
import com.lorroro.mobile.utils.onUpdateFinished

class WaterFallAlbumViewHolder(val viewBinding: ItemWaterfullAlbumLayoutBinding, val clickListener: OnWaterFallAlbumClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Kept for the holder's whole life, so each bindData call runs bind and setCallback on it
     * again for the album being shown.
     */
    private val disposables = DataChangeBinder()

    interface OnWaterFallAlbumClickListener {
        // This has a default body, so implementers may skip item taps, but onLikeClick has none
        // and every listener must handle it.
        fun onItemClick(contentInfo: ContentInfo) {}
        fun onLikeClick(item: ContentInfo)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    fun bindData(contentInfo: ContentInfo, isPersonal: Boolean) {
        val askInfo = contentInfo.album_info
        AnalysisReporter.reportViewClick(contentInfo.statSign, itemView)

        disposables.bind(askInfo.toCounterEntity())
        // Refresh the like state when the shared counter changes
        disposables.setCallback {
            // The cast expects the callback value to be a CounterEntity, and any other type throws
            // ClassCastException.
            askInfo.applyToAlbumInWaterFull(it as CounterEntity)
            ViewStateHelper.bindWaterfallGrayLikeView(itemView.context, askInfo.is_like, askInfo.counter.like, viewBinding.ivLike)
        }

        viewBinding.tvTitle.text = askInfo.title
        viewBinding.tvUserName.text = askInfo.user_info.nick
        BaseHhzImageLoader.loadImage(viewBinding.ivAlbum, askInfo.cover_img_url)
        BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, askInfo.user_info.avatar)
        // Draws the first like state with the same call the callback uses, so the initial look and
        // a refreshed look match.
        ViewStateHelper.bindWaterfallGrayLikeView(itemView.context, askInfo.is_like, askInfo.counter.like, viewBinding.ivLike)

        itemView.setOnClickListener { onItemClick(contentInfo) }

        // The like icon appears only on personal lists.
        viewBinding.ivLike.visibility = if (isPersonal) View.VISIBLE else View.GONE
        viewBinding.ivLike.setOnClickListener { onLikeClick(contentInfo) }

        // throttleFirst lets the first tap in each two-second window through, so taps at 0 s, 1 s
        // and 2.5 s give two callbacks, at 0 s and 2.5 s.
        viewBinding.ivLike.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe { onLikeThrottled(contentInfo) }

        // Brings back the icon that onLikeThrottled hid while the animation played.
        viewBinding.priseAnimation.onUpdateFinished { viewBinding.ivLike.setImgVisibility(View.VISIBLE) }
    }

    private fun onItemClick(item: ContentInfo) {
        clickListener?.onItemClick(item)
    }

    private fun onLikeClick(item: ContentInfo) {
        clickListener?.onLikeClick(item)
    }

    private fun onLikeThrottled(item: ContentInfo) {
        // Only an unselected icon gets the animation, while a selected one just forwards the tap.
        if (!viewBinding.ivLike.isSelected) {
            viewBinding.ivLike.setImgVisibility(View.INVISIBLE)
            viewBinding.priseAnimation.visibility = View.VISIBLE
            viewBinding.priseAnimation.playAnimation()
        }
        // The tag is set before the listener call, so it is already on the view when onLikeClick
        // runs.
        viewBinding.ivLike.setTag(R.id.tag_click_type, 1)
        clickListener?.onLikeClick(item)
    }

}
