/*
 * Shows one selectable title row per key of groupedImages, labelled with the key and the number of
 * images under it, such as "Kitchen 3". selectedPosition holds the highlighted row, and
 * onBindViewHolder draws it larger and bold. Tapping a row calls selectPosition to move the
 * highlight and then posts that row's index to the "article_detail_image_browse_to_position" event
 * bus channel.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.m.databinding.ItemArticleDetailCoverTopTitleListBinding
import com.lorroro.piclooker.entity.ImageEntity

class PhotoArticleTopCoverAdapter(var groupedImages: Map<String, List<ImageEntity>>?) : RecyclerView.Adapter<PhotoArticleTopCoverAdapter.ViewHolder>() {
    var selectedPosition = 0
    override fun getItemCount(): Int {
        // A null map gives zero rows, so onBindViewHolder never runs without data.
        return groupedImages?.keys?.size ?: 0
    }

    fun selectPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Both the new row and the old row are refreshed so the old row loses its highlight;
        // choosing the same row refreshes it twice.
        notifyItemChanged(position)
        notifyItemChanged(old)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemArticleDetailCoverTopTitleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var key: String? = null
        groupedImages?.let {
            // Row order follows the map's key iteration order, so the position a click posts
            // matches that order.
            key = it.keys.toList()[position]
        }

        groupedImages?.let {
            val size = it[key]?.size
            holder.binding.textTitle.text = "$key $size"
        }

        val checked = position == selectedPosition
        holder.binding.textTitle.isSelected = checked
        holder.binding.textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (checked) 16f else 14f)
        holder.binding.textTitle.paint.isFakeBoldText = checked

        holder.binding.root.setOnClickListener {
            // Uses the position captured at bind time, so the posted index is the one this row was
            // bound with.
            selectPosition(position)
            HHZEventBus.observeKeyClassWith("article_detail_image_browse_to_position", Int::class.java).post(position)
        }
    }


    class ViewHolder(viewBinding: ItemArticleDetailCoverTopTitleListBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        var binding = viewBinding
    }


}
