/*
 * Fills one designer-evaluation list item from an EvaluateDesignerInfo: avatar, nickname, time,
 * content, optional house info, rating text and icon, up to three photo thumbnails, a horizontal
 * tag list and an exposure report. bind is the only public entry. It writes the text fields, then
 * calls bindPhotos, which sets the photo row's visibility and the "+N" overflow label. bindPhotos
 * then hands the three image views to bindPicViews, which loads each one through getPicUrl. The
 * optional function receives the index of a tapped photo, and the optional listener handles taps
 * on the whole item.
 */
package com.lorroro.m.ui.userCenter

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.EvaluateDesignerInfo
import com.entity.PicEntity
import com.lorroro.m.databinding.ItemUserCenterDesignerEvaluateItemRefactorBinding
import com.lorroro.m.ui.viewHolder.DesignerEvaluateTagAdapter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

object DesignerEvaluateBinder {

    /**
     * Returns thumb_pic_url, or pic_url when the thumbnail is empty. An index past the end returns
     * an empty string; for example, index 0 on an empty list gives 0 > -1.
     */
    private fun getPicUrl(index: Int, imageList: List<PicEntity>): String? {
        if (index > imageList.size - 1) {
            return ""
        }
        return if (TextUtils.isEmpty(imageList[index].thumb_pic_url)) {
            imageList[index].pic_url
        } else {
            imageList[index].thumb_pic_url
        }
    }

    private fun bindPhotos(
            binding: ItemUserCenterDesignerEvaluateItemRefactorBinding,
            info: EvaluateDesignerInfo,
            function: ((Int) -> Unit)? = null
    ) {
        val photoInfo = info.photo?.photoInfo
        val imageList = photoInfo?.imageList
        val size = imageList?.size ?: 0

        // All three image views are reset to visible on every bind. The whole photo row is hidden
        // when there are no images.
        setViewsVisibility(View.VISIBLE, binding.evaluatePicLayout.ivPic1, binding.evaluatePicLayout.ivPic2, binding.evaluatePicLayout.ivPic3)
        binding.evaluatePicLayout.root.visibility = if (size == 0) View.GONE else View.VISIBLE

        if (size > 3) {
            setViewsVisibility(View.VISIBLE, binding.evaluatePicLayout.tvMorePic)
            // Only three thumbnails are shown, so the label counts the rest; for example, 5 images
            // gives "+2".
            binding.evaluatePicLayout.tvMorePic.text = "+${size - 3}"
        } else {
            setViewsVisibility(View.GONE, binding.evaluatePicLayout.tvMorePic)
        }

        bindPicViews(info, function, binding.evaluatePicLayout.ivPic1, binding.evaluatePicLayout.ivPic2, binding.evaluatePicLayout.ivPic3)
    }

    private fun bindPicViews(
            info: EvaluateDesignerInfo,
            function: ((Int) -> Unit)?,
            vararg views: HhzImageView
    ) {
        // getPicUrl never returns null, so every one of the three views is passed to the loader.
        // When function is given, each view also gets a click listener, even when the list has
        // fewer than three images.
        views.forEachIndexed { index, originalPic ->
            val picList = info.photo?.photoInfo?.imageList ?: arrayListOf()
            getPicUrl(index, picList)?.run {
                BaseHhzImageLoader.loadImage(originalPic, this)

                function?.apply {
                    // The photo index passed on is the view's position in the vararg, 0 to 2.
                    originalPic.setOnClickListener { notifyPicClicked(function, index, it) }
                }
            }
        }
    }

    private fun notifyPicClicked(function: (Int) -> Unit, index: Int, view: View?) {
        function.invoke(index)
    }

    private fun setViewsVisibility(visibility: Int, vararg views: View) {
        views.map {
            it.visibility = visibility
        }
    }

    fun bind(
            binding: ItemUserCenterDesignerEvaluateItemRefactorBinding,
            evalueteEntity: EvaluateDesignerInfo,
            listener: View.OnClickListener?,
            function: ((Int) -> Unit)? = null
    ): ItemUserCenterDesignerEvaluateItemRefactorBinding {
        BaseHhzImageLoader.loadImage(binding.ivAvatar, evalueteEntity.user_info?.avatar)
        binding.tvNick.text = evalueteEntity.user_info?.nick
        binding.tvTimeDesc.text = evalueteEntity.publish_time
        binding.tvEvaluateContent.text = evalueteEntity.content
        binding.tvRecommendReason.text = evalueteEntity.overall_son
        // isNullOrEmpty hides the line for both null and "".
        if (evalueteEntity.houseInfo.isNullOrEmpty()) {
            binding.tvSubDes.visibility = View.GONE
        } else {
            binding.tvSubDes.visibility = View.VISIBLE
            binding.tvSubDes.text = evalueteEntity.houseInfo
        }
        // "1" shows "推荐" and "2" shows "一般"; "0" shows no text. Any other value, and null, shows
        // "不推荐".
        evalueteEntity.overallType?.run {
            when (evalueteEntity.overallType) {
                "0" -> {
                    binding.ivLevel.visibility = View.GONE
                    binding.ivLevel.visibility = View.VISIBLE
                    binding.tvEvaluateLevel.text = ""
                }
                "1" -> {
                    binding.tvEvaluateLevel.text = "推荐"
                }
                "2" -> {
                    binding.tvEvaluateLevel.text = "一般"
                }
                else -> {
                    binding.tvEvaluateLevel.text = "不推荐"
                }
            }
        } ?: run {
            binding.tvEvaluateLevel.text = "不推荐"
        }
        BaseHhzImageLoader.loadImage(binding.ivLevel, evalueteEntity.icon_light)
        bindPhotos(binding, evalueteEntity, function)
        // A new horizontal LinearLayoutManager is set on every bind. When tagInfo is null or
        // empty, the list is hidden and any adapter set earlier is left in place.
        binding.rlTag.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        if (evalueteEntity.tagInfo.isNullOrEmpty()) {
            binding.rlTag.visibility = View.GONE
        } else {
            binding.rlTag.visibility = View.VISIBLE
            binding.rlTag.adapter = DesignerEvaluateTagAdapter(evalueteEntity.tagInfo)
        }
        // Reports an exposure for statSign, tied to the item's root view.
        AnalysisReporter.reportViewExpose(evalueteEntity.statSign, binding.root)
        // With a null listener no click listener is set, so one attached by an earlier bind of
        // this binding stays in place.
        if (listener != null) {
            binding.root.setOnClickListener(listener)
        }
        return binding
    }
}
