/*
 * Adapter that shows at most the first three entries of a FeedRankInfo's rank_list. Each entry
 * gets a name, a rank label and an avatar loaded at a fixed size. getItemCount caps the count, and
 * onBindViewHolder passes the position on so the holder can build the rank label from it.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedRankInfo
import com.entity.FeedUser
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemFeedTagRankUserBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class FeedTagVerticalAdapter(var feedRankInfo: FeedRankInfo) :
        RecyclerView.Adapter<FeedTagVerticalAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // rank_list must be non-null or this throws. With 5 entries it returns 3, with 2 it
        // returns 2, and an empty list gives none.
        return if (feedRankInfo.rank_list!!.size <= 3) {
            feedRankInfo.rank_list!!.size
        } else 3
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position stays below getItemCount, so it never passes the third entry. The entry itself
        // may be null, which bindUser accepts.
        holder.bindUser(feedRankInfo.rank_list!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent without attaching, so the item root's layout params are applied.
        return ViewHolder(
                ItemFeedTagRankUserBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }


    class ViewHolder(var viewBinding: ItemFeedTagRankUserBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {

        fun bindUser(user: FeedUser?, index: Int) {
            viewBinding.designerName.text = user?.name
            // Position 0 is shown as TOP1, so ranks are 1-based. For a null user, the name and
            // avatar receive null.
            viewBinding.designerTopIndex.text = "TOP${index + 1}"
            BaseHhzImageLoader.loadImageSized(
                    viewBinding.designerHead,
                    user?.avatar,
                    DisplayUtils.dipToPxSystem(40.0f),
                    DisplayUtils.dipToPxSystem(40.0f)
            )
        }
    }
}
