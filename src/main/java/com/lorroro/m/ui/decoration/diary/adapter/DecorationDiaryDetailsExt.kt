/*
 * Binds one entry of the decoration diary details list onto its item binding, and opens an image
 * browser when the entry's media is tapped. bindDecorationDiaryData is the entry point. It sets
 * the heading spacing from the position and the stage-first flag, then passes the stage heading to
 * bindStageTitle. It then picks the media display by show_type and hands the description, comments
 * and operation row to CircleItemExt before setting the description text. The photo and position
 * are stored as view tags (tag_item, tag_position) so that the shared click listeners can read
 * them from the clicked view. A media tap reaches showImageBrowser only when the view's context is
 * a DecorationDiaryDetailsActivity.
 */
package com.lorroro.m.ui.decoration.diary.adapter

import analysis.AnalysisReporter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemDecorationDiaryDetailsBinding
import com.lorroro.m.ui.community.circle.viewholder.CircleItemExt
import com.lorroro.m.ui.community.circle.viewholder.CircleItemListeners
import com.lorroro.m.ui.decoration.diary.DecorationDiaryDetailsActivity
import com.lorroro.m.ui.photo.cover.HHZImageBrowseBottomCommentCover
import com.lorroro.m.ui.photo.cover.HHZImageBrowseTopCover
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.mobile.utils.dpToPxFloat
import com.lorroro.piclooker.entity.ImageBrowseConfig
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.utils.hide
import com.utils.invisible
import com.utils.show

/**
 * A stage-first entry shows the large dot and the stage name at 18dip, with sub-stage and title on
 * a second line. Any other entry shows the small dot and puts sub-stage plus title in the heading
 * at 16dip, and tvTitle1 is made invisible.
 */
