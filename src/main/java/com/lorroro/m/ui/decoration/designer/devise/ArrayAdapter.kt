/*
 * Shows each DesignerListEntity of a fixed list as one row whose text is its subTitle. Tapping a
 * row marks it selected and reports its position through itemClickListener.
 */
package com.lorroro.m.ui.decoration.designer.devise

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerListEntity

class ArrayAdapter(private val data : List<DesignerListEntity>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return  data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when(holder){
            is ArrayAdapterViewHolder -> {

                holder.questionView.text = data[position].subTitle

                holder.questionView.setOnClickListener{
                    holder.questionView.isSelected = true
                    // The position is the one captured at bind time; with no listener set, a tap
                    // only selects the row.
                    itemClickListener?.invoke(position)

                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Layout of a single option row
        return ArrayAdapterViewHolder(
            LayoutInflater.from(parent.context).inflate(2131559316,parent,false))

    }

    /**
     * Set by the owner to receive the tapped row's index into data.
     */
    var  itemClickListener : ((Int) -> Unit)? = null


}
