/*
 * Builds one binding callback for a collection list that fills either a collection row or a
 * private-guide row from an IdeabookEntity. The returned lambda captures the hidden-collection
 * count and the click listeners, so a single binder serves every row. It dispatches on the
 * binding's class and leaves any other binding type untouched.
 */
package com.lorroro.m.ui.homepage.me.collection

import android.view.View
import androidx.viewbinding.ViewBinding
import com.entity.FromAnalysisInfo
import com.entity.IdeabookEntity
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterIdeaPrivateGuideBinding
import com.lorroro.m.databinding.ItemAttentInspriationBinding
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

fun createCollectionBinder(count: Int,
                           info: FromAnalysisInfo?,
                           move: View.OnClickListener?,
                           follow: View.OnClickListener?,
                           openPrivate: View.OnClickListener?)
        : (ViewBinding, IdeabookEntity, Int) -> Unit = { binding, bean, position ->
    when (binding) {
        is ItemAttentInspriationBinding -> {
            with(binding) {
                // The item and position tags let the shared move and follow listeners find the
                // entry that was tapped.
                attention.setTag(R.id.tag_item, bean)
                sku.setTag(R.id.tag_item, bean)
                sku.setTag(R.id.tag_position, position)

                lock.visibility = if (bean.ideabook_info.is_private == 1) View.VISIBLE else View.GONE

                if (bean.ideabook_info.cover_img.size > 0) {
                    BaseHhzImageLoader.loadImage(icon, bean.ideabook_info.cover_img[0])
                } else {
                    BaseHhzImageLoader.loadImage(icon, "")
                }
                // The lock background is chosen after its visibility is set, and only when the
                // lock shows: dark and rounded over a cover, or transparent when cover_img is
                // empty.
                if (lock.visibility == View.VISIBLE) {
                    if (bean.ideabook_info.cover_img.size > 0) {
                        lock.setBackgroundResource(R.drawable.bg_transparent_20_black_corner_3)
                    } else {
                        lock.setBackgroundResource(R.color.transparent)
                    }
                }
                title.text = bean.ideabook_info.name
                val sb = StringBuilder()
                // Both counts go through ViewStateHelper.formatCountWan. The item count is clamped
                // to zero first, and the follower part is added only when it is positive.
                sb.append(ViewStateHelper.formatCountWan(bean.counter.item.coerceAtLeast(0)))
                        .append("个内容")
                if (bean.counter.follow > 0) {
                    sb.append(" · ").append(ViewStateHelper.formatCountWan(bean.counter.follow))
                            .append("人关注")
                }
                subTitle.text = sb
                viewNotify.visibility = if (bean.counter.update > 0) View.VISIBLE else View.GONE
                // The follow button shows only for recommended entries, and its selected state
                // follows is_follow on each bind, so recycled rows are always reset.
                attention.visibility = if (bean.ideabook_info.is_recomm == 1) View.VISIBLE else View.GONE
                if (bean.ideabook_info.is_follow == 1) {
                    attention.setSelect()
                } else {
                    attention.setUnSelect()
                }

                recommTitle.visibility = if (bean.ideabook_info.is_recomm_first == 1) View.VISIBLE else View.GONE
                attention.setOnClickListener(follow)
                sku.setOnClickListener(move)
            }
        }
        is AdapterIdeaPrivateGuideBinding -> {
            // The text embeds the count captured when the binder was created, not a value read
            // from the entity.
            binding.tvDesc.text = "有${count}个收藏夹已被设为私密"
            binding.root.setOnClickListener(openPrivate)
        }
    }
}
