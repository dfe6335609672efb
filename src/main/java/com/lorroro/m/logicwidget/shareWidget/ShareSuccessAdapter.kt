/*
 * Lists share targets for a RecyclerView, turning each ShareBean's type string into an icon, a
 * label and a view tag. Every row is built from the same view binding and gets the same click
 * listener when its holder is created. The listener can therefore tell rows apart only through the
 * tag set under R.id.tag_item during binding. No header or footer holders are produced, and the
 * row count comes straight from shareList.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ShareBean
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterSharesuccessBinding

class ShareSuccessAdapter(
    context: Context,
    list: List<ShareBean>,
    choiceShareListener: View.OnClickListener,
) : BaseMultipleItemAdapter(context) {


    companion object {
        /**
         * Type strings matched against ShareBean.type in onBindViewHolder; the same string is
         * stored as the row's tag.
         */
        private const val QQNAME = "qq"
        private const val WEIXIN = "wechat"
        private const val FRIENDS = "wechat_moments"
        private const val WEIBO = "weibo"
    }

    var shareList: List<ShareBean> = list
    var choiceShareListener: View.OnClickListener

    /**
     * The listener is attached once per holder, not per bind, so a recycled holder keeps it while
     * its tag changes.
     */
    inner class ShareViewHolder(var binding: AdapterSharesuccessBinding, choiceShareListener: View.OnClickListener?) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener(choiceShareListener)
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): ShareViewHolder {
        return ShareViewHolder(
            AdapterSharesuccessBinding.inflate(inflater,parent,false), choiceShareListener
        )
    }

    override fun getDataCount(): Int {
        return shareList.size
    }

    /**
     * Returning null means this adapter supplies no header holder; the footer method below does
     * the same.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    /**
     * A type outside the four constants falls through the when without touching the holder's icon,
     * text or tag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShareViewHolder) {
            when (shareList[position].type) {
                QQNAME -> {
                    holder.binding.iconView.setBackgroundResource(R.mipmap.qq)
                    holder.binding.nameText.setText(R.string.qq)
                    holder.itemView.setTag(R.id.tag_item, QQNAME)
                }
                FRIENDS -> {
                    holder.binding.iconView.setBackgroundResource(R.mipmap.pengyouquan)
                    holder.binding.nameText.setText(R.string.pengyouquan)
                    holder.itemView.setTag(R.id.tag_item, FRIENDS)
                }
                WEIXIN -> {
                    holder.binding.iconView.setBackgroundResource(R.mipmap.weixin)
                    holder.binding.nameText.setText(R.string.weixin)
                    holder.itemView.setTag(R.id.tag_item, WEIXIN)
                }
                WEIBO -> {
                    holder.binding.iconView.setBackgroundResource(R.mipmap.sina)
                    holder.binding.nameText.setText(R.string.weibo)
                    holder.itemView.setTag(R.id.tag_item, WEIBO)
                }
            }
        }
    }


    /**
     * Runs after the property declarations and gives the uninitialized choiceShareListener its
     * constructor value.
     */
    init {
        this.choiceShareListener = choiceShareListener
    }
}
