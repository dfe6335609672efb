package com.lorroro.m.ui.decoration.tab2

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerTabContentInfo
import com.lorroro.m.databinding.AdapterDeviseDecoCompanyBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DecoCompanyViewHolder(
        var binding: AdapterDeviseDecoCompanyBinding,
        var context: Context
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(viewGroup: ViewGroup) = run {
            val binding = AdapterDeviseDecoCompanyBinding.inflate(LayoutInflater.from(viewGroup.context))
            DecoCompanyViewHolder(binding, viewGroup.context)
        }
    }

    fun bindData(contentInfo: DesignerTabContentInfo) {
        val decoList = contentInfo.decoList

        // The part of the title between '{' and '}' is shown highlighted
        val indexContent : Int? = decoList?.title?.indexOfFirst{ it == '{'}
        val indexTitle : Int? = decoList?.title?.indexOfFirst{ it == '}'}

        // If the title is null, or lacks '{' or '}', a !! or substring() throws and the catch
        // runs. The title is then shown as plain text.
        try {
            val contentFirst = decoList?.title?.substring(0 , indexContent!!)
            val contentSecond = decoList?.title?.substring(indexContent!! + 1 , indexTitle!!)
            val contentThird = decoList?.title?.substring(indexTitle!! + 1 )
            val decoription = contentFirst + " <font color=\"#FEDD76\">" + contentSecond + "</font> " + contentThird

            binding.title.text = Html.fromHtml(decoription)

        }catch (e :Exception){
            e.printStackTrace()
            binding.title.text = decoList?.title
        }
        binding.subTitle.text = decoList?.subTitle
        binding.oneImage.setRoundAsCircle(true)
        binding.twoImage.setRoundAsCircle(true)
        binding.threeImage.setRoundAsCircle(true)

        // With fewer than three decoInfo entries, the missing entries pass null avatars.
        // A null decoInfo passes null avatars.
        try {
            BaseHhzImageLoader.loadImage(binding.oneImage, decoList?.decoInfo?.getOrNull(0)?.avatar)
            BaseHhzImageLoader.loadImage(binding.twoImage, decoList?.decoInfo?.getOrNull(1)?.avatar)
            BaseHhzImageLoader.loadImage(binding.threeImage, decoList?.decoInfo?.getOrNull(2)?.avatar)
        }catch(e :Exception){
            e.printStackTrace()
        }


        // Tapping the card opens decoLink through the deep-link router.
        binding.root.setOnClickListener {
            DeepLinkRouter.routeUrl(context, decoList?.decoLink)
        }

    }

}
