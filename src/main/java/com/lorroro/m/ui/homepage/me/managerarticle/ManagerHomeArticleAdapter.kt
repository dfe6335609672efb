package com.lorroro.m.ui.homepage.me.managerarticle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.DiscoveryInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * The cases shown on the manager's home page: a row each (cover, title and a delete button that
 * carries its index under R.id.tag_position), then the add button as the footer, which the page
 * hides once three are chosen. Rows are reordered by dragging; each move is reported.
 */
class ManagerHomeArticleAdapter(context: Context, private val data: ArrayList<DiscoveryInfo>,
                                private val onClickListener: View.OnClickListener,
                                private val changedListener: OnSpacePicChangedListener) :
        BaseMultipleItemAdapter(context), SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    interface OnSpacePicChangedListener {
        fun onSpacePicChanged()
    }

    override fun getContentItemCount(): Int = data.size

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ArticleViewHolder(inflater.inflate(R.layout.item_manager_home_article_case, parent, false))

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_manager_home_article_add, parent, false)
        view.findViewById<View>(R.id.vh_tv_add)?.setOnClickListener(onClickListener)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleViewHolder) {
            val index = position - headerCount
            val article = data[index].article
            val info = article?.article_info ?: article?.article
            holder.cover?.let { BaseHhzImageLoader.loadImage(it, info?.cover_pic_url) }
            holder.title?.text = info?.title
            holder.delete?.setTag(R.id.tag_position, index)
            holder.delete?.setOnClickListener(onClickListener)
        }
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Only case rows move; a drop on the footer lands on the last case.
        val from = fromPosition - headerCount
        if (from < 0 || from >= data.size) return
        val to = (toPosition - headerCount).coerceIn(0, data.size - 1)
        data.add(to, data.removeAt(from))
        notifyItemMoved(from + headerCount, to + headerCount)
        notifyItemRangeChanged(minOf(from, to) + headerCount, Math.abs(from - to) + 1)
        changedListener.onSpacePicChanged()
    }

    override fun onItemSwiped(position: Int) {
    }

    class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: HhzImageView? = itemView.findViewById(R.id.ivIcon)
        val title: TextView? = itemView.findViewById(R.id.tvTitle)
        val delete: ImageView? = itemView.findViewById(R.id.vh_iv_delete)
    }
}