private fun bindStageTitle(binding: ItemDecorationDiaryDetailsBinding, info: PhotoListInfo?) {
    info ?: return
    val photo = info.photo_info ?: return

    val isStageFirst = photo.diary_info?.is_stage_first == true

    if (isStageFirst) {
        binding.ivDot.show()
        binding.ivSubDot.hide()
        binding.tvProgressTitle.apply {
            text = photo.diary_info?.stage_name.toString()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }
        binding.tvTitle1.show()
        // The title is appended after the separator only when it is non-empty, e.g. sub-stage
        // "Demolition" and title "Day 1" give "Demolition ｜ Day 1", while an empty title gives
        // just "Demolition".
        binding.tvTitle1.text = "${photo.diary_info?.sub_stage_name}${if (!info.photo_info?.title.isNullOrEmpty()) " ｜ ${info.photo_info?.title ?: ""}" else ""}"
    } else {
        binding.ivDot.hide()
        binding.ivSubDot.show()
        binding.tvProgressTitle.apply {
            text = "${photo.diary_info?.sub_stage_name}${if (!info.photo_info?.title.isNullOrEmpty()) " ｜${info.photo_info?.title ?: ""}" else ""}"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        binding.tvTitle1.invisible()
    }

}

fun bindDecorationDiaryData(
    vb: ItemDecorationDiaryDetailsBinding,
    contentinfo: ContentInfo,
    position: Int,
    listenerBuilder: CircleItemListeners.() -> Unit,
) {
    // The listeners are rebuilt on every bind, so each bound item runs the caller's builder
    // against its own instance.
    val listeners = CircleItemListeners().apply(listenerBuilder)

    AnalysisReporter.reportViewClick(contentinfo.photo.statSign, vb.root)
    AnalysisReporter.reportViewClick(contentinfo.photo.statSign, vb.tvPhotoDescribe)

    // The photo is stored under tag_item before onShareClick runs, so the handler can fetch the
    // current photo from the root view.
    vb.root.setOnClickListener {
        vb.root.setTag(R.id.tag_item, contentinfo.photo)
        listeners.onShareClick?.invoke(position)
    }

    vb.tvProgressTitle.apply {

        val layoutParams = this@apply.layoutParams as ConstraintLayout.LayoutParams

        // The first item gets 20dp and a hidden top line, a later stage-first item gets 40dp, and
        // any other item gets 32dp. The dp float is truncated to whole pixels.
        layoutParams.topMargin= if (position == 0) {
            vb.viewTopLine.visibility = View.INVISIBLE
            20.dpToPxFloat()
        } else {
            if (contentinfo.photo?.photo_info?.diary_info?.is_stage_first == true) {
                vb.viewTopLine.visibility = View.VISIBLE
                40.dpToPxFloat()
            } else {
                vb.viewTopLine.visibility = View.VISIBLE
                32.dpToPxFloat()
            }
        }.toInt()

        // Assigning layoutParams back makes the view apply the changed margin.
        this@apply.layoutParams = layoutParams
    }

    bindStageTitle(vb, contentinfo.photo)

    contentinfo.photo.photo_info?.let { photo ->
        when (photo.show_type) {
            0 -> {
                vb.imageVideoDisplayView.initDiaryPhotoInfo(photo, "")
            }
            1 -> {
                vb.imageVideoDisplayView.isVisible = false
            }
            2 -> {
                vb.imageVideoDisplayView.initDiaryVideoInfo(photo)
            }
        }

        vb.apply {

            val describeText = vb.tvPhotoDescribe
            val readMore = vb.tvReadMore

            CircleItemExt.bindDescribe(contentinfo.photo, describeText, readMore, position, listeners)
            CircleItemExt.bindComments(contentinfo, vb.commentLayout, listeners)
            CircleItemExt.bindOperation(contentinfo.photo, vb.irOperation, listeners)

            describeText.setTag(R.id.tag_item, contentinfo.photo)
            describeText.setTag(R.id.tag_position, position)
            // When the description reports its collapse state, the flag is saved on photo_info and
            // "read more" is shown only while the text is collapsed.
            describeText.setMaxLinesCallback { _, isCollaps ->
                describeText.isVisible = true
                readMore.isVisible = isCollaps
                contentinfo.photo.photo_info.isCollaps = isCollaps
                describeText.setOnClickListener { listeners.onViewClick?.invoke(it) }
            }

            readMore.setTag(R.id.tag_item, contentinfo.photo)
            readMore.setTag(R.id.tag_position, position)
            readMore.setOnClickListener { listeners.onViewClick?.invoke(it) }



            // return@apply leaves only the apply block, so the media click listener below is still
            // attached.
            val p = contentinfo.photo.photo_info ?: return@apply
            // With no remark, both text views are hidden and isShowAllText is set to true.
            if (TextUtils.isEmpty(PhotoInfo.getRemark(p))) {
                describeText.isVisible = false
                readMore.isVisible = false
                p.isShowAllText = true
            } else {
                // 设置描述 最大 3行
                if (p.isShowAllText) {
                    describeText.showAllText(
                        p.remark,
                        p.mention_list,
                        p.remark_tags,
                        p.address_list,
                        null
                    )
                } else {
                    describeText.showText(
                        p.remark,
                        p.mention_list,
                        p.remark_tags,
                        p.address_list,
                        3,
                        null
                    )
                }
                describeText.isVisible = true
            }
        }

        // The listener gets the tapped image index, which becomes the browser's start position.
        vb.imageVideoDisplayView.addClickListener {
            val activity = vb.imageVideoDisplayView.context
            if (activity is DecorationDiaryDetailsActivity) {
                showImageBrowser(activity, contentinfo.photo, it, "")
            }
        }
    }


}


/**
 * Builds the top and bottom covers and passes them with the image list and analysis params in an
 * ImageBrowseConfig to HHZImageBrowseActivity.
 */
private fun showImageBrowser(
    activity: DecorationDiaryDetailsActivity,
    info: PhotoListInfo?,
    position: Int,
    source: String,
) {

    val imageBottomCover = HHZImageBrowseBottomCommentCover(activity, info, FromAnalysisInfo())
    val topCover = HHZImageBrowseTopCover(activity, position, info, FromAnalysisInfo())
    // When the list item's id is null or empty, the id falls back to photo_info.id.
    val id = if (info?.id.isNullOrEmpty()) {
        info?.photo_info?.id
    } else info?.id
    val cfg = ImageBrowseConfig().apply {
        this.topCover = topCover.viewBinding.root // 顶部信息可见
        this.bottomCover = imageBottomCover.actionView // 底部评论区可见
        this.canGroup = false                            // 不支持分组 false
        this.showPosition = position                  // 显示哪个图片下标

        // The top cover also acts as the browse listener.
        this.imageBrowseListener = topCover
    }

    val uid = info?.user_info?.uid
    // The image entities are built from the poster's uid, the photo's image_list and the source
    // string.
    cfg.imageUrlList = ImageConvertUtils.buildImageEntities(uid, info?.photo_info?.image_list, source)
    cfg.analysis = ImageConvertUtils.buildAnalysisParam(uid, id, "", "")
    HHZImageBrowseActivity.launch(activity, cfg)
}
