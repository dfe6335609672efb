/*
 * Supplies the two functions the topic channel adapter is built from: one inflates
 * ItemTopicChannelBinding for each row, and the other fills that row from a TopicListInfo. The
 * binder stores the row's TopicInfo as the R.id.tag_item tag on the root and on the discuss icon.
 * The click listeners it attaches read the topic back from that tag.
 */
package com.lorroro.m.ui.topic.channel

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.FromAnalysisInfo
import com.entity.TopicListInfo
import com.lorroro.emoji.setEmojiText
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemTopicChannelBinding
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter


fun createTopicChannelViewBindingFun(): (ViewGroup, Int) -> ViewBinding {
    // The view type argument is ignored, so every row gets the same item layout, inflated without
    // being attached to the parent.
    return { viewGroup, _ ->
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        ItemTopicChannelBinding.inflate(layoutInflater, viewGroup, false)
    }
}


@SuppressLint("SetTextI18n")
fun bindTopicChannelUIFun(
    fromAnalysisInfo: FromAnalysisInfo?,
    itemClickListener: View.OnClickListener,
    discussClickListener: View.OnClickListener?
): (ViewBinding, TopicListInfo, Int) -> Unit {

    return { binding, info, _ ->
        val sign = info.statSign
        // Only items that carry a statSign are registered with the analytics reporter for their
        // root view.
        if (sign != null) {
            AnalysisReporter.reportViewClick(sign, binding.root)
        }

        // Other binding types get no content filled in; they only receive the root click listener
        // at the end.
        if (binding is ItemTopicChannelBinding) {
            binding.root.setTag(R.id.tag_item, info.topic_info)
            binding.ivDiscuss.setTag(R.id.tag_item, info.topic_info)
            binding.tvTitle.text = "#${info.topic_info.title}"
            binding.tvNumber.text = "内容 ${info.counter.answer}"
            BaseHhzImageLoader.loadImage(binding.ivTag, info.topic_info.icon_url)

            // Each branch sets visibility explicitly, because recycled rows keep the state of the
            // item they showed before. Without a best answer the whole preview block is hidden.
            // Otherwise its text, author, avatar and picture are filled in through safe calls
            // along the best_answer chain.
            if (info.topic_info.best_answer == null) {
                binding.cslContent.visibility = View.GONE
            } else {
                binding.cslContent.visibility = View.VISIBLE

                val content =
                    StringUtil.removeWhitespace(info.topic_info.best_answer?.photo?.photo_info?.remark)
                // Every "Ψ" is removed from the whitespace-stripped remark before emoji rendering,
                // and the text view is then ellipsized.
                binding.tvHotContent.setEmojiText(content?.replace("Ψ", ""))
                RichTextSpans.ellipsizeTextView(binding.tvHotContent)
                binding.tvName.text = info.topic_info.best_answer?.photo?.user_info?.nick
                BaseHhzImageLoader.loadImage(
                    binding.ivAvatar,
                    info.topic_info.best_answer?.photo?.user_info?.avatar
                )

                val images = info.topic_info.best_answer?.photo?.photo_info?.image_list

                // A null or empty list hides picImage. Otherwise only
                // the first image's thumbnail is shown.
                binding.ivPic.visibility = if (images != null && images.size > 0) View.VISIBLE else View.GONE
                if (images != null) {
                    if (images.size > 0) {
                        BaseHhzImageLoader.loadImage(
                            binding.ivPic,
                            images[0]?.thumb_pic_url
                        )
                    }
                }
            }

            // The tag icon's visibility follows its URL.
            if (TextUtils.isEmpty(info.topic_info.icon_url)) {
                binding.ivTag.visibility = View.GONE
            } else {
                binding.ivTag.visibility = View.VISIBLE
            }

            binding.ivDiscuss.setOnClickListener(discussClickListener)
        }
        binding.root.setOnClickListener(itemClickListener)
    }
}
