/*
 * Feeds a RecyclerView that lists tag candidates of mixed kinds, with an optional banner header
 * and an optional empty-state footer around the data rows. This class sets headerCount and
 * footerCount, which the base adapter reads. It maps each data item to a view type by its class,
 * creates the matching holder and binds it. Data positions are offset by headerCount before the
 * list is indexed, so that count must match what is shown. Favourite clicks go to a separate
 * listener that goods holders receive when they are bound.
 */
package com.lorroro.m.ui.publish.choiceTag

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

class GoodsTagAdapter(context: Context?, private val list: List<*>, private val listener: View.OnClickListener) : BaseMultipleItemAdapter(context) {
    private var bannerClickListener: View.OnClickListener? = null
    private var favClickListener: OnFavClickListener? = null
    private var bannerUrl:String ? =null
    private var emptyText: String? = null
    private var emptyEnabled = false

    init {
        // Starts with one footer slot, but getDataCount recomputes footerCount every time it runs,
        // so this value lasts only until the first count query.
        footerCount = 1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBannerData(bannerUrl: String?,listener: View.OnClickListener?){
        // A null or empty URL removes the header row. Otherwise the URL and listener are kept for
        // BannerViewHolder. In both cases the whole list is redrawn, because every data position
        // shifts by one when the header appears or goes.
        if (TextUtils.isEmpty(bannerUrl)){
            headerCount = 0
        } else {
            this.bannerUrl = bannerUrl
            this.headerCount = 1
            this.bannerClickListener = listener

        }
        notifyDataSetChanged()
    }

    fun setFavClickListener(listener: OnFavClickListener?){
        favClickListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        val itemViewType = super.getItemViewType(position)
        // Only positions reported as 9799 are treated as data rows and index into list, and the
        // item's class then picks the type. Content of type 1202 gives 1202, other content and
        // MallGoodsInfo give 170, and StoreInfo gives 1500. For example, with one header, position
        // 3 reads list[2].
        return if (9799 == itemViewType) {
            val info = list[position - getHeaderCount()]
            when {
                info is HhzContentExtend<*> -> {
                    if (info.type == 1202) 1202 else 170
                }
                info is MallGoodsInfo -> {
                    170
                }
                info is StoreInfo -> {
                    Log.e("TAG", "getItemViewType: " )
                    1500
                }
                else -> super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }
    }


    override fun getDataCount(): Int {
        val itemCount: Int = list.size
        // The empty footer exists only when it is enabled and the list is empty. With emptyEnabled
        // true and 0 items the footer count is 1; with 5 items it is 0.
        footerCount = if (emptyEnabled && itemCount <= 0) 1 else 0
        return itemCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload is handled as a favourite update. Goods rows refresh only their
        // icon, and other holder types do nothing.
        if (payloads.isNotEmpty()) {
            if (holder is GoodsTagViewHolder) {
                holder.updateFavIcon(list[position - headerCount])
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmptyViewHolder.FACTORY.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 170 and 1202 share the goods holder, while 1500 and every other type get the store
        // holder.
        return when (viewType) {
            170 -> GoodsTagViewHolder.create(parent, listener)
            1202 -> GoodsTagViewHolder.create(parent, listener)
            1500 -> AssociatedStoreViewHolder.create(parent, listener)
            else ->AssociatedStoreViewHolder.create(parent, listener)

        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every header type yields a banner holder. The holder takes the current
        // bannerClickListener when it is created, so a listener set later does not reach holders
        // that already exist.
        return BannerViewHolder.FACTORY.create(parent,bannerClickListener)
    }

    fun getFavClickListener(): OnFavClickListener? {
        return favClickListener
    }


    fun setEmptyInfo(emptyEnabled: Boolean, emptyText: String?) {
        // Does not notify the adapter, so the new flag and text take effect on the next count
        // query or rebind.
        this.emptyEnabled = emptyEnabled
        this.emptyText = emptyText
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GoodsTagViewHolder -> {
                // Subtract the header rows to get the list index. The !! throws if the element is
                // null.
                val realPosition = position - headerCount
                val item = list[realPosition]!!
                holder.bindItem(item, favClickListener)

            }
            is AssociatedStoreViewHolder -> {
                val realPosition = position - headerCount
                val item = list[realPosition]!!
                // Type 1500 rows come from StoreInfo items, and this cast relies on that.
                // realPosition, the list index, is passed rather than the adapter position.
                holder.bind(item as StoreInfo,realPosition)

            }
            is BannerViewHolder -> {
                holder.bindBanner(bannerUrl)
            }
            is EmptyViewHolder -> {
                holder.bindText(emptyText)
            }
        }
    }

    interface OnFavClickListener {
        fun onFavClick(info: MallGoodsInfo)
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvEmpty: TextView = itemView.findViewById(R.id.tvEmpty)
        fun bindText(text: String?) {
            tvEmpty.text = text
        }
        companion object FACTORY {
            fun create(parent: ViewGroup): EmptyViewHolder {
                // Inflates the empty-state layout without attaching it to the parent, leaving that
                // to RecyclerView.
                return EmptyViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_goods_empty, parent, false))
            }
        }
    }


    class BannerViewHolder(itemView: View,listener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {
        var ivBanner: HhzImageView = itemView.findViewById(R.id.ivBanner)
        init {
            // The click listener is set once per holder here, not on every bindBanner.
            itemView.setOnClickListener(listener)
        }
        fun bindBanner(url:String?) {
            val imageHeight: Int = BitmapUtils.getImageHeight(url)
            val imageWidth: Int = BitmapUtils.getImageWidth(url)
            // The ratio is height over width, both taken from BitmapUtils for this URL. A 750
            // wide, 300 high image gives 0.4.
            ivBanner.aspectRatio = imageHeight * 1f / imageWidth
            BaseHhzImageLoader.loadImage(ivBanner, url)

        }
        companion object FACTORY {
            fun create(parent: ViewGroup,listener: View.OnClickListener?): BannerViewHolder {
                return BannerViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_generate_tag, parent, false),listener)
            }
        }
    }


}
