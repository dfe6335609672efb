/*
 * The row count follows the list's current size, and each bind reads the entry's article for the
 * title and the check state. Toggling belongs to the caller's listener, which has to update
 * isSelected and notify the adapter, because the next bind resets the box from isSelected.
 */
package com.lorroro.m.ui.homepage.me.managerarticle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.DiscoveryInfo
import com.lorroro.m.R

/**
 * The manager's whole-house cases to pick from: each row shows the case title and a check box
 * that carries its row position under R.id.position for the fragment's click listener.
 */
class ManagerHomeArticleListAdapter(context: Context, private val data: List<DiscoveryInfo>,
                                    private val onClickListener: View.OnClickListener) :
        RecyclerView.Adapter<ManagerHomeArticleListAdapter.ArticleViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        return ArticleViewHolder(inflater.inflate(R.layout.item_manager_home_article_list, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = data[position].article
        // The title comes from article_info first and falls back to the nested article. With both
        // null the title is blank.
        holder.title?.text = article?.article_info?.title ?: article?.article?.title
        // A null article or a null isSelected counts as unchecked. The state is set on every bind
        // because a recycled row would otherwise keep the previous row's check.
        holder.checkBox?.isChecked = article?.isSelected == true
        holder.checkBox?.setTag(R.id.position, position)
        holder.checkBox?.setOnClickListener(onClickListener)
    }

    class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView? = itemView.findViewById(R.id.tvTitle)
        val checkBox: CheckBox? = itemView.findViewById(R.id.cbSelect)
    }
}
