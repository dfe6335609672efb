/*
 * Binds one happening row. It sets the title with its time, an avatar and a name that both open
 * the acting user's profile, an optional source label, a follow button and a row tap that opens
 * the resource link. The follow button gets a click handler only when a view model is passed.
 * Following goes straight through the view model, while unfollowing first asks for confirmation in
 * a bottom dialog, and both carry the item's statSign in their analysis info.
 */
package com.lorroro.m.ui.main.msg.happening

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import app.message.buildTitleText
import com.entity.FromAnalysisInfo
import com.entity.ThingsAround
import com.lorroro.account.api.currentUserInfo
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.m.databinding.DialogFonfirmTitleBinding
import com.lorroro.m.databinding.ItemHappeningBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.utils.hide
import com.utils.show

class ItemFollowUserViewHolder(
        parent: ViewGroup,
        val binding: ItemHappeningBinding = ItemHappeningBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root){

    fun bind(things: ThingsAround, fromAnalysisInfo: FromAnalysisInfo, viewModel: UserOperationViewModel? = null) {
        // This runs on every bind, including when a holder is reused for another item.
        AnalysisReporter.reportViewClick(things.statSign, binding.root)
        val construct = buildTitleText(things.info.resource_info.title, things.info.resource_info.created_at)

        val avatarListener = View.OnClickListener {
            RouteNavigator.openUserCenterWithParams(things.info.operation_user_info.uid, "happening", null, null, fromAnalysisInfo)
        }

        binding.userTimeText.setText(construct)
        binding.userIcon.setImageUrl(things.info.operation_user_info.avatar)
        binding.userIcon.setOnClickListener(avatarListener)

        binding.userNameText.setUser(things.info.operation_user_info, false)
        binding.userNameText.setOnClickListener(avatarListener)

        // A null or empty source hides the label. The show branch is needed because a reused
        // holder may still have the label hidden from an earlier item.
        if (things.info.resource_info.source.isNullOrEmpty()) {
            binding.actionFromText.hide()
        } else {
            binding.actionFromText.show()
            binding.actionFromText.text = things.info.resource_info.source
        }

        // The button is shown on every bind, and FollowUtils sets its followed or not-followed
        // look from the user info.
        val attentionView = binding.rightTypeBinding.attention
        attentionView.show()
        FollowUtils.bindAttentionViewWithMode(attentionView, things.info.operation_user_info)
        // With no view model, no listener is set here, so a reused holder keeps any listener that
        // an earlier bind attached.
        if (viewModel != null) {
            attentionView.setOnClickListener {
                val fromAna = FromAnalysisInfo()
                fromAna.statSign = things.statSign
                // The follow state is read when the button is tapped, not when the row is bound.
                if (FollowUtils.isFollowing(things.info.operation_user_info)) {
                    fromAna.act_from = "comment_at_follow_click"

                    val dialogBinding = DialogFonfirmTitleBinding.inflate(LayoutInflater.from(it.context))
                    val dialog = DialogUtil.showBottomDialog(it.context, dialogBinding.root)
                    // tvOne confirms the unfollow and tvTwo only closes the dialog. Both close the
                    // dialog first.
                    dialogBinding.tvOne.setOnClickListener { btn ->
                        dialog.cancel()
                        val uid = things.info.operation_user_info.uid
                        viewModel.unFollowPhotoUser(uid, fromAna)
                    }
                    dialogBinding.tvTwo.setOnClickListener {
                        dialog.cancel()
                    }
                    dialog.show()
                } else {
                    // Following happens at once, without a dialog, and the click is also reported
                    // with the act_from tag and the uid.
                    fromAna.act_from = "Msg-about&follow"
                    viewModel.followPhotoUser(things.info.operation_user_info.uid, fromAna)
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                            .reportCommentAtFollowClick(fromAna.act_from, things.info.operation_user_info.uid)
                }
            }
        }
        // A tap on any part of the row that has no listener of its own opens the resource's
        // link_url, with a fresh analysis info and the current user.
        binding.root.setOnClickListener {
            LinkRouter.openLink(it.context,
                    things.info.resource_info.link_url, "", FromAnalysisInfo(), currentUserInfo())

        }
    }

}
