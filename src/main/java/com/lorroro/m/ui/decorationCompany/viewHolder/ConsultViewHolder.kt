/*
 * Shows a horizontal row of consult entries inside one outer list item. Data enters through
 * setData2, which refills consultInfos and hands it to the lazily built adapter. The adapter's
 * bind step sizes each cell, loads its image and title, and routes taps to the shared click
 * listener. The spacing decoration added in init reads consultInfos to find the last cell, so that
 * list must hold what the adapter shows.
 */
package com.lorroro.m.ui.decorationCompany.viewHolder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.entity.DecorationCompanyConsultInfo
import com.lorroro.adapter.AdapterConfig
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.ItemInflater
import com.lorroro.m.databinding.ItemDecorationCompanyConsultBinding
import com.lorroro.m.databinding.ItemDecorationCompanyConsultItemBinding
import com.lorroro.piclooker.imageloader.ImageLoader

class ConsultViewHolder(private val binding: ItemDecorationCompanyConsultBinding, private val clickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(binding.root) {
    private val consultInfos = arrayListOf<DecorationCompanyConsultInfo>()

    /**
     * This is declared above init because init reads adapter, which resolves through this
     * delegate, so the delegate's backing field must already be set when init runs.
     */
    private val adapterLazy by lazy {
        MultiViewBindingAdapter<DecorationCompanyConsultInfo>(
            AdapterConfig(
                ItemInflater(ConsultItemInflater::inflate)
            ),
            onBind = { viewBinding: ViewBinding, item: DecorationCompanyConsultInfo, _: Int ->
                val itemBinding = viewBinding as? ItemDecorationCompanyConsultItemBinding

                itemBinding?.run {
                    // three items fit across the screen, minus the side margins
                    root.layoutParams = root.layoutParams.apply {
                        // Example: with a 1080 px screen and 60 dp converting to 180 px, each cell
                        // is (1080 - 180) / 3 = 300 px wide.
                        width = (DisplayUtils.getScreenWidth() - DisplayUtils.dip2px(
                            root.context,
                            60f
                        )) / 3
                    }

                    // The tag carries the service type so the one click listener shared by every
                    // cell can tell which cell was tapped.
                    root.setTag(R.id.tag, item.service_type)
                    root.setOnClickListener(clickListener)
                    ImageLoader.loadImage(recycle, item.consult_img)
                    tvDesc.text = item.consult_title
                }
            }
        )
    }

    init {
        binding.run {
            recycle.isNestedScrollingEnabled = false
            recycle.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recycle.adapter = adapter
            recycle.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val space = DisplayUtils.dip2px(binding.root.context, 10f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Example: with four items, positions 0 to 2 get a 10 dp right offset and
                    // position 3 gets none.
                    val itemPosition = parent.getChildAdapterPosition(view)
                    // spacing after every item except the last one
                    if (itemPosition != consultInfos.size - 1) {
                        outRect.right = space
                    }
                }
            })
        }
    }

    fun setData2(info: List<DecorationCompanyConsultInfo>) {
        // Copy into consultInfos before setData so the decoration's last-item check sees the new
        // size.
        consultInfos.clear()
        consultInfos.addAll(info)
        adapter.setData(consultInfos)
    }

    private val adapter: MultiViewBindingAdapter<DecorationCompanyConsultInfo>
        get() = adapterLazy

    companion object {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): ConsultViewHolder {
            val binding = ItemDecorationCompanyConsultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConsultViewHolder(binding, clickListener)
        }
    }
}
