/*
 * Shows a PicEntity's images one per page, with a "current/total" label, a swipe hint and click
 * forwarding. initData wires it all up. It sets a paging layout manager whose page-change callback
 * updates the label and writes the page back into entity.showTag. It then installs the adapter and
 * scrolls to the saved page. Once closed, the hint stays dismissed because that choice is stored
 * in shared preferences.
 */
package com.lorroro.m.widget.galleryWithIndex

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ArticlePicItemEntity
import com.entity.HZUserInfo
import com.entity.PicEntity
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.databinding.ViewGalleryBinding

class GalleryView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var binding: ViewGalleryBinding = ViewGalleryBinding.inflate(LayoutInflater.from(mContext), this, true)

    private var itemClickListener: ((position: Int) -> Unit)? = null

    private var tipsVisible = true

    private fun hideGalleryTips() {
        binding.tipsImage.visibility = View.GONE
        binding.closeView.visibility = View.GONE
    }

    private fun updateIndicator(list: ArrayList<ArticlePicItemEntity>?) {

        // A null list keeps the label visible; only zero or one image hides it.
        if (list != null && list.size <= 1)
            binding.pageText.visibility = View.GONE
        else
            binding.pageText.visibility = View.VISIBLE

    }

    private fun showGalleryTips() {
        tipsVisible = false
        binding.tipsImage.visibility = View.VISIBLE
        binding.closeView.visibility = View.VISIBLE
        binding.closeView.setOnClickListener {
            binding.tipsImage.visibility = View.GONE
            binding.closeView.visibility = View.GONE
            // Storing false here makes later initData calls skip the hint.
            SpUtils.putBoolean(mContext, "show_article_gallery_tips", false)
        }
    }

    @SuppressLint("SetTextI18n")
    fun initData(entity: PicEntity?, userInfo: HZUserInfo, isMove: Boolean): GalleryView {
        val imageList = entity?.image_list
        // -1 is treated as the first page, so the label reads 1/size; showTag 2 with five images
        // reads 3/5.
        if (entity != null && entity.showTag == -1) {
            entity.showTag = 0
        }


        binding.pageText.text = "${(entity?.showTag
                ?: 0) + 1}/${imageList?.size}"


        val data = ViewPagerLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        data.setOnPageChangeListener { position, _ ->
            binding.pageText.text = "${position + 1}/${imageList?.size}"

            // Storing the page on the entity lets a later initData call with the same entity
            // reopen at that page.
            entity?.showTag = position
        }
        if (isMove && (imageList?.size ?: 0) > 1 && SpUtils.getBoolean(context, "show_article_gallery_tips", true)) {
            showGalleryTips()
        } else {
            hideGalleryTips()
        }
        updateIndicator(imageList)

        binding.recyclerView.layoutManager = data

        val dataManager = GalleryIndexAdapter(imageList, userInfo, mContext)
        binding.recyclerView.adapter = dataManager
        // The lambda reads itemClickListener at click time, so the outer listener may be set after
        // initData.
        dataManager.setOnItemClickListener { position ->
            itemClickListener?.invoke(position)
        }

        // With a null entity or null list, the bound check compares 0 with -1 and fails, so no
        // scroll happens.
        if (entity?.showTag != -1 && (entity?.showTag ?: 0) <= (imageList?.size
                        ?: -1)) {
            binding.recyclerView.scrollToPosition(entity?.showTag ?: 0)
        }

        return this
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        itemClickListener = onItemClickListener
    }
}
