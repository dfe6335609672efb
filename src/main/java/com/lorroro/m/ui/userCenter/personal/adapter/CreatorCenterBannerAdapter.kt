/*
 * Renders creator-center task items as rows of a text banner widget. createItemView inflates an
 * empty row, and bindItemView fills it for position i from the base class's dataList. Binding
 * passes the item's statSign and root view to AnalysisReporter, sets the title, and draws a
 * rounded badge whose color and label depend on the task's cycle. A click on any row opens the
 * same full-screen creator-task web page, whichever task it shows.
 */
package com.lorroro.m.ui.userCenter.personal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.Tab5CreatorCenterTaskItem
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemTab5CreatorCenterBannerLayoutBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.dpToPxFloat
import com.noober.background.drawable.DrawableCreator
import analysis.AnalysisReporter

class CreatorCenterBannerAdapter(context: Context) : BaseAdapter<Tab5CreatorCenterTaskItem>(context) {

    override fun createItemView(parent: ViewGroup): View {
        // attachToRoot is false, so the base adapter or banner widget decides when the row is
        // attached to parent.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_tab5_creator_center_banner_layout,
                parent,false)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItemView(convertView: View, i: Int) {
        // bind() expects convertView to be the row inflated by createItemView; a view from another
        // layout would not match the binding.
        val binding = ItemTab5CreatorCenterBannerLayoutBinding.bind(convertView)
        AnalysisReporter.reportViewClick(dataList[i].statSign, binding.root)
        binding.tvContent.text=dataList[i].task_title

        // The builder gets its 3dp corner radius here. The fill color is set in one of the
        // branches below, and the builder is built only afterwards.
        val drawable = DrawableCreator.Builder().setCornersRadius(3.dpToPxFloat())
        // cycle is compared as a string. "4" gives a yellow time-limited badge; any other value,
        // including null, gives a grey daily badge.
        if (dataList[i].cycle== "4") {
            drawable.setSolidColor(Color.parseColor("#fec34e"))
            binding.tvLimitTime.text= "限时"
        } else {
            drawable.setSolidColor(Color.parseColor("#cccccc"))
            binding.tvLimitTime.text="日常"
        }
        binding.tvLimitTime.background= drawable.build()

        // The listener is set again on every bind, so a reused convertView never keeps an older
        // row's listener.
        binding.root.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            RouteNavigator.toFullScreenWeb("normal_user_tab5", AppConstants.getCreatorTaskUrl(), null, 0)
        }
    }
}
