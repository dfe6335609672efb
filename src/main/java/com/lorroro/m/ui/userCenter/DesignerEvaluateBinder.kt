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
     * An index past the end gives "" rather than null, so the caller still loads that slot.
     * Otherwise it returns the thumbnail, or pic_url when the thumbnail is empty.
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

        // All three slots are reset to visible first because the binding is reused across items.
        // The whole block is hidden when there are no images.
        setViewsVisibility(View.VISIBLE, binding.evaluatePicLayout.ivPic1, binding.evaluatePicLayout.ivPic2, binding.evaluatePicLayout.ivPic3)
        binding.evaluatePicLayout.root.visibility = if (size == 0) View.GONE else View.VISIBLE

        // At most three images are shown. For example, 5 images show three slots and "+2".
        if (size > 3) {
            setViewsVisibility(View.VISIBLE, binding.evaluatePicLayout.tvMorePic)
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
        views.forEachIndexed { index, originalPic ->
            val picList = info.photo?.photoInfo?.imageList ?: arrayListOf()
            getPicUrl(index, picList)?.run {
                BaseHhzImageLoader.loadImage(originalPic, this)

                // Click listeners are attached only when a callback is given. Each listener
                // reports its slot index, 0 to 2.
                function?.apply {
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
        BaseHhzImageLoader.loadImage(binding.avatarView, evalueteEntity.user_info?.avatar)
        binding.nick.text = evalueteEntity.user_info?.nick
        binding.timeDescription.text = evalueteEntity.publish_time
        binding.evaluateContent.text = evalueteEntity.content
        binding.recommendReason.text = evalueteEntity.overall_son
        if (evalueteEntity.houseInfo.isNullOrEmpty()) {
            binding.subDescription.visibility = View.GONE
        } else {
            binding.subDescription.visibility = View.VISIBLE
            binding.subDescription.text = evalueteEntity.houseInfo
        }
        // "1" shows "推荐" and "2" shows "一般". Any other value, and null, shows "不推荐".
        evalueteEntity.overallType?.run {
            when (evalueteEntity.overallType) {
                "0" -> {
                    binding.levelIcon.visibility = View.GONE
                    binding.levelIcon.visibility = View.VISIBLE
                }
                "1" -> {
                    binding.evaluateLevel.text = "推荐"
                }
                "2" -> {
                    binding.evaluateLevel.text = "一般"
                }
                else -> {
                    binding.evaluateLevel.text = "不推荐"
                }
            }
        } ?: run {
            binding.evaluateLevel.text = "不推荐"
        }
        BaseHhzImageLoader.loadImage(binding.levelIcon, evalueteEntity.icon_light)
        bindPhotos(binding, evalueteEntity, function)
        // The layout manager is replaced on every bind.
        binding.tagList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        if (evalueteEntity.tagInfo.isNullOrEmpty()) {
            binding.tagList.visibility = View.GONE
        } else {
            binding.tagList.visibility = View.VISIBLE
            binding.tagList.adapter = DesignerEvaluateTagAdapter(evalueteEntity.tagInfo)
        }
        // Exposure is reported on every bind, including when a reused view is bound again.
        AnalysisReporter.reportViewExpose(evalueteEntity.statSign, binding.root)
        // With a null listener, any click listener already on the root view stays in place.
        if (listener != null) {
            binding.root.setOnClickListener(listener)
        }
        return binding
    }
}
