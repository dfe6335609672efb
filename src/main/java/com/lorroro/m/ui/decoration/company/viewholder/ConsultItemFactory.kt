/*
 * Inflates the consult item binding into the given parent without attaching it; the Int argument
 * is ignored, so every view type gets this layout.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemDecorationCompanyConsultItemBinding

internal object ConsultItemFactory : (ViewGroup, Int) -> ItemDecorationCompanyConsultItemBinding {
    override fun invoke(viewGroup: ViewGroup, i: Int): ItemDecorationCompanyConsultItemBinding {
        return ItemDecorationCompanyConsultItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }

}
