/*
 * Shows a titled row of service-flow steps, each with an icon and a name, plus a "more" control
 * that opens a link. newInstance packs the flow entity and title into the arguments. onCreate
 * copies the see-all link and the step list into fields. onViewCreated then inflates one item view
 * per step into flowLayout. Each item is one fifth of the usable width, and only the last item
 * hides its arrow.
 */
package com.lorroro.m.ui.decoration.tab2.company.home.serviceflow

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FramentDecoServiceFlowBinding
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.ui.decoration.model.entity.DecorationServiceFlowListEntity
import com.lorroro.m.ui.decoration.model.entity.ServiceFlowDetailEntity
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DecoServiceFlowFragment: BaseFragment<FramentDecoServiceFlowBinding>() {

    companion object {
        const val SERVICE_FLOW_LIST = "service_flow_list"
        const val TITLE = "title"

        /**
         * Both values may be null; a null entity leaves the fragment with no steps and no see-all
         * link.
         */
        fun newInstance(
            serviceFlowListEntity: DecorationServiceFlowListEntity?,
            title: String?
        ): DecoServiceFlowFragment {
            return DecoServiceFlowFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(SERVICE_FLOW_LIST, serviceFlowListEntity)
                    putString(TITLE, title)
                }
            }
        }
    }

    private var serviceFlowList = mutableListOf<ServiceFlowDetailEntity>()
    private var seeAllLink: String? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serviceFlowListEntity: DecorationServiceFlowListEntity? = arguments?.run { getParcelable(SERVICE_FLOW_LIST) }
        title = arguments?.getString(TITLE)
        serviceFlowListEntity?.run {
            seeAllLink = this.serviceInfoLink
            // The field list is replaced only when the entity carries a non-null list; otherwise
            // it stays empty and no items are added.
            this.serviceFlowList?.let {
                this@DecoServiceFlowFragment.serviceFlowList.clear()
                this@DecoServiceFlowFragment.serviceFlowList.addAll(it)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cardTitle.setText(title)
        // Integer pixel width per item; for example, on a 1080 px wide screen where 40 dp is 120
        // px, (1080 - 120) / 5 gives 192 px.
        val childWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(40f)) / 5
        "onViewCreated:childWidth = $childWidth ".run {  }
        // Each step becomes one item view, added to flowLayout in list order.
        serviceFlowList.forEachIndexed { index, serviceFlowDetailEntity ->
            val childView =
                layoutInflater.inflate(
                    R.layout.item_decoration_company_service_flow,
                    viewBinding.flowLayout,
                    false
                )
            val tvText = childView.findViewById<TextView>(R.id.tv_title)
            val rightIcon = childView.findViewById<ImageView>(R.id.right_icon)
            val ivIcon = childView.findViewById<HhzImageView>(R.id.iv_icon)
            // The arrow links each step to the next, so only the final step goes without it.
            if (index == serviceFlowList.lastIndex) {
                rightIcon.visibility = View.GONE
            } else {
                rightIcon.visibility = View.VISIBLE
            }
            tvText.text = serviceFlowDetailEntity.name
            // Inflating with flowLayout as the parent but not attaching it gives the child layout
            // params from that parent, which are then sized here before addView.
            childView.layoutParams.width = childWidth
            childView.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            BaseHhzImageLoader.loadImage(ivIcon, serviceFlowDetailEntity.icon)
            viewBinding.flowLayout.addView(childView)
            // Set inside the loop, so tvMore gets a click handler only when there is at least one
            // step; each pass replaces the same handler.
            viewBinding.tvMore.setOnClickListener{
                DeepLinkRouter.routeLink(seeAllLink,requireContext(),0)
            }
        }
    }
}
