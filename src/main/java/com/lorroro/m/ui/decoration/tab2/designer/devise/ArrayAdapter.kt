/*
 * Shows each option entity's subTitle as a list row and reports taps by list index.
 * onCreateViewHolder inflates the question-title row into an ArrayAdapterViewHolder, and
 * onBindViewHolder fills its text and attaches a click handler that marks the row selected before
 * calling the listener installed through setOnItemClickListener.
 */
package com.lorroro.m.ui.decoration.tab2.designer.devise

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerListEntity
import com.lorroro.m.R

class ArrayAdapter(var data: List<DesignerListEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, so earlier taps only mark the row
     * selected.
     */
    var itemClickListener:((Int)->Unit)? = null

    fun setOnItemClickListener(onItemClickListener:((Int)->Unit)){
        this.itemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ArrayAdapterViewHolder, so every bound row passes
        // this check.
        if (holder is ArrayAdapterViewHolder) {
            holder.questionText.text = data[position].subTitle
            holder.questionText.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View) {
                    holder.questionText.isSelected = true
                    itemClickListener?.invoke(position)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_devise_question_title, parent, false)
        return ArrayAdapterViewHolder(view)
    }
}
