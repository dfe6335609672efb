/*
 * Holds the store-list header binding and fills its title with the store count; create inflates
 * the layout without attaching it to the parent.
 */
package com.lorroro.m.ui.decoration.company.home.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ItemDecorationCompanyStoreHeadBinding

class HeadViewHolder(private val vb: ItemDecorationCompanyStoreHeadBinding) : RecyclerView.ViewHolder(vb.root) {
    companion object ViewHolderFactory {
        fun create(parent: ViewGroup?): HeadViewHolder {
            return HeadViewHolder(
                ItemDecorationCompanyStoreHeadBinding.inflate(
                    LayoutInflater.from(parent?.context),
                    parent,
                    false
                )
            )
        }
    }

    fun setStoreCount(integer: Int?) {
        // The text is built by concatenation, so 5 gives "共5家线下店" and a null count is shown as
        // "null".
        vb.tvTitle.text = "共" + integer + "家线下店"
    }


}
