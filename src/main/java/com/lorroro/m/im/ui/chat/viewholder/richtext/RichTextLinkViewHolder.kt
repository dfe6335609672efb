/*
 * Binds a link preview item. Null or empty data hides it. Otherwise the JSON is parsed into an
 * IMMerchantCardEntity, and only its cover, title and description are shown. The whole item is the
 * single click target, opening link through LinkRouter, and only the card stat sign is reported.
 */
package com.lorroro.m.im.ui.chat.viewholder.richtext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analysis.AnalysisReporter
import com.entity.IMMerchantCardEntity
import com.google.gson.reflect.TypeToken
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemImRowRichTextLinkBinding
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class RichTextLinkViewHolder(val viewBinding: ItemImRowRichTextLinkBinding) :
    BaseChatViewHolder(viewBinding.root) {
    fun bindData(jsonData: String?) {
        // Recycled holders may have been hidden earlier, so visibility is set explicitly on both
        // paths.
        if (jsonData.isNullOrEmpty()) {
            viewBinding.root.visibility = View.GONE
            return
        }
        viewBinding.root.visibility = View.VISIBLE
        val imMerchantCardEntity: IMMerchantCardEntity = gson.fromJson<IMMerchantCardEntity>(jsonData, object : TypeToken<IMMerchantCardEntity>() {}.type)
        BaseHhzImageLoader.loadImage(viewBinding.linkImage, imMerchantCardEntity.coverImg)
        viewBinding.linkTitle.text = imMerchantCardEntity.title
        viewBinding.linkDesc.text = imMerchantCardEntity.desc
        // Set on every bind so the click uses this item's link. The resumed activity is looked up
        // at click time.
        viewBinding.root.setOnClickListener {
            LinkRouter.openLink(JApplication.getInstance().getResumedActivity(), imMerchantCardEntity.link, null, null, null)
        }

        // Skipped when cardStatSign is null.
        imMerchantCardEntity.cardStatSign?.let {
            AnalysisReporter.reportViewExpose(it, viewBinding.root)
        }
    }

    companion object Creator {
        fun create(parent: ViewGroup?): RichTextLinkViewHolder {
            return RichTextLinkViewHolder(
                ItemImRowRichTextLinkBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
            )
        }
    }
}
