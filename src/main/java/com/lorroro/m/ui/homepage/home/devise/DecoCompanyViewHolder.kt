package com.lorroro.m.ui.homepage.home.devise

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.databinding.AdapterDeviseDecoCompanyBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.ImageLoader

class DecoCompanyViewHolder(
    private val viewBinding: AdapterDeviseDecoCompanyBinding,
    val context: Context
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun setData(contentInfo: ContentInfo) {
        val decoList = contentInfo.deco_list
        val title = decoList.title

        // The title must hold one {…} segment, and only that part is coloured. For example, "Find
        // {3} firms" becomes "Find <font …>3</font> firms". A null title or missing brace throws,
        // is caught, and shows the title as plain text.
        val start = title?.indexOf('{')
        val end = title?.indexOf('}')

        try {
            val s = StringBuilder().apply {
                append(title?.substring(0, start!!)).append(" <font color=\"#FEDD76\">")
                append(title?.substring(start?.plus(1)!!, end!!)).append("</font> ")
                append(title?.substring(end?.plus(1)!!, title.length))
            }.toString()
            // The whole title is parsed as HTML, so any markup outside the braces is interpreted
            // too.
            val span = Html.fromHtml(s)
            viewBinding.title.text = span
        } catch (exception: Exception) {
            exception.printStackTrace()
            viewBinding.title.text = title
        }

        viewBinding.subTitle.text = decoList.subTitle

        viewBinding.avatarFirst.setRoundAsCircle(true)
        viewBinding.avatarSecond.setRoundAsCircle(true)
        viewBinding.avatarThird.setRoundAsCircle(true)

        // If decoInfo has fewer than three entries, the missing avatars are loaded with a null
        // address.
        try {
            val decoInfo = decoList.decoInfo
            ImageLoader.load(viewBinding.avatarFirst, decoInfo?.getOrNull(0)?.avatar)
            ImageLoader.load(viewBinding.avatarSecond, decoInfo?.getOrNull(1)?.avatar)
            ImageLoader.load(viewBinding.avatarThird, decoInfo?.getOrNull(2)?.avatar)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewBinding.root.setOnClickListener {
            LinkRouter.open(context, decoList.decoLink)
        }
    }

    companion object {

        @JvmStatic
        fun create(viewGroup: ViewGroup): DecoCompanyViewHolder {
            // Inflated without a parent, so the layout root's XML layout params are not applied.
            val binding =
                AdapterDeviseDecoCompanyBinding.inflate(LayoutInflater.from(viewGroup.context))
            return DecoCompanyViewHolder(binding, viewGroup.context)
        }
    }
}
