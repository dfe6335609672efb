/*
 * Feeds a RecyclerView with an optional banner row, goods or store rows, and an empty-state footer
 * row. Data positions are shifted by headerCount, so every lookup into items subtracts it.
 * getItemViewType maps each item to 170, 1202 or 1500, and onCreateDataViewHolder turns those
 * codes into tag or store holders. Selection state lives in selectedGoods, which tag holders
 * compare against on every bind. Favourite changes are redrawn through a payload bind that only
 * refreshes the heart icon, and among the setters only setBanner triggers a redraw.
 */
package com.lorroro.m.ui.publish.choiceWiki

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.MallGoodsInfo
import com.entity.StoreInfo
import com.entity.content.HhzContentExtend
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.ui.viewHolder.AssociatedStoreViewHolder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChoiceWikiAdapter(
    context: Context?,
    private val items:MutableList<*>,
    private var favEnabled: Boolean,
    private var selectedGoods: ArrayList<MallGoodsInfo>,
    private val onItemClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {
    private var bannerUrl: String? = null
    /**
     * Read in getDataCount to decide whether the footer row exists.
     */
    private var showEmpty: Boolean = false
    private var emptyText: String? = null

    /**
     * Read only when a banner holder is created, so setBanner must set it before the header is
     * first laid out; a recycled banner holder keeps the listener it was created with.
     */
    private var bannerClickListener: View.OnClickListener? = null

    private var favClickListener: OnFavClickListener? = null

    init {
        // Overwritten on every getDataCount call, which sets it to 1 only when showEmpty is on and
        // items is empty.
        footerCount = 1
    }

    /**
     * Swaps the reference only; rows already on screen keep their old marks until the caller
     * notifies a change.
     */
    fun setSelectList(selectList: ArrayList<MallGoodsInfo>) {
        selectedGoods = selectList
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBanner(url: String?,listener: View.OnClickListener?) {
        // An empty or null URL hides the header but leaves the previous bannerUrl and listener
        // stored.
        if (TextUtils.isEmpty(url)) {
            headerCount = 0
        } else {
            bannerUrl = url
            headerCount = 1
            bannerClickListener = listener
        }
        notifyDataSetChanged()
    }

    fun setFavClickListener(listener: OnFavClickListener?) {
        favClickListener = listener
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder.create(parent, bannerClickListener)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both 170 and 1202 share one holder class; every other data type, including 1500 for
        // StoreInfo, gets a store holder.
        return when (viewType) {
            170 -> {
                ChoiceWikiTagViewHolder.create(parent, onItemClickListener,favEnabled)
            }
            1202 -> {
                ChoiceWikiTagViewHolder.create(parent, onItemClickListener,favEnabled)
            }
            else ->{
                AssociatedStoreViewHolder.create(parent, onItemClickListener)
            }
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmptyViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChoiceWikiTagViewHolder -> {
                // position - headerCount turns the adapter position into an items index, e.g. with
                // a banner shown, position 1 reads items[0].
                holder.bind(items[position - headerCount]!!, favClickListener,selectedGoods)
            }
            is AssociatedStoreViewHolder -> {
                holder.bind(items[position-headerCount]!! as StoreInfo,position-headerCount)
            }
            is BannerViewHolder -> {
                holder.bindBanner(bannerUrl)
            }
            is EmptyViewHolder -> {
                holder.bindText(emptyText)
            }
        }
    }

    /**
     * An empty payload list does a full bind; a non-empty one on a tag row only redraws the
     * favourite icon, and on any other row does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isEmpty() -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            holder is ChoiceWikiTagViewHolder -> {
                holder.updateFavIcon(items[position - headerCount])
            }
        }
    }

    override fun getDataCount(): Int {
        val count = items.size
        // Example: showEmpty true and no items gives one footer row showing emptyText; three items
        // give no footer whatever showEmpty is.
        footerCount = if (showEmpty && count <= 0) 1 else 0
        return count
    }

    override fun getItemViewType(position: Int): Int {
        val type: Int
        return when (super.getItemViewType(position)) {
            // data rows: pick the holder type from the item
            9799 -> {
                type = when (val item = items[position - headerCount]) {
                    is HhzContentExtend<*> -> {
                        // A wrapper of type 1202 keeps its own code; any other wrapper type
                        // becomes 170, for which the tag holder binds nothing.
                        if (item.type == 1202){
                            1202
                        }else{
                            170
                        }
                    }
                    is MallGoodsInfo -> {
                        170
                    }
                    is StoreInfo -> {
                        Log.e("TAG", "getItemViewType: ")
                        1500
                    }
                    else -> {
                        super.getItemViewType(position)
                    }
                }
                return type
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Called by a goods row's favourite button with the goods that was tapped.
     */
    interface OnFavClickListener {
        fun onFavClick(goods: MallGoodsInfo)
    }


    class BannerViewHolder(itemView: View,listener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView){
        var image: HhzImageView = itemView.findViewById(R.id.ivBanner)

        init {
            itemView.setOnClickListener(listener)
        }

        /**
         * Aspect ratio is height over width as BitmapUtils reports them for the URL, e.g. 600 tall
         * by 1200 wide gives 0.5.
         */
        fun bindBanner(url :String?){
            val aspectRatio: Float =
                BitmapUtils.getImageHeight(url).toFloat() / BitmapUtils.getImageWidth(url)
            image.setAspectRatio(aspectRatio)
            BaseHhzImageLoader.loadImage(image, url)
        }

        companion object Factory{
            fun create(parent: ViewGroup,listener: View.OnClickListener?): BannerViewHolder {
                return BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_generate_tag, parent, false),listener)
            }
        }

    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var label: TextView = itemView.findViewById(R.id.tvEmpty)

        companion object Factory{
            fun create(parent: ViewGroup): EmptyViewHolder {
                return EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_goods_empty, parent, false))
            }
        }

        fun bindText(text: String?){
            label.text = text
        }
    }

    /**
     * Does not notify; the footer changes on the next getDataCount call, so the caller has to
     * refresh for it to appear.
     */
    fun setEmptyState(showEmpty: Boolean, emptyText: String?) {
        this.showEmpty = showEmpty
        this.emptyText = emptyText
    }
    fun getFavClickListener(): OnFavClickListener? {
        return favClickListener
    }



}
