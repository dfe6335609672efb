/*
 * Binds a related-user search row, showing the avatar, the name and a follower line, then reports
 * the view for analytics and sends taps to the listener's onAssociationClick. bind stores the
 * SearchContentInfo in itemView.tag, which the init click listener casts back, so bind must run
 * before any tap. How the avatar and name are drawn depends on user_search.type.
 */
package com.lorroro.m.ui.search.viewHolder

import com.lorroro.lib.utils.formatCount
import android.util.Pair
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.ui.search.adapter.SearchMatchAdapter
import com.lorroro.m.ui.search.entity.SearchContentInfo
import com.lorroro.m.widget.AvatarWithIconView
import com.lorroro.m.widget.UserNameTextView

import analysis.AnalysisReporter

class SearchRelaUserViewHolder(itemView: View, onClickListener: SearchMatchAdapter.OnItemClickListener) : RecyclerView.ViewHolder(itemView) {
    var avatarView: AvatarWithIconView = itemView.findViewById(R.id.iv_icon)
    var nameView: UserNameTextView = itemView.findViewById(R.id.tv_title)
    var addressView: TextView = itemView.findViewById(R.id.tv_address)
    var splitView: View = itemView.findViewById(R.id.viewSplit)
    var shadowView: View = itemView.findViewById(R.id.viewShadow)

    private fun dispatchClick(listener: SearchMatchAdapter.OnItemClickListener, view: View) {
        val info = view.tag as SearchContentInfo
        listener.onAssociationClick(info)
    }

    fun bind(searchContentInfo: SearchContentInfo, keyword: String?) {
        val user_search = searchContentInfo.user_search
        itemView.tag = searchContentInfo
        if (user_search == null) return
        val cw: Int
        val ch: Int
        // An optional target size is stored on the avatar under tag_resize as a Pair of Ints, with
        // width first and height second. For example, Pair(120, 80) gives cw=120 and ch=80, and
        // with no Pair both are 0.
        if (avatarView.getTag(R.id.tag_resize) != null && avatarView.getTag(R.id.tag_resize) is Pair<*, *>) {
            val specialScale = avatarView.getTag(R.id.tag_resize) as Pair<*, *>
            cw = specialScale.first as Int
            ch = specialScale.second as Int
        } else {
            ch = 0
            cw = 0
        }
        // mediumType is tested first, so a user flagged by isUncertifiedDesigner takes that branch
        // whatever its type.
        val mediumType = "3" == user_search.type || "5" == user_search.type || HZUserInfo.isUncertifiedDesigner(user_search)
        val specialType = "1" == user_search.type || "2" == user_search.type || "11" == user_search.type
        if (mediumType) {
            /*类型3、5或无认证设计师*/
            avatarView.setUser(user_search, user_search.avater, cw, ch)
            nameView.showVAuth(false)
            nameView.setUser(user_search,true)
        } else if (specialType) {
            /*特殊标签处理*/
            avatarView.setUser(user_search, user_search.avater, cw, ch)
            // This sets only the nick text, without calling setUser.
            nameView.setText(user_search.nick)
        } else {
            // Any other type gets the avatar from its URL alone, without the user being passed to
            // the avatar view.
            avatarView.setAvatar(user_search.avater, cw, ch)
            nameView.setUser(user_search,true)
        }


        // Visibility is set on both paths because a recycled row may still be hidden from an
        // earlier type-5 bind.
        if ("5" == user_search.type) {//隐藏粉丝数
            addressView.visibility = View.GONE
        } else {
            addressView.visibility = View.VISIBLE
            addressView.text = String.format(
                    addressView.resources.getString(R.string.search_focus_fans),
                    formatCount(user_search.fans)
            )
        }
        // This is reached only when user_search is non-null, because of the early return.
        AnalysisReporter.reportViewClick(searchContentInfo.statSign, itemView)
    }

    init {
        itemView.setOnClickListener {
            dispatchClick(onClickListener, it)

        }
    }
}
