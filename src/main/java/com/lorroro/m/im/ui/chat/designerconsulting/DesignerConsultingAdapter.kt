/*
 * Binds paged designer-consult entries into list rows showing nickname, avatar, decInfo text and
 * feedback word. The diff callback lets paging match rows by user uid and rebind a row only when a
 * displayed field changes. Rows whose feedback state is 9 show a feedback button, and tapping one
 * opens the consult detail for that uid and logs the click.
 */
package com.lorroro.m.im.ui.chat.designerconsulting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.databinding.ItemDesignerConsultingBinding
import com.lorroro.m.im.bean.DesignerConsultEntity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show

class DesignerConsultingAdapter : PagingDataAdapter<DesignerConsultEntity.DesignerConsult, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Shared by every adapter instance and passed to the PagingDataAdapter constructor.
         * Identity is the user uid, so two entries whose userInfo or uid is null count as the same
         * item.
         */
        @JvmStatic
        val diffCallback = object : DiffUtil.ItemCallback<DesignerConsultEntity.DesignerConsult>() {

            override fun areItemsTheSame(oldItem: DesignerConsultEntity.DesignerConsult, newItem: DesignerConsultEntity.DesignerConsult): Boolean = oldItem.userInfo?.uid == newItem.userInfo?.uid
            // Content is compared by the fields the row shows, so a change to nick, avatar, decInfo
            // or feedback for the same uid rebinds the row.
            override fun areContentsTheSame(oldItem: DesignerConsultEntity.DesignerConsult, newItem: DesignerConsultEntity.DesignerConsult): Boolean = oldItem.userInfo?.uid == newItem.userInfo?.uid &&
                    oldItem.userInfo?.nick == newItem.userInfo?.nick &&
                    oldItem.userInfo?.avatar == newItem.userInfo?.avatar &&
                    oldItem.decInfo == newItem.decInfo &&
                    oldItem.feedBackInfo?.feedbackWord == newItem.feedBackInfo?.feedbackWord &&
                    oldItem.feedBackInfo?.is_feedback == newItem.feedBackInfo?.is_feedback
        }

        private fun onFeedbackClick(designerConsult: DesignerConsultEntity.DesignerConsult, view: View) {
            // The uid is passed as it is, even when userInfo is null. The click is logged after
            // navigation is requested.
            RouteNavigator.openDesignerConsultDetail(designerConsult.userInfo?.uid)
            ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickInfoPage("link", "report", "im_feedback")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a placeholder. In that case the let block is skipped and the
        // row keeps whatever it showed before.
        val item = getItem(position)
        if (holder is ViewHolder) {
            holder.binding.apply {
                // Every displayed field is assigned on each bind, so a recycled row never keeps
                // text or an image from its previous item.
                item?.let { designerConsult ->
                    nickName.text = designerConsult.userInfo?.nick
                    houseMessage.text = designerConsult.decInfo
                    state.text = designerConsult.feedBackInfo?.feedbackWord
                    BaseHhzImageLoader.loadImage(icon, designerConsult.userInfo?.avatar)
                    // only items with feedback state 9 show the feedback button and are clickable
                    if (designerConsult.feedBackInfo?.is_feedback == 9) {
                        feedback.show()
                        root.setOnClickListener { onFeedbackClick(designerConsult, it) }
                    } else {
                        feedback.hide()
                        // Holders are recycled, so the button visibility and listener must be
                        // reset here. Otherwise a row reused for a non-feedback item would still
                        // open the old item's detail when tapped.
                        root.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Inflated against the parent but not attached, so the row gets the parent's layout params
     * while RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ViewHolder(ItemDesignerConsultingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

}
