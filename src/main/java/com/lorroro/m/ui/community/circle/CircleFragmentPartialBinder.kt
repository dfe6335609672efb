/*
 * Applies a partial refresh to a circle card. It first reinitialises the operation bar, then
 * redraws the photo description from the current remark and its expand state.
 */
package com.lorroro.m.ui.community.circle

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.PhotoInfo
import com.lorroro.m.databinding.ItemCircleCardBinding
import kotlin.jvm.functions.Function4

object CircleFragmentPartialBinder : Function4<ViewBinding, ContentInfo, Int, List<Any>, Unit> {
    override fun invoke(vb: ViewBinding, contentInfo: ContentInfo, position: Int, list: List<Any>) {
        if (vb is ItemCircleCardBinding) {
            // This runs before the null checks, so it receives contentInfo.photo even when the
            // branches below are skipped.
            vb.irOperation.initPartialRefreshCircleReactiveOperation(contentInfo.photo)
            val photo = contentInfo.photo
            if (photo != null) {
                val info = photo.photo_info
                if (info != null) {
                    // An empty remark hides both the description and read-more views and sets
                    // isShowAllText to true. Otherwise the remark is drawn in full, or through
                    // showText with 3 passed, depending on isShowAllText.
                    if (TextUtils.isEmpty(PhotoInfo.getRemark(info))) {
                        vb.tvPhotoDescribe.visibility = View.GONE
                        vb.tvReadMore.visibility = View.GONE
                        info.isShowAllText = true
                    } else {
                        if (info.isShowAllText) {
                            vb.tvPhotoDescribe.showAllText(info.remark, info.mention_list, info.remark_tags, info.address_list, null)
                        } else {
                            vb.tvPhotoDescribe.showText(info.remark, info.mention_list, info.remark_tags, info.address_list, 3, null)
                        }
                        // tvReadMore is not touched on this path, so its visibility stays whatever
                        // it was set to before.
                        vb.tvPhotoDescribe.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
