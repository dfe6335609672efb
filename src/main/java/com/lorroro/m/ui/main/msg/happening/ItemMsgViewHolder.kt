/*
 * Binds one happening message row: the acting user's avatar and name, a title-and-time line with
 * emojis rendered, an optional source label, and a type-specific right-hand section. Taps on the
 * avatar or name open that user's profile with the caller's analysis info, and a tap on the rest
 * of the row opens the resource's link. Each bind reports the view first, then sets fresh
 * listeners, so a recycled holder never keeps an old row's targets.
 */
package com.lorroro.m.ui.main.msg.happening

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.bindMessageItem
import app.message.buildTitleText
import com.entity.FromAnalysisInfo
import com.entity.ThingsAround
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserInfo
import com.lorroro.emoji.loader.EmojiLoader
import com.lorroro.m.databinding.ItemHappeningBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

/**
 * The default binding inflates without attaching to the parent, because RecyclerView attaches the
 * item view itself.
 */
class ItemMsgViewHolder(
  parent: ViewGroup, val binding: ItemHappeningBinding = ItemHappeningBinding.inflate(
    LayoutInflater.from(parent.context), parent, false
  )
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * The binding parameter shadows the holder's binding property, so every view set here belongs to
   * the passed binding.
   */
  fun bind(
    binding: ItemHappeningBinding,
    things: ThingsAround,
    fromAnalysisInfo: FromAnalysisInfo,
    model: UserOperationViewModel? = null
  ) {
    // 上报
    AnalysisReporter.reportViewClick(things.statSign, binding.root)

    val userTimeText = buildTitleText(things.info.resource_info.title, things.info.resource_info.created_at)

    val listener = View.OnClickListener {
      openUserProfile(things, fromAnalysisInfo, it)
    }
    binding.userIcon.setImageUrl(things.info.operation_user_info.avatar)
    binding.userIcon.setOnClickListener(listener)
    binding.userNameText.setUser(things.info.operation_user_info, false)
    binding.userNameText.setOnClickListener(listener)

    binding.userTimeText.setDraweeSpanStringBuilder(
      EmojiLoader.applyEmojis(
        binding.userTimeText.context, userTimeText
      )
    )

    // Null and empty sources both hide the label, and show() is needed because a recycled row may
    // have been hidden before.
    if (things.info.resource_info.source.isNullOrEmpty()) {
      binding.actionFromText.hide()
    } else {
      binding.actionFromText.show()
      binding.actionFromText.text = things.info.resource_info.source
    }

    bindMessageItem(binding.rightTypeBinding, things, model)

    binding.root.setOnClickListener {
      openResourceLink(things, it)
    }
  }

  private fun openUserProfile(around: ThingsAround, info: FromAnalysisInfo, view: View) {
    VdsAgent.lambdaOnClick(view)
    // The profile route gets the fixed tag "happening" and the caller's analysis info.
    RouteNavigator.openUserCenterWithParams(
      around.info.operation_user_info.uid,
      "happening",
      null,
      null,
      info
    )
  }

  private fun openResourceLink(around: ThingsAround, view: View) {
    VdsAgent.lambdaOnClick(view)
    // Unlike the profile route, the link gets a new FromAnalysisInfo and an empty string.
    LinkRouter.openLink(view.context, around.info.resource_info.link_url, "", FromAnalysisInfo(), currentUserInfo())
  }
}
