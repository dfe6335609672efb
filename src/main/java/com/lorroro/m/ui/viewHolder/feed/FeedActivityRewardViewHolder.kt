/*
 * Fills one activity reward card in the feed. bindData reads the activity block of a ContentInfo
 * and shows either a group title or the poster's user view. It then sizes and loads the cover
 * image and makes the whole card open the activity's link. The binding built with the holder is
 * kept for getBinding.
 */
package com.lorroro.m.ui.viewHolder.feed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.ActivityRewardInfo
import com.entity.ContentInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemFeedActivityRewardBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class FeedActivityRewardViewHolder(viewBinding: ItemFeedActivityRewardBinding, feedItemClickListener: View.OnClickListener?, userClickListener: View.OnClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {
    private val binding:ItemFeedActivityRewardBinding
    init {
        binding = viewBinding
        // The user listener goes into the first two slots and the feed item listener into the
        // third, once per holder rather than on each bind.
        binding.userView.setItemClickListener(userClickListener,userClickListener,feedItemClickListener,null,null)
    }

    private fun openActivityLink(activityRewardInfo: ActivityRewardInfo, view: View) {
        // A missing activity_info or link is passed on as an empty string, not null.
        LinkRouter.openLink(view.context, activityRewardInfo.activity_info?.link?:"", "", null, null)

    }

    fun bindData(contentInfo: ContentInfo?, position: Int) {
        // This line and the next return before any view is touched, so a reused card keeps what
        // its last bind showed.
        if (contentInfo==null)return
        val activityRewardInfo = contentInfo.activity?: return
        AnalysisReporter.reportViewClick(contentInfo.statSign,binding.root)
        // Both branches set both visibilities because holders are reused: a card that last showed
        // a group title must hide it again, and the reverse.
        if (contentInfo.group_info!=null){
            binding.tvTitle.text = contentInfo.group_info?.title
            binding.tvTitle.visibility = View.VISIBLE
            binding.userView.visibility = View.GONE
        }else{
            binding.userView.setUserInfo(activityRewardInfo.user_info, false)
            binding.userView.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.GONE
        }

        val activityInfo = activityRewardInfo.activity_info


        val ratio = BitmapUtils.getImageHeight(activityInfo?.cover_img).toFloat() / BitmapUtils.getImageWidth(activityInfo?.cover_img)
        // The cast assumes ivReward sits in a ConstraintLayout; any other parent throws here.
        val params = binding.ivReward.layoutParams as ConstraintLayout.LayoutParams
        params.height = (DisplayUtils.getScreenWidth() / ratio).toInt()
        binding.ivReward.layoutParams = params
        BaseHhzImageLoader.loadImage(binding.ivReward, activityInfo?.cover_img)
        binding.root.setOnClickListener { openActivityLink(activityRewardInfo, it) }
    }

    fun getBinding(): ItemFeedActivityRewardBinding {
        return binding
    }
}
