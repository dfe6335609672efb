/*
 * Lists banner images at the screen width minus 40dp in a 2:1 ratio, with no header and a footer
 * only while there are items. Each SpecialViewHolder sizes its image once when created and stores
 * the banner's link as a view tag on bind. On a tap it reads that tag back and opens the link
 * through LinkRouter, naming the current context's class as the source.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.topic

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerBottomViewHolder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class SpecialAdapter(ctx: Context, infos: ArrayList<ItemBannerInfo>) :
  BaseMultipleItemAdapter(ctx) {

  /**
   * This is the same list object passed in, so the owner can change it in place and call
   * notifyDataSetChanged without reassigning it.
   */
  var items: ArrayList<ItemBannerInfo> = infos

  override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
    val inflate = inflater.inflate(R.layout.adapter_special_item, parent, false)
    return SpecialViewHolder(inflate)
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
    return null
  }

  override fun onCreateBottomViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
    val inflate = inflater.inflate(R.layout.special_list_footer, parent, false)
    return SpecialBottom(inflate)
  }

  class SpecialBottom(itemView: View) : RecyclerView.ViewHolder(itemView) {

  }

  /**
   * footerCount is set as a side effect each time the content count is asked for, so it follows
   * the list's emptiness only through this call.
   */
  override fun getContentItemCount(): Int {
    // the footer is only shown when there is content
    footerCount = if (items.isNotEmpty()) 1 else 0
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is SpecialViewHolder) {
      holder.bind(items[position])

    } else if (holder is DesignerBottomViewHolder) {
      holder.setNormalTimeVisible(true)
    }
  }

  class SpecialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var imageView: HhzImageView? =
      itemView.findViewById(R.id.iv_banner)

    init {
      val layoutParams = imageView!!.layoutParams
      val defWidth = DisplayUtils.getScreenWidth()
      // For example, a 1080px-wide screen at density 3 turns 40dp into 120px, giving a 960px-wide
      // by 480px-high image.
      val width = defWidth - DisplayUtils.dip2px(itemView.context, 40.0f)
      layoutParams.width = width
      layoutParams.height = width / 2
      imageView!!.setLayoutParams(layoutParams)
      imageView!!.setOnClickListener { onItemClick(it) }
    }

    fun bind(itemBannerInfo: ItemBannerInfo) {
      // Keeping the link on the view lets the click listener, set only once in init, open
      // whichever banner this recycled holder currently shows.
      imageView!!.setTag(R.id.tag_item, itemBannerInfo.link)
      BaseHhzImageLoader.loadImage(imageView, itemBannerInfo.banner)
    }

    private fun onItemClick(v: View) {
      // A missing or empty link makes the tap do nothing.
      val tag = v.getTag(R.id.tag_item) as String?
      if (!TextUtils.isEmpty(tag)) {
        val fromAnalysisInfo = FromAnalysisInfo()
        LinkRouter.openLink(v.context, tag, v.context.javaClass.simpleName,fromAnalysisInfo,null)
      }
    }
  }
}
