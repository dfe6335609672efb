/*
 * Binds one article-style card in the waterfall: a type label, a title, a cover image and a
 * rounded colored backdrop, all taken from the ContentInfo sub-object that matches the item's
 * type. The item and its data index are stored as view tags, and the whole card forwards taps to
 * the given listener, which is how WaterFallAdapter.onClick finds what was tapped.
 */
package com.lorroro.m.ui.search.searchPhoto

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.mobile.utils.RandomColorUtils
import com.lorroro.mobile.utils.ViewStyleUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class WaterFallArticleViewHolder(itemView: View, listener: View.OnClickListener?): RecyclerView.ViewHolder(itemView){

    var coverImage: HhzImageView = itemView.findViewById<View>(R.id.iv_photo) as HhzImageView

    var contentView: TextView = itemView.findViewById<View>(R.id.tv_content) as TextView

    var tagView: TextView = itemView.findViewById<View>(R.id.tv_tag) as TextView

    var photoLayout: LinearLayout = itemView.findViewById<View>(R.id.lin_photo) as LinearLayout

    init {
        itemView.setOnClickListener(listener)
    }

    /**
     * Types 1, 2, 20 and 5 each read title and cover from their own sub-object, and the random
     * starting color is replaced by colorForKey of that title. Any other type keeps the random
     * color and whatever label, title and cover the view held before.
     */
    fun bind(item: ContentInfo, position: Int) {
        itemView.setTag(R.id.tag_position, position)
        itemView.setTag(R.id.tag_item, item)

        val instance = RandomColorUtils
        var color = instance.randomColor()
        if (item.type == 1) {
            tagView.setText("整屋")
            contentView.setText(item.article.article_info.title)
            loadCover(coverImage, item.article.article_info.cover_pic_url)
            color = instance.colorForKey(item.article.article_info.title);
        } else if (item.type == 2) {
            tagView.setText("文章")
            contentView.setText(item.guide.guide_info.title)
            loadCover(coverImage, item.guide.guide_info.cover_pic_url)
            color = instance.colorForKey(item.guide.guide_info.title);
        } else if (item.type == 20) {
            tagView.setText("专题")
            contentView.setText(item.guide.guide_info.title)
            loadCover(coverImage, item.guide.guide_info.cover_pic_url)
            color = instance.colorForKey(item.guide.guide_info.title);
        } else if (item.type == 5) {
            tagView.setText("文章")
            contentView.setText(item.blank.blank_info.title)
            loadCover(coverImage, item.blank.blank_info.cover_pic_url)
            color = instance.colorForKey(item.blank.blank_info.title);
        }
        ViewStyleUtils.setRoundedBackground(photoLayout, color, 3)
    }

    private fun loadCover(draweeView: HhzImageView, imageUrl: String) {
        // An empty URL clears the previous image and returns, so the view keeps the ratio it
        // already had.
        if (TextUtils.isEmpty(imageUrl)) {
            draweeView.setImageDrawable(null)
            return
        }
        // Width is converted to Float so the division is not integer; a URL reporting width 800
        // and height 600 gives a ratio of 0.75.
        draweeView.aspectRatio = BitmapUtils.getImageHeight(imageUrl) / BitmapUtils.getImageWidth(imageUrl).toFloat()
        BaseHhzImageLoader.loadImage(draweeView, imageUrl)
    }
}
