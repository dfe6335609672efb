/*
 * Binds a recommendation card made of a title, a horizontal list of recommended designers and a
 * consult button. When the list is non-empty, the button shows only if the user has
 * user_permission_show_call_button. A click on it logs the designers' uids with the item position
 * and posts the whole list under the event-bus key designer_notify_to_im_send_decoration. A null
 * or empty list hides both the list and the button. View reporting is registered on every bind
 * with non-null info.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.RecommendDesignerEntity
import com.lorroro.account.api.hasPermission
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemDesignerListRecommendItemLayoutBinding
import com.lorroro.m.ui.decoration.tab2.DesignerRecommendAdapter
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

class DesignerListRecommendItemViewHolder(
    val binding: ItemDesignerListRecommendItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(info: ContentInfo?) {
        if (info == null) return
        AnalysisReporter.reportViewClick(info.statSign, binding.root)
        binding.tvTitle.text = info.title
        if ( !info.recommend_designer_list.isNullOrEmpty()) {
            binding.rvRecommendDesignerList.show()
            if(hasPermission("user_permission_show_call_button")){
                binding.tvConsultation.show()
            }else{
                binding.tvConsultation.hide()
            }
            binding.tvConsultation.setOnClickListener {
                // comma-separated uids of all recommended designers
                var uids = ""
                // The last uid gets no trailing comma, so uids 1, 2 and 3 build the string 1,2,3.
                info.recommend_designer_list.forEachIndexed { index, item ->
                    val encodeUid = if (index == info.recommend_designer_list.size -1) {
                        item.uid
                    } else {
                        "${item.uid},"
                    }
                    uids = "$uids$encodeUid"
                }
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .logButtonClickEventObjectPos("hhchat_click_normal", uids,info.position, "tab2_designer_tab")
                HHZEventBus.observeKey("designer_notify_to_im_send_decoration")
                    .post(info.recommend_designer_list)
            }
            binding.rvRecommendDesignerList.apply {
                layoutManager = LinearLayoutManager(binding.root.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                // A new adapter and layout manager are created on each bind, so the list reflects
                // the current info.
                adapter = DesignerRecommendAdapter(info.recommend_designer_list)
                // Decorations stay on a recycled RecyclerView, and RecyclerView sums the offsets
                // of all decorations, so without this check the spacing would grow with each bind.
                if (itemDecorationCount == 0) {
                    addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(
                            outRect: Rect,
                            view: View,
                            parent: RecyclerView,
                            state: RecyclerView.State
                        ) {
                            val pos = parent.getChildAdapterPosition(view)
                            // The first item gets 12dp on the left and every item gets 12dp on the
                            // right, so items sit 12dp apart and both ends are padded.
                            if ( pos == 0) {
                                outRect.left = DisplayUtils.dipToPxSystem(12f)
                            }
                            outRect.right = DisplayUtils.dipToPxSystem(12f)
                        }
                    })
                }
            }
        } else {
            // The title is still set, and the consult button is hidden.
            binding.rvRecommendDesignerList.hide()
            binding.tvConsultation.hide()
        }
    }
}
