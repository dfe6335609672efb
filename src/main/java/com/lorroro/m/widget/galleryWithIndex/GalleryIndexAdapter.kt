/*
 * Lays out article pictures as equal-height gallery pages. Each page's container is the screen
 * width minus 40dp wide, and its height comes from one shared aspect ratio. The photo inside is
 * sized to fit that box before the image loader fills it. The ratio is computed on the first bind
 * and reused afterwards, so pages keep one height while swiping. Item clicks are passed on by
 * position to the listener set through setOnItemClickListener.
 */
package com.lorroro.m.widget.galleryWithIndex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ArticlePicItemEntity
import com.entity.HZUserInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemArticleDetailsPicBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class GalleryIndexAdapter(val imageList: ArrayList<ArticlePicItemEntity>?, val userInfo: HZUserInfo, val mContext: Context) : RecyclerView.Adapter<GalleryIndexAdapter.GalleryIndexAdapterViewHolder>() {

    /**
     * Sentinel paired with ratio below; only the equality check against ratio reads it.
     */
    private val defaultSize = 88f

    /**
     * Starts equal to defaultSize, and that equality means "not computed yet", so the ratio is
     * computed once, from the first image only, and every container is sized by it.
     */
    private var ratio = 88f

    private var itemClickListener: ((position: Int) -> Unit)? = null

    inner class GalleryIndexAdapterViewHolder(var binding: ItemArticleDetailsPicBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = imageList?.size ?: 0

    override fun onBindViewHolder(holder: GalleryIndexAdapterViewHolder, position: Int) {
        // Checked on every bind because holders are recycled, so a holder that showed the
        // watermark is hidden again for users without the flag.
        if (userInfo.is_watermarking == 1) {
            holder.binding.tvWaterMark.visibility = View.VISIBLE
            holder.binding.tvWaterMark.text = holder.binding.tvWaterMark.context.getString(R.string.watermark_txt, userInfo.nick)
        } else {
            holder.binding.tvWaterMark.visibility = View.GONE
        }

        if (ratio == defaultSize) {
            // The !! holds because binding only happens when getItemCount is above zero, which
            // needs a non-null, non-empty list.
            val entity = imageList!![0]
            ratio = BitmapUtils.getImageHeight(entity.pic_url) / BitmapUtils.getImageWidth(entity.pic_url).toFloat()
            // Extreme ratios fall back to square: a 1200x600 image gives 2, so 1f is used.
            if (ratio >= 2 || ratio <= 0.5) {
                ratio = 1f
            }
        }
        val params = holder.binding.clContainer.layoutParams
        params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(mContext, 40f)
        // Container height is width divided by ratio: if the width comes to 960px and ratio is
        // 0.75, the height is 1280px.
        params.height = ((DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(mContext, 40f)) / ratio).toInt()
        holder.binding.clContainer.layoutParams = params

        val picUrl = imageList!![position].pic_url
        val picWidth = BitmapUtils.getImageHeight(picUrl).toFloat()
        val picHeight = BitmapUtils.getImageWidth(picUrl).toFloat()

        val yourLayoutParams = holder.binding.ivPhoto.layoutParams

        // The first branch fills the available width and scales height by picHeight/picWidth.
        // Otherwise height is pinned to the container's height and width is scaled by
        // picWidth/picHeight, so the photo stays within the box.
        if ((picWidth / picHeight) > ratio) {
            yourLayoutParams?.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(mContext, 40f)
            yourLayoutParams?.height = (((DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(mContext, 40f)) / picWidth) * picHeight).toInt()
        } else {
            val height = ((DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(mContext, 40f)) / ratio).toInt()
            yourLayoutParams?.height = height
            yourLayoutParams?.width = (height / picHeight * picWidth).toInt()
        }

        holder.binding.ivPhoto.layoutParams = yourLayoutParams

        BaseHhzImageLoader.loadImage(holder.binding.ivPhoto, imageList[position].pic_url)
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryIndexAdapterViewHolder {
        val binding = ItemArticleDetailsPicBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return GalleryIndexAdapterViewHolder(binding)
    }


    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        itemClickListener = onItemClickListener
    }
}
