/*
 * Shows the "more brands" end item of a RecyclerView list and forwards its clicks to a listener
 * supplied by the adapter. The companion create inflates the layout and calls the constructor,
 * whose init block sets 15 dp side margins and attaches the click listener once. The adapter then
 * calls showMoreLabel to set the item's text.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemHorizontalBrandEndBinding

class GoodsBrandMoreBottomHolder(
    viewBinding: ItemHorizontalBrandEndBinding,
    listener: View.OnClickListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Converts 1 dp to pixels on first use, because itemView's context is needed for the
     * conversion.
     */
    private val oneDpLazy = lazy { DisplayUtils.dipToPx(itemView.context, 1f) }

    private val oneDp: Int by oneDpLazy

    val binding = viewBinding

    init {
        val layoutParams = itemView.layoutParams
        // Margins are applied only when the inflated root already has RecyclerView layout params.
        // Otherwise they are skipped without error.
        if (layoutParams is RecyclerView.LayoutParams) {
            // Sets 15 dp of margin on the left and right only. For example, if 1 dp converts to 3
            // px, each side gets 45 px.
            layoutParams.setMargins(oneDp * 15, 0, oneDp * 15, 0)
        }
        // A null listener is allowed and simply leaves the item without a click handler.
        itemView.setOnClickListener(listener)
    }

    fun showMoreLabel() {
        binding.contentText.text = "更多品牌"
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): GoodsBrandMoreBottomHolder {
            // Inflates with attachToParent set to false, so the RecyclerView can add the view
            // itself while the parent still supplies the layout params.
            val binding: ItemHorizontalBrandEndBinding = ItemHorizontalBrandEndBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GoodsBrandMoreBottomHolder(binding, listener)
        }
    }
}
