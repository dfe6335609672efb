/*
 * Inflates one consult item binding from the parent's context, leaving attachment to the parent to
 * the RecyclerView.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemDecorationCompanyConsultItemBinding

internal object ConsultItemInflater {
    fun inflate(viewGroup: ViewGroup, i: Int): ItemDecorationCompanyConsultItemBinding {
        return ItemDecorationCompanyConsultItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }
}
