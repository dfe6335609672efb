/*
 * Holds the all-address header row and wires its tvTag view to the click listener passed in, with
 * no per-row data binding.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress.refactor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.AdapterDesignerCheckAllAddressBinding

class AllAddressRefactorViewHolder(viewBinding: AdapterDesignerCheckAllAddressBinding, private val checkAllClickListener: View.OnClickListener) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        viewBinding.tvTag.setOnClickListener(checkAllClickListener)
    }
}
