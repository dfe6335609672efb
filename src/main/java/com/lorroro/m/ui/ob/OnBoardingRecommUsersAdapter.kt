package com.lorroro.m.ui.ob

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.formatCount
import com.lorroro.m.databinding.ItemObRecommUsersBinding
import com.lorroro.m.databinding.ItemUserTagsBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * The onboarding's recommended users, one checkable row each. The check box (or a tap on the row)
 * writes the user's isChecked, which the host reads when it follows the checked ones.
 */
class OnBoardingRecommUsersAdapter(
    val list: List<HZUserInfo>,
) : RecyclerView.Adapter<OnBoardingRecommUsersAdapter.UserViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(ItemObRecommUsersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bindUser(list[position])
    }

    inner class UserViewHolder(val viewBinding: ItemObRecommUsersBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bindUser(user: HZUserInfo) {
            viewBinding.apply {
                BaseHhzImageLoader.loadImage(avatarImage, user.avatar)
                // The identity mark shows only for users who have one.
                signImage.visibility = if (user.auth_icon.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!user.auth_icon.isNullOrEmpty()) {
                    BaseHhzImageLoader.loadImage(signImage, user.auth_icon)
                }
                nameText.text = user.nick
                // Rows are recycled, so the previous user's tags go before the new ones come.
                tagsLayout.removeAllViews()
                user.labels?.forEachIndexed { index, tagStr ->
                    val tagBinding = ItemUserTagsBinding.inflate(LayoutInflater.from(root.context), tagsLayout, false)
                    tagBinding.tvTag.text = tagStr
                    tagBinding.tvTag.isSelected = index == 0
                    val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        setMargins(0, 0, DisplayUtils.dipToPxSystem(4f), 0)
                    }
                    tagsLayout.addView(tagBinding.root, params)
                }
                beLikedText.text = Html.fromHtml("被 <font color='#36B3B5'>${formatCount(user.be_like_num)}</font> 住友喜爱")
                // The listener goes before the state is set, so a recycled row does not write the
                // new state into the user it showed before.
                userCheckBox.setOnCheckedChangeListener(null)
                userCheckBox.isChecked = user.isChecked
                userCheckBox.setOnCheckedChangeListener { _, isChecked -> user.isChecked = isChecked }
                root.setOnClickListener { userCheckBox.toggle() }
            }
        }
    }
}
