/*
 * Binds one album row: it tags the root with the album content for the click listener, loads the
 * cover, and toggles the lock overlay. It also fills the title and a summary of item count, viewer
 * count and, optionally, the author's nickname. Instances come from Creator.create.
 */
package com.lorroro.m.ui.trade.wikiList.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analysis.AnalysisReporter
import com.entity.content.HhzContentExtend
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemAlbumShowBinding
import com.lorroro.m.im.ui.chat.viewholder.BaseChatViewHolder
import com.lorroro.m.ui.trade.wikiList.bean.AlbumDetailEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import java.math.BigDecimal
import java.math.RoundingMode

class AlbumViewHolder(val viewBinding: ItemAlbumShowBinding, val listener: View.OnClickListener)
    : BaseChatViewHolder(viewBinding.root) {


    companion object Creator {
        fun create(parent: ViewGroup?, listener: View.OnClickListener): AlbumViewHolder {
            // Inflated without attaching to the parent, as RecyclerView requires for item views.
            val inflate = ItemAlbumShowBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return AlbumViewHolder(inflate, listener)
        }
    }

    fun bind(data: HhzContentExtend<AlbumDetailEntity>, showUser: Boolean) {
        viewBinding.apply {
            // The list fragment's click listener reads this tag to find the album link.
            root.setTag(R.id.tag_item, data.content)
            root.setOnClickListener(listener)
            AnalysisReporter.reportViewClick(data.statSign, root)
            BaseHhzImageLoader.loadImage(ivBg, data.content?.cover_img_url)
            // Only status 7 shows the overlays; the else branch hides them again because holders
            // are reused for other rows.
            if (data.content?.status == 7) {
                ivShadow.visibility = View.VISIBLE
                ivLock.visibility = View.VISIBLE
            } else {
                ivShadow.visibility = View.GONE
                ivLock.visibility = View.GONE
            }
            var desc = "${data.content?.wiki_count}个商品   "
            // Counts above 10000 are shown in units of ten thousand with one decimal
            desc = if ((data.content?.joiner_num ?: 0) > 10000) {
                // Dividing by 10000.0 avoids integer truncation: 12345 becomes 1.2345, rounded to
                // 1.2, giving "1.2万人看过". Exactly 10000 is not above the limit, so it shows as
                // "10000人看过".
                desc + "${BigDecimal(data.content!!.joiner_num / 10000.0).setScale(1, RoundingMode.HALF_UP).toDouble()}万人看过   "
            } else {
                desc + "${data.content?.joiner_num}人看过   "
            }
            if (showUser) {
                // The author's nickname is added only when the caller asks for it.
                desc = desc + "by ${data.content?.user_info?.nick}"
            }

            tvTitle.text = data.content?.title
            tvDesc.text = desc
        }
    }
}
