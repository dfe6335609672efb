/*
 * Shows one user linked to a shared task, with an avatar, a name and a remove action. The avatar
 * and the name share the user listener, and the remove text has its own listener. bind puts the
 * same HZUserInfo under tag_item on all three views, so either listener can read the user from
 * whichever view was tapped.
 */
package com.lorroro.m.decorationTask.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationUserBinding
import com.lorroro.mobile.utils.UserInfoViewUtils

class ShareDecorationTaskViewHolder(val viewBinding: ItemDecorationUserBinding,
                                    userClickListener: View.OnClickListener,
                                    removeRelativeClickListener: View.OnClickListener)
    : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        viewBinding.ivAvatar.setOnClickListener(userClickListener)
        viewBinding.tvUserName.setOnClickListener(userClickListener)
        viewBinding.tvRemoveRelative.setOnClickListener(removeRelativeClickListener)
    }

    fun bind(userInfo: HZUserInfo) {
        viewBinding.tvRemoveRelative.setTag(R.id.tag_item, userInfo)
        viewBinding.ivAvatar.setTag(R.id.tag_item, userInfo)
        viewBinding.tvUserName.setTag(R.id.tag_item, userInfo)
        // Fills both the avatar image and the name text from userInfo through this helper.
        UserInfoViewUtils.setUserInfo(viewBinding.ivAvatar, viewBinding.tvUserName, userInfo)
    }

    companion object Factory {
        fun create(parent: ViewGroup, userClickListener: View.OnClickListener, removeRelativeClickListener: View.OnClickListener): ShareDecorationTaskViewHolder {
            val binding = ItemDecorationUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShareDecorationTaskViewHolder(binding, userClickListener, removeRelativeClickListener)
        }
    }

}
