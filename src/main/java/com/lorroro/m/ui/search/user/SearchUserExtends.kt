/*
 * Builds the two lambdas a search-user list needs: one inflates the row layout and one fills a row
 * from a SearchUserInfo. The bind lambda picks how the name, avatar, title and info lines are
 * shown from the user_info.type string. It highlights the search keyword in the nickname when it
 * occurs, and wires follow and row clicks to an OnClickUserListener. Rows whose title comes from
 * an asynchronous area-name lookup store the bound item in titleText.tag, so a late callback only
 * writes into a row still showing that item.
 */
package com.lorroro.m.ui.search.user

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.HZUserInfo
import com.entity.SearchUserInfo
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.m.databinding.AdapterSearchUserBinding
import com.lorroro.m.ui.search.interf.OnClickUserListener
import com.lorroro.mobile.utils.FlowTagViews
import com.lorroro.mobile.utils.FollowUtils
import analysis.AnalysisReporter

@SuppressLint("SetTextI18n")
fun createBindUIFun(keyword: String, onClickUserListener: OnClickUserListener): (ViewBinding, SearchUserInfo, Int) -> Unit =
    { binding, item, position ->
        if (binding is AdapterSearchUserBinding) {
            // Marks which item this recycled row currently shows; the area-lookup callbacks below
            // compare against it by identity before writing.
            binding.titleText.tag = item
            when (item.user_info.type) {
                "6" -> {
                    // The match is case-sensitive; only then is a highlighted span built,
                    // otherwise the raw nick is shown.
                    if (item.user_info.nick.contains(keyword)) {
                        binding.nameText.setText(FlowTagViews.highlightMatches(
                            item.user_info.nick,
                            keyword,
                            binding.nameText.textView
                        ))
                    } else {
                        binding.nameText.setText(item.user_info.nick)
                    }
                    binding.iconView.setUser(item.user_info)
                    // Remark wins and service_area is the fallback; the title line is hidden when
                    // the chosen value is empty.
                    val title = if (!TextUtils.isEmpty(item.user_info.remark)) {
                        item.user_info.remark
                    } else {
                        item.user_info.service_area
                    }
                    binding.titleText.text = title
                    binding.titleText.visibility =
                        if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
                    binding.infoText.visibility = View.GONE
                }
                "0" -> {
                    val nick = item.user_info.nick
                    // Stays null when the keyword is absent, which selects the setUser overload
                    // without a span below.
                    var spannableString: SpannableStringBuilder? = null
                    if (nick.contains(keyword)) {
                        spannableString = FlowTagViews.highlightMatches(
                            nick,
                            keyword,
                            binding.nameText.textView
                        )
                    }
                    if (TextUtils.equals(item.user_info.type, "3")
                        || TextUtils.equals(item.user_info.type, "5")
                        || HZUserInfo.isUncertifiedDesigner(item.user_info)
                    ) {
                        binding.iconView.setShowUncertified(true)
                        binding.iconView.setUser(item.user_info)
                        binding.nameText.showVAuth(false)
                        if (spannableString == null) {
                            binding.nameText.setUser(item.user_info, false)
                        } else {
                            binding.nameText.setUser(item.user_info, false, spannableString)
                        }
                    } else {
                        binding.iconView.setAvatar(item.user_info.avatar)
                        if (spannableString == null) {
                            binding.nameText.setUser(item.user_info, false)
                        } else {
                            binding.nameText.setUser(item.user_info, false, spannableString)
                        }
                    }

                    // The identity check in the callback drops results meant for an item this row
                    // no longer shows.
                    HHZAreaKit.getProvinceAndCityNameByCode(
                        item.user_info.area_code,
                        true,
                        true
                    ) { province, city ->
                        if (binding.titleText.tag !== item) return@getProvinceAndCityNameByCode
                        // The fans count replaces the area only when not_show_fans_counter is
                        // exactly "0"; otherwise the text is province and city joined by a space.
                        val title = if (item.user_info.not_show_fans_counter != null
                            && item.user_info.not_show_fans_counter == "0"
                        ) {
                            "被关注数 " + item.user_info.fans
                        } else {
                            "$province $city"
                        }
                        binding.titleText.text = title
                        // Trimming hides a title that is only the joining space: empty province
                        // and city give " ", which trims to empty and sets GONE.
                        binding.titleText.visibility =
                            if (TextUtils.isEmpty(title.trim())) View.GONE else View.VISIBLE
                    }
                    binding.infoText.visibility = View.GONE
                }
                "1" -> {
                    val nick = item.user_info.nick
                    item.user_info.type = "1"
                    if (nick.contains(keyword)) {
                        binding.nameText.setText(FlowTagViews.highlightMatches(
                            nick,
                            keyword,
                            binding.nameText.textView
                        ))
                    } else {
                        binding.nameText.setText(item.user_info.nick)
                    }
                    binding.iconView.setUser(item.user_info)
                    // Type "1" shows remark as the title and profile as the info line, each hidden
                    // on its own when empty.
                    binding.titleText.text = item.user_info.remark
                    binding.infoText.text = item.user_info.profile

                    binding.titleText.visibility =
                        if (TextUtils.isEmpty(item.user_info.remark)) View.GONE else View.VISIBLE
                    binding.infoText.visibility =
                        if (TextUtils.isEmpty(item.user_info.profile)) View.GONE else View.VISIBLE
                }
                else -> {
                    // Any other type, including "2", takes this path: highlighted or plain nick,
                    // then an area-based title.
                    if (item.user_info.nick.contains(keyword)) {
                        binding.nameText.setText(FlowTagViews.highlightMatches(
                            item.user_info.nick,
                            keyword,
                            binding.nameText.textView
                        ))
                    } else {
                        binding.nameText.setText(item.user_info.nick)
                    }
                    binding.iconView.setUser(item.user_info)

                    HHZAreaKit.getProvinceAndCityNameByCode(
                        item.user_info.area_code,
                        true,
                        true
                    ) { province, city ->
                        if (binding.titleText.tag !== item) return@getProvinceAndCityNameByCode
                        // Remark takes priority over the looked-up area even though the lookup
                        // runs first.
                        val title = if (!TextUtils.isEmpty(item.user_info.remark)) {
                            item.user_info.remark
                        } else {
                            "$province $city"
                        }
                        binding.titleText.text = title
                        binding.titleText.visibility =
                            if (TextUtils.isEmpty(title?.trim())) View.GONE else View.VISIBLE
                    }
                    binding.infoText.visibility = View.GONE
                }
            }
            // Runs for every type once the row is filled; the attention view's click goes to
            // onUserClick, separate from the row click.
            FollowUtils.bindAttentionViewSimple(binding.attentionView, item.user_info)
            binding.attentionView.setOnClickListener { onClickUserListener.onUserClick(item) }
        }
        AnalysisReporter.reportViewClick(item.statSign ?: "", binding.getRoot())
        binding.getRoot().setOnClickListener {
            // Passes the position captured when this row was bound.
            onClickUserListener.onUserItemClick(item, position)
        }
    }

/**
 * viewType is ignored: every item type gets the same search-user row layout, inflated without
 * attaching to parent.
 */
fun createSearchUserBindingFun(): (ViewGroup, Int) -> ViewBinding = { parent: ViewGroup, viewType ->
    AdapterSearchUserBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
}
