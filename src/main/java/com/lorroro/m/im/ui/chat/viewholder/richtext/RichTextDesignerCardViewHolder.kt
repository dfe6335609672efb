/*
 * Binds a merchant card item. Null or empty data hides the card. Otherwise the JSON is parsed into
 * an IMMerchantCardEntity that fills the cover, title, description and button text. The card and
 * its button are two separate click targets, opening link and buttonLink through LinkRouter.
 * Exposure is reported separately for the card and for the button.
 */
package com.lorroro.m.im.ui.chat.viewholder.richtext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analysis.AnalysisReporter
import com.entity.IMMerchantCardEntity
import com.google.gson.reflect.TypeToken
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemImRowRichTextDesignerCardBinding
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class RichTextDesignerCardViewHolder(val viewBinding: ItemImRowRichTextDesignerCardBinding) :
    BaseChatViewHolder(viewBinding.root) {
    fun bindData(jsonData: String?) {
        // Holders are recycled, so the root is hidden here and made visible again below whenever
        // data is present.
        if (jsonData.isNullOrEmpty()) {
            viewBinding.root.visibility = View.GONE
            return
        }
        viewBinding.root.visibility = View.VISIBLE
        val imMerchantCardEntity: IMMerchantCardEntity = gson.fromJson<IMMerchantCardEntity>(jsonData, object : TypeToken<IMMerchantCardEntity>() {}.type)
        BaseHhzImageLoader.loadImage(viewBinding.cardHead, imMerchantCardEntity.coverImg)
        viewBinding.tvTitle.text = imMerchantCardEntity.title
        viewBinding.tvDesc.text = imMerchantCardEntity.desc
        viewBinding.button.text = imMerchantCardEntity.buttonText
        // Listeners are replaced on every bind, so each click uses the entity parsed for the
        // current item.
        viewBinding.root.setOnClickListener {
            // The resumed activity is looked up when the click happens, not when the item is
            // bound.
            LinkRouter.openLink(JApplication.getInstance().getResumedActivity(), imMerchantCardEntity.link, null, null, null)
        }
        viewBinding.button.setOnClickListener {
            LinkRouter.openLink(JApplication.getInstance().getResumedActivity(), imMerchantCardEntity.buttonLink, null, null, null)
        }

        // Each stat sign is optional. A null sign skips reporting only for that view.
        imMerchantCardEntity.cardStatSign?.let {
            AnalysisReporter.reportViewExpose(it, viewBinding.root)
        }

        imMerchantCardEntity.buttonStatSign?.let {
            AnalysisReporter.reportViewExpose(it, viewBinding.button)
        }
    }

    companion object Creator {
        fun create(parent: ViewGroup?): RichTextDesignerCardViewHolder {
            return RichTextDesignerCardViewHolder(
                ItemImRowRichTextDesignerCardBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
            )
        }
    }
}
