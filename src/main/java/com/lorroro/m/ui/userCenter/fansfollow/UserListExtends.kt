/*
 * Builds the bind and inflate functions for a fans or follow user list. bindFansUIFun returns a
 * lambda that fills one row according to its binding class. User rows get a name, avatar, follow
 * button, subtitle and click handlers, group headers get a title and padding, and the recommend
 * row opens the recommended-users page. bindFansItem repeats the header and recommend handling for
 * EmptyAdapterStub header items. createFansViewBindingFun inflates either a group or a user row
 * from the view type.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemFansBinding
import com.lorroro.m.databinding.ItemFansGroupBinding
import com.lorroro.m.databinding.ItemFollowListRecommendBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * headerCount and recentFollow together mark where the recent-follower block ends, and the lambda
 * captures all five arguments so that one function binds every row of a list.
 */
@SuppressLint("SetTextI18n")
fun bindFansUIFun(
    isFollow: Boolean,
    headerCount: Int,
    recentFollow: Int,
    fromAnalysisInfo: FromAnalysisInfo?,
    addAttentionClickListener: View.OnClickListener?
): (ViewBinding, HZUserInfo, Int) -> Unit =
    { viewBinding, data, position ->
        data.statSign?.let { AnalysisReporter.reportViewClick(it, viewBinding.root) }

        if (viewBinding is ItemFansBinding) {
            viewBinding.tvUName.setUser(data, false)
            if (isFollow) {
                // The area names arrive through a callback, and the subtitle is shown only when
                // both the province and the city are non-empty; otherwise it is hidden.
                HHZAreaKit.getProvinceAndCityNameByCode(data.area_code, true, true) { prov, city ->
                    if (prov.isNotEmpty() && city.isNotEmpty()) {
                        viewBinding.tvUArea.visibility = View.VISIBLE
                        viewBinding.tvUArea.text = prov + " " + city
                    } else {
                        viewBinding.tvUArea.visibility = View.GONE
                    }
                }
            } else {
                // type records where the subtitle came from. It keeps this default when nothing is
                // shown and is stored on the root view for the click report.
                var type = "空"
                val counter = data.counter
                // A follower count above five takes priority over the area: fans = 6 shows the
                // count, while fans = 5 or a null counter falls through to the area lookup.
                if (counter != null && counter.fans > 5) {
                    viewBinding.tvUArea.text = "被关注数 ${counter.fans}"
                    type = "粉丝数"
                    viewBinding.root.setTag(R.id.tag_type, type)
                    viewBinding.tvUArea.visibility = View.VISIBLE
                } else {
                    HHZAreaKit.getProvinceAndCityNameByCode(
                        data.area_code,
                        true,
                        true
                    ) { prov, city ->
                        when {
                            prov.isNotEmpty() && city.isNotEmpty() -> {
                                type = "地区"
                                viewBinding.tvUArea.visibility = View.VISIBLE
                                viewBinding.tvUArea.text = prov + " " + city
                            }

                            // Only rows inside the header plus recent-follow block fall back to
                            // act_from. With headerCount 1 and recentFollow 3, positions 0 to 3
                            // qualify, and position 4 hides the subtitle.
                            position < headerCount + recentFollow && !TextUtils.isEmpty(data.act_from) -> {
                                type = "推荐关注"
                                viewBinding.tvUArea.visibility = View.VISIBLE
                                viewBinding.tvUArea.text = data.act_from
                            }

                            else -> {
                                viewBinding.tvUArea.visibility = View.GONE
                            }
                        }
                        viewBinding.root.setTag(R.id.tag_type, type)
                    }
                }
            }
            if (!data.avatar.isNullOrEmpty()) {
                BaseHhzImageLoader.loadImage(viewBinding.ivUIcon, data.avatar)
            }
            // The user is stored under tag_userinfo on the button because the same
            // addAttentionClickListener is attached to every row.
            viewBinding.ivAttention.setTag(R.id.tag_userinfo, data)
            FollowUtils.bindAttentionViewSimple(viewBinding.ivAttention, data)
            viewBinding.split.visibility = View.VISIBLE
            viewBinding.ivAttention.setOnClickListener(addAttentionClickListener)

            // The click reads back the type tag, falling back to the default label when no tag was
            // set, reports it together with the uid, and then opens that user's page.
            viewBinding.root.setOnClickListener { tv ->
                var type = tv.getTag(R.id.tag_type) as String? ?: "空"
                AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportBefollowedToUser(data.uid, type)
                RouteNavigator.toUserCenter(
                    data.uid, tv.context.javaClass.simpleName, null,
                    null,
                    fromAnalysisInfo
                )
            }
        }
        if (viewBinding is ItemFansGroupBinding) {
            // The header at position 0 titles the recent-follow group with the recentFollow count
            // and 15dp of top padding, and any other header titles the older group with 30dp.
            if (position == 0) {
                viewBinding.tvGroupName.text = "他们最近关注了你（$recentFollow）"
                viewBinding.tvGroupName.setPadding(
                    DisplayUtils.dipToPx(viewBinding.root.context, 20f),
                    DisplayUtils.dipToPx(viewBinding.root.context, 15f),
                    0,
                    0
                )
            } else {
                viewBinding.tvGroupName.text = "以往"
                viewBinding.tvGroupName.setPadding(
                    DisplayUtils.dipToPx(viewBinding.root.context, 20f),
                    DisplayUtils.dipToPx(viewBinding.root.context, 30f),
                    0,
                    0
                )
            }
        }

        if (viewBinding is ItemFollowListRecommendBinding) {
            viewBinding.root.setOnClickListener {
                RouteNavigator.toRecommendUsers(it.context.javaClass.simpleName, true, null, "")
            }
        }
    }

/**
 * Binds header items the same way as the lambda above, with count taking the place of
 * recentFollow; data is not read.
 */
fun bindFansItem(
    count: Int,
    viewBinding: ViewBinding,
    data: EmptyAdapterStub,
    position: Int,
) {
    if (viewBinding is ItemFansGroupBinding) {
        if (position == 0) {
            viewBinding.tvGroupName.text = "他们最近关注了你（$count）"
            viewBinding.tvGroupName.setPadding(
                DisplayUtils.dipToPx(viewBinding.root.context, 20f),
                DisplayUtils.dipToPx(viewBinding.root.context, 15f),
                0,
                0
            )
        } else {
            viewBinding.tvGroupName.text = "以往"
            viewBinding.tvGroupName.setPadding(
                DisplayUtils.dipToPx(viewBinding.root.context, 20f),
                DisplayUtils.dipToPx(viewBinding.root.context, 30f),
                0,
                0
            )
        }
    }

    if (viewBinding is ItemFollowListRecommendBinding) {
        viewBinding.root.setOnClickListener {
            RouteNavigator.toRecommendUsers(it.context.javaClass.simpleName, true, null, "")
        }
    }
}

/**
 * Pairs with FansItemProvider: its TYPE_GROUP, which it gives to entries without a uid, inflates
 * the group layout, and every other type inflates a user row.
 */
fun createFansViewBindingFun(): (ViewGroup, Int) -> ViewBinding {
    return { parent, viewType ->
        when (viewType) {
            FansItemProvider.TYPE_GROUP -> {
                ItemFansGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            else -> {
                ItemFansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }
}
