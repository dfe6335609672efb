/*
 * Builds and binds a list row that shows a child label followed by its group label, with only the
 * child part colored. The click listener is attached once, to the whole row. bindItem stores the
 * group and child positions in the row's tag, so one shared listener can tell which row was
 * tapped.
 */
package com.lorroro.m.decorationTask

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCreateNewTaskBinding

class CreateDecorationViewHolder(
    val viewBinding: ItemCreateNewTaskBinding,
    clickListener: View.OnClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: View.OnClickListener
        ): CreateDecorationViewHolder {
            return CreateDecorationViewHolder(
                ItemCreateNewTaskBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickListener
            )
        }
    }

    init {
        itemView.setOnClickListener(clickListener)
    }

    fun bindItem(group: String, child: String, groupPosition: Int, position: Int) {
        // The shared listener reads this Pair(groupPosition, position) back from the view tag, and
        // rebinding a recycled row overwrites it.
        itemView.setTag(R.id.tag_item, Pair(groupPosition, position))
        val desc = viewBinding.desc
        //拼接
        val string = "$child - $group"
        val builder = SpannableStringBuilder(string)
        // Only the child text is colored: child "Tiles" and group "Kitchen" give "Tiles -
        // Kitchen", and the span covers 0 to 5.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.color_33)),
            0, child.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        desc.text = builder
    }
}
