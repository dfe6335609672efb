/*
 * Shows one image row per ItemBannerInfo, plus a footer row whenever the list is non-empty. Each
 * content holder sizes its image from the screen width when it is created. bind stores the item's
 * link as a view tag and loads the banner, and one shared click listener reads that tag back to
 * route to the link. The adapter reads the same list object the caller passed in, so the caller
 * must notify it after changing that list.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner.topic

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.router.Router
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerBottomViewHolder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class SpecialAdapter(ctx: Context, private var infos: ArrayList<ItemBannerInfo>) : BaseMultipleItemAdapter(ctx) {
    override fun createFooterViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder? {
        val view = inflater.inflate(R.layout.item_decorate_home_news_item, viewGroup, false)
        return SpecialBottom(view)
    }

    override fun createHeaderViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun createContentViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_special, viewGroup, false)
        return SpecialViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is SpecialViewHolder) {
            viewHolder.bind(infos[i])
        } else if (viewHolder is DesignerBottomViewHolder) {
            viewHolder.setShowBottom(true)
        }
    }

    override fun getDataCount(): Int {
        // This call also sets the footer count. An empty list gives 0 items and no footer, while
        // three items give 3 plus one footer row.
        footerCount = if (infos.size > 0) 1 else 0
        return infos.size
    }

    class SpecialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView = itemView.findViewById<HhzImageView>(R.id.iv_image)

        init {

            // Square-ish banner: full screen width minus margins, half as tall
            val params = imageView.layoutParams
            // For example, a screen width of 1080 and a dpToPx result of 120 give a width of 960
            // and a height of 480.
            params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(itemView.context, 40f)
            params.height = params.width / 2

            imageView.layoutParams = params

            imageView.setOnClickListener(ImageClickListener)

        }

        fun bind(itemBannerInfo: ItemBannerInfo) {
            // The link is kept on the view tag because the click listener is a single shared
            // object with no item of its own. Rebinding a recycled holder overwrites the tag with
            // the current item's link.
            imageView.setTag(R.id.link, itemBannerInfo.link)
            ImageLoader.loadImage(imageView, itemBannerInfo.banner)
        }

        private object ImageClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                // A missing or empty tag becomes an empty string, and the click then does nothing.
                // Otherwise the simple class name of the current context is passed to
                // Router.navigate.
                val linkStr = (v.getTag(R.id.link) as String?).orEmpty()
                if (!TextUtils.isEmpty(linkStr)) {
                    Router.navigate(v.context, linkStr, v.context.javaClass.simpleName, FromAnalysisInfo(), null)
                }
            }

        }
    }

    class SpecialBottom(itemView: View) : RecyclerView.ViewHolder(itemView)
}
