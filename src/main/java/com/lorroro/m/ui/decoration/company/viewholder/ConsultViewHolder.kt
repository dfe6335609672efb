/*
 * Shows a horizontal strip of consult entries inside one row of an outer list. The constructor
 * sets up the inner RecyclerView with a lazily built MultiViewBindingAdapter, whose rows come from
 * ConsultItemFactory, and adds a spacing decoration. bindItems copies the given list into the
 * holder's own items and passes that list to the adapter. The decoration reads items to find the
 * last entry, so items must match the adapter's data. Each entry is sized to a third of the usable
 * width, tagged with its service_type and wired to the shared clickListener.
 */
package com.lorroro.m.ui.decoration.company.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationCompanyConsultInfo
import com.lorroro.adapter.AdapterConfig
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.lib.utils.ScreenUtils
import com.lorroro.m.base.BindingCreator
import com.lorroro.m.databinding.ItemDecorationCompanyConsultBinding
import com.lorroro.m.databinding.ItemDecorationCompanyConsultItemBinding
import com.lorroro.piclooker.imageloader.ImageLoader

class ConsultViewHolder(vb: ItemDecorationCompanyConsultBinding, private val clickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(vb.root) {

    private val binding = vb

    private val items = arrayListOf<DecorationCompanyConsultInfo>()

    private val adapterLazy = lazy {
        MultiViewBindingAdapter<DecorationCompanyConsultInfo>(
            AdapterConfig(BindingCreator(ConsultItemFactory)),
            { viewBinding, info, pos ->
                run {
                    if (viewBinding is ItemDecorationCompanyConsultItemBinding) {
                        viewBinding.root.run {
                            val layoutParams = layoutParams
                            // Example: on a 1080px screen at density 3, 60dp is 180px, so each
                            // item is (1080 - 180) / 3 = 300px; integer division drops any
                            // remainder.
                            layoutParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(context, 60f)) / 3
                            setLayoutParams(layoutParams)
                        }
                        // The tag is set on the root, which is also the view clickListener
                        // receives.
                        viewBinding.root.setTag(2131364573, info.service_type)
                        viewBinding.root.setOnClickListener(clickListener)
                        ImageLoader.load(viewBinding.ivConsult, info.consult_img)
                        viewBinding.tvDesc.text = info.consult_title
                    }
                }
            }
        )
    }

    init {
        vb.rvConsult.run {
            //咨询部分列表
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@ConsultViewHolder.getAdapter()
            //针对上述补充的分割线
            addItemDecoration(ConsultSpacingDecoration(vb, this@ConsultViewHolder))
        }
    }

    fun bindItems(info: List<DecorationCompanyConsultInfo>) {
        // Copying into the holder's own list keeps the size the decoration reads in step with the
        // data given to the adapter.
        items.clear()
        items.addAll(info)
        getAdapter().setData(items)
    }

    private fun getAdapter():MultiViewBindingAdapter<DecorationCompanyConsultInfo>{
        return adapterLazy.value
    }

    private class ConsultSpacingDecoration(private val binding: ItemDecorationCompanyConsultBinding,private val holder:ConsultViewHolder) :
        RecyclerView.ItemDecoration() {

        /**
         * Computed once from the row's context when the decoration is built.
         */
        private val spacing = ScreenUtils.dp2px(binding.root.context, 10f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every child except the last gets a 10dp right gap: with three items, positions 0 and
            // 1 get the gap and position 2 does not.
            if (parent.getChildAdapterPosition(view) != holder.items.size - 1) {
                outRect.right = spacing
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, clickListener: View.OnClickListener): ConsultViewHolder {
            val binding = ItemDecorationCompanyConsultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ConsultViewHolder(binding, clickListener)
       }
    }
}
