/*
 * Shows a horizontal strip of consult cards inside one row of an outer list. The constructor sets
 * up the inner RecyclerView with a lazily built adapter and a spacing decoration. bindConsults
 * refills the shared consults list, which both the adapter and the decoration read. Each card
 * stores its service_type on its root view and sends taps to the single click listener passed in,
 * so that listener can tell the cards apart by the tag.
 */
package com.lorroro.m.ui.decoration.tab2.company.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyConsultInfo
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.ViewBindingProvider
import com.lorroro.m.databinding.ItemDecorationCompanyConsultBinding
import com.lorroro.m.databinding.ItemDecorationCompanyConsultItemBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ConsultViewHolder(private val vb: ItemDecorationCompanyConsultBinding, private val clickListener: View.OnClickListener) : RecyclerView.ViewHolder(vb.root) {
    /**
     * The same list instance is kept for the holder's whole life. It is cleared and refilled,
     * never replaced, because the decoration reads its size to find the last card.
     */
    private val consults = mutableListOf<DecorationCompanyConsultInfo>()
    private val adapter by lazy {
        MultiViewBindingAdapter(
            MultiTypeViewBindingProviderSet(ViewBindingProvider { viewGroup, _ ->
                ItemDecorationCompanyConsultItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            }),
            init = { item: DecorationCompanyConsultInfo, _ -> val vb = this
                (vb as? ItemDecorationCompanyConsultItemBinding)?.apply {
                    // three items fit across the screen width minus 60dp
                    val layoutParams = root.layoutParams
                    // For example, a 1080px screen at density 3 gives 60dp = 180px, so each card
                    // is (1080 - 180) / 3 = 300px wide. Integer division drops any remainder.
                    layoutParams.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(root.context, 60f)) / 3
                    root.layoutParams = layoutParams
                    // Every card shares one listener, so this tag is the only per-card data the
                    // listener can read from the tapped view.
                    root.setTag(R.id.tag_item, item.service_type)
                    root.setOnClickListener(clickListener)
                    BaseHhzImageLoader.loadImage(ivCover, item.consult_img)
                    tvDesc.text = item.consult_title
                }
            })
    }

    init {
        vb.rv.apply {
            // Turns off nested scrolling so this horizontal strip does not take part in the outer
            // list's nested scrolling.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@ConsultViewHolder.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                val itemSpacing = DisplayUtils.dipToPx(vb.root.context, 10f)
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every card except the last gets a 10dp gap on its right. With three cards,
                    // positions 0 and 1 get the gap and position 2 does not.
                    if (parent.getChildAdapterPosition(view) != consults.size - 1) {
                        outRect.right = itemSpacing
                    }
                }
            })
        }
    }

    fun bindConsults(info: List<DecorationCompanyConsultInfo>) {
        consults.clear()
        consults.addAll(info)
        // The adapter is handed the same list each time, already filled with the new data.
        adapter.setItems(consults)
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): ConsultViewHolder {
            // The layout is inflated with the parent but not attached to it, as RecyclerView
            // requires for item views.
            val binding = ItemDecorationCompanyConsultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConsultViewHolder(binding, clickListener)
        }
    }
}
