package com.lorroro.m.ui.decoration.designer.devise

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.databinding.AdapterDeviseDecoCompanyBinding
import com.lorroro.m.router.HhzRouter
import com.lorroro.piclooker.imageloader.ImageLoader

class DecoCompanyViewHolder(private val binding : AdapterDeviseDecoCompanyBinding,
       val  context: Context): RecyclerView.ViewHolder(binding.root) {

           companion object Factory{
               @JvmStatic
               fun create(viewGroup: ViewGroup, ) :DecoCompanyViewHolder{
                   val binding = AdapterDeviseDecoCompanyBinding.inflate(LayoutInflater.from(viewGroup.context))
                   return DecoCompanyViewHolder(binding,viewGroup.context)
               }

           }


    fun setData(contentInfo : ContentInfo){

        contentInfo.apply {
            val decoList = deco_list
            // For the title "a{b}c" this gives "a <font color=\"#FEDD76\">b</font> c". A null
            // title makes both indices null, and a missing brace makes one -1. Either way a call
            // below throws, and the catch shows the title as plain text.
            val openIndex = decoList.title?.indexOfFirst { it == '{' }
            val endIndex = decoList.title?.indexOfFirst { it == '}' }
            val title = decoList.title
            try {
                        // The part of the title between the braces is shown highlighted
                        val replaceString = title?.substring(0, openIndex!!) + " <font color=\"#FEDD76\">" +
                                title?.substring(openIndex!! + 1, endIndex!!) + "</font> " +
                                title?.substring(endIndex!! + 1, title.length)
                        binding.title.text = Html.fromHtml(replaceString)


            } catch (e: Exception) {
                e.printStackTrace()
                binding.title.text = title
            }

            binding.subTitle.text = decoList.subTitle
            binding.oneAvatar.setRoundAsCircle(true)
            binding.twoAvatar.setRoundAsCircle(true)
            binding.threeAvatar.setRoundAsCircle(true)

            // If decoInfo has fewer than three entries, the missing avatars are loaded with a
            // null address.
            try {
                ImageLoader.load(binding.oneAvatar,decoList.decoInfo?.getOrNull(0)?.avatar)
                ImageLoader.load(binding.twoAvatar,decoList.decoInfo?.getOrNull(1)?.avatar)
                ImageLoader.load(binding.threeAvatar,decoList.decoInfo?.getOrNull(2)?.avatar)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.root.setOnClickListener {
                // Uses the context captured when the holder was created, not one looked up at
                // click time.
                HhzRouter.openLink(this@DecoCompanyViewHolder.context , decoList.decoLink)
            }

        }
    }


}
