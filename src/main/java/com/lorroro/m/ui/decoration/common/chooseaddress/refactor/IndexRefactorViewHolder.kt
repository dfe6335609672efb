/*
 * Holds the sticky index header view, whose tvIndex text the adapter sets to a city's alp.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress.refactor

import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ItemDesignerAreaIndexBinding

class IndexRefactorViewHolder(val viewBinding: ItemDesignerAreaIndexBinding) : RecyclerView.ViewHolder(viewBinding.root)
