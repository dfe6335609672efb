/*
 * Shows one diary book card with a cover image, title, stage and a room-and-area line, and makes
 * the card clickable only when that line can be built. The tapped root carries the DiaryBookInfo
 * as its R.id.tag_item tag so clickBookListener can read it.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationCompanyBookListItemBinding
import com.lorroro.m.ui.decoration.model.entity.DiaryBookInfo
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class BookChildViewHolder(
    private val binding: ItemDecorationCompanyBookListItemBinding,
    private val clickBookListener: View.OnClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(viewModel: DiaryBookInfo?) {
        viewModel?.let {
            // The cover is the first image_list entry's pic_url, or null when the photo info or
            // list is missing or empty.
            binding.ivBookView.let { v ->
                BaseHhzImageLoader.loadImage(v, it.photoInfo?.image_list?.getOrNull(0)?.pic_url)
            }
            binding.tvNoteTitle.text = it.diaryBookName
            binding.tvNotePhase.text = it.stageName
            val modelStr = it.houseType
            val areaStr = it.houseArea
            // Clearing the tag and listener here stops a recycled card from keeping the previous
            // book's click target.
            if(modelStr.isNullOrEmpty() || areaStr.isNullOrEmpty()) {
                binding.tvArea.text = ""
                binding.root.setTag(R.id.tag_item, null)
                binding.root.setOnClickListener(null)
            }else {
                // houseType must have at least two comma-separated parts. For example, "3,2" with
                // area "120" fills room_model with "3", "2" and "120".
                val modelArr = modelStr.split(',')
                binding.tvArea.text = binding.tvArea.context.getString(R.string.room_model, modelArr[0], modelArr[1], areaStr)
                AnalysisReporter.reportViewClick(viewModel.statSign, binding.root)
                binding.root.setTag(R.id.tag_item, it)
                binding.root.setOnClickListener {
                    clickBookListener.onClick(it)
                }
            }
        }
    }
    
    companion object {
        fun create(parent: ViewGroup, clickBookListener: View.OnClickListener): BookChildViewHolder {
            val binding = ItemDecorationCompanyBookListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BookChildViewHolder(binding, clickBookListener)
        }
    }
}
