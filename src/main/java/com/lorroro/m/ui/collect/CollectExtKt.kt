/*
 * Binds a favorites-folder card from either of two collection data shapes: each factory returns a
 * lambda that fills an ItemFavoritesLayoutBinding with the lock label, title, a summary line, a
 * strip of cover thumbnails, a stat report and a click handler. The lambdas cast the incoming
 * ViewBinding without checking, so the caller must always pass an ItemFavoritesLayoutBinding or a
 * ClassCastException is thrown. The Int argument is ignored. The two factories differ only in
 * where the counts come from, the update dot shown by the entity version, and how stats are
 * reported.
 */
package com.lorroro.m.ui.collect

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.entity.IdeaBookInfo
import com.entity.IdeabookEntity
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemFavoritesLayoutBinding
import com.lorroro.m.databinding.ItemImageBinding
import com.lorroro.m.ui.collect.interf.OnCollectCardClickListener
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * Binder for IdeaBookInfo; the "recently used" tag is appended only when isCurrentUser is true and
 * is_recently_use equals 1.
 */
@SuppressLint("SetTextI18n")
fun createIdeaBookBinder(
    onCardClickListener: OnCollectCardClickListener,
    isCurrentUser:Boolean
): Function3<ViewBinding, IdeaBookInfo, Int, Unit> =
    { binder, info,_ ->
        binder as ItemFavoritesLayoutBinding
        binder.apply {
            tvLock.isVisible = (info.is_private == 1)
            tvLock.text = "私密收藏夹"
            if (!TextUtils.isEmpty(info.name)) {
                tvTitle.text = info.name
                tvDesc.text = info.description
            }
            val desc = StringBuilder()
            // A negative count is shown as 0; for example, count -3 gives "0个内容".
            desc.append("${info.count.coerceAtLeast(0)}个内容")
            if (info.follow_count > 0) {
                desc.append(" · ${info.follow_count}位住友关注")
            }
            //增加显示最近使用
            if(isCurrentUser){
                if(info.is_recently_use==1){
                    desc.append(" · 最近使用")
                }
            }

            tvDesc.text = desc
            // Bound views may be reused for another item, so old thumbnails are cleared first;
            // without this, images from earlier binds would pile up.
            llImage.removeAllViews()
            llImage.isVisible = info.cover_img.isNotEmpty()
            // Four thumbnails fit in the screen width minus 74dp. For example, on a 1080px screen
            // at density 3, (1080 - 222) / 4 = 214px, with integer division dropping the .5.
            val size =
                (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(74.0f)) / 4
            val margin = DisplayUtils.dipToPxSystem(5.0f)
            info.cover_img.forEachIndexed { index, s ->
                val imageItem =
                    ItemImageBinding.inflate(LayoutInflater.from(llImage.context), llImage, false)

                (imageItem.iv.layoutParams as LinearLayout.LayoutParams).apply {
                    width = size
                    height = size
                    // The first thumbnail has no left margin, and every other one gets 5dp on the
                    // left; all of them get 5dp on the right.
                    setMargins(if (index == 0) 0 else margin, 0, margin, 0)
                }.let {
                    imageItem.iv.layoutParams = it
                }
                imageItem.iv.getRoundParams().setRoundedCornerRadius(DisplayUtils.dipToPxSystem(4.0f).toFloat())
                // Writes the adjusted params back through the setter after changing the radius.
                imageItem.iv.roundParams = imageItem.iv.getRoundParams()
                BaseHhzImageLoader.loadImage(imageItem.iv, s)
                llImage.addView(imageItem.root)
            }
            // Runs on every bind, not on tap; the view is passed along with the stat sign.
            AnalysisReporter.reportViewClick(info.statSign,root)
            root.setOnClickListener {
                onCardClickListener.onIdeaBookClick(info)
            }
        }
    }

/**
 * Binder for IdeabookEntity. It takes counts from counter instead of the info fields, and reports
 * stats differently from createIdeaBookBinder.
 */
@SuppressLint("SetTextI18n")
fun createIdeabookEntityBinder(
    onCardClickListener: OnCollectCardClickListener,
    isCurrentUser: Boolean
): Function3<ViewBinding, IdeabookEntity, Int, Unit> =
    { binder, info,_ ->
        binder as ItemFavoritesLayoutBinding
        binder.apply {
            tvLock.isVisible = (info.ideabook_info.is_private == 1)
            tvLock.text = "私密收藏夹"
            if (!TextUtils.isEmpty(info.ideabook_info.name)) {
                tvTitle.text = info.ideabook_info.name
                tvDesc.text = info.ideabook_info.description
            }
            val desc = StringBuilder()
            desc.append("${info.counter.item.coerceAtLeast(0)}个内容")
            if (info.counter.follow > 0) {
                desc.append(" · ${info.counter.follow}位住友关注")
            }
            //增加显示最近使用
            if (isCurrentUser) {
                if (info.ideabook_info.is_recently_use == 1) {
                    desc.append(" · 最近使用")
                }
            }
            // The notify dot is shown only when counter.update is positive.
            viewNotify.isVisible = info.counter.update > 0
            tvDesc.text = desc
            llImage.removeAllViews()
            llImage.isVisible = info.ideabook_info.cover_img.isNotEmpty()
            val size =
                (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(74.0f)) / 4
            val margin = DisplayUtils.dipToPxSystem(5.0f)
            info.ideabook_info.cover_img.forEachIndexed { index, s ->
                val imageItem =
                    ItemImageBinding.inflate(LayoutInflater.from(llImage.context), llImage, false)

                (imageItem.iv.layoutParams as LinearLayout.LayoutParams).apply {
                    width = size
                    height = size
                    setMargins(if (index == 0) 0 else margin, 0, margin, 0)
                }.let {
                    imageItem.iv.layoutParams = it
                }
                imageItem.iv.getRoundParams().setRoundedCornerRadius(DisplayUtils.dipToPxSystem(4.0f).toFloat())
                imageItem.iv.roundParams = imageItem.iv.getRoundParams()
                BaseHhzImageLoader.loadImage(imageItem.iv, s)
                llImage.addView(imageItem.root)
            }
            AnalysisReporter.reportStatSignClick(info.statSign)
            root.setOnClickListener {
                AnalysisReporter.reportStat(info.statSign)
                onCardClickListener.onIdeabookClick(info)
            }
        }
    }
