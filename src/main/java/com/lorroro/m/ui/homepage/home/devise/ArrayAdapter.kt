/*
 * Binds a fixed list of designer entries to question rows, showing each subTitle and reporting
 * taps by position to a listener set through setItemClickListener.
 */
package com.lorroro.m.ui.homepage.home.devise

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerListEntity
import com.lorroro.m.R

class ArrayAdapter(private val items:List<DesignerListEntity>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }
    var onItemClickListener:((Int) -> Unit)? = null
        /**
         * Only setItemClickListener can replace the listener; while it is null, a tap just marks
         * the row selected.
         */
        private set

    fun setItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ArrayAdapterViewHolder){
            holder.question.text = items[position].subTitle
            holder.question.setOnClickListener {
                // The selection is set on tap but never cleared here, and the position is the one
                // captured when the row was bound.
                holder.question.isSelected = true
                onItemClickListener?.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_devise_question_title, parent, false)
        return ArrayAdapterViewHolder(view)
    }
}
