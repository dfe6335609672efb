/*
 * Adapts a caller-owned list of DecorationTaskItem to a RecyclerView: data rows use
 * DecorationRestoreViewHolder wired to the given click listener, the footer uses BottomViewHolder,
 * and no header holder is made.
 */
package com.lorroro.m.decorationTask

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskItem
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.decorationTask.viewHolder.DecorationRestoreViewHolder
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class DecorationRestoreAdapter(ctx: Context,
                               private val dataList:ArrayList<DecorationTaskItem>,
                               private val clickListener: View.OnClickListener
) : BaseMultipleItemAdapter(ctx){


    override fun getDataCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is DecorationRestoreViewHolder ->{
                // position indexes dataList directly, which assumes no header rows come before the
                // data.
                val  dataBean = dataList[position]
                holder.bind(dataBean,position)
            }
            is BottomViewHolder->{
                holder.showNormalTimeOnly()
            }
        }

    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): BottomViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): DecorationRestoreViewHolder?{
       // A null parent yields no holder.
       return parent?.let { DecorationRestoreViewHolder.Factory.create(it, clickListener) }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

}
