/*
 * Adapts a list of DesignerListEntity items into rows, each showing the entity's subTitle in a
 * BLTextView inflated from item_devise_question_title. Tapping a row marks its text view as
 * selected and passes the row position to itemClickListener, which callers set through
 * setOnItemClickListener or directly. setItems replaces the backing list, and getItems returns the
 * current one.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerListEntity
import com.lorroro.m.R

class ArrayAdapter(
    private var items: List<DesignerListEntity>
) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    fun getItems() = items
    var itemClickListener: ((Int) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ArrayAdapterViewHolder rows are bound, and onCreateViewHolder creates no other
        // type.
        if(holder is ArrayAdapterViewHolder){
            with(holder){
                questionText.text = items[position].subTitle
                questionText.setOnClickListener {
                    questionText.isSelected = true
                    itemClickListener?.invoke(position)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_devise_question_title, parent, false)
        return ArrayAdapterViewHolder(itemView)
    }

    fun setItems(items: List<DesignerListEntity>) {
        this.items = items
    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.itemClickListener = onItemClickListener
    }


}
