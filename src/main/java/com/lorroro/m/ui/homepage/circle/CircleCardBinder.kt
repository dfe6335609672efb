/*
 * Binds a circle card's reaction row and note text. Bindings of any other type are skipped, and
 * the payloads are ignored. The operation row is refreshed from the card's photo first, even when
 * the photo is null. The description is then hidden when the remark is empty, or shown in full or
 * collapsed according to the item's expand flag.
 */
package com.lorroro.m.ui.homepage.circle

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.PhotoInfo
import com.lorroro.m.databinding.ItemCircleCardBinding

object CircleCardBinder : (ViewBinding, ContentInfo, Int, MutableList<Any>) -> Unit {
    override fun invoke(
        vb: ViewBinding,
        contentInfo: ContentInfo,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (vb is ItemCircleCardBinding) {
            vb.irOperation.initPartialRefreshCircleReactiveOperation(contentInfo.photo)
            contentInfo.photo?.run {
                this.photo_info?.run {
                    // An empty remark also sets the expand flag, so if a remark appears on a later
                    // bind, the full-text branch is taken.
                    if (TextUtils.isEmpty(PhotoInfo.getRemark(this))) {
                        vb.tvPhotoDescribe.visibility = View.GONE
                        vb.tvReadMore.visibility = View.GONE
                        isShowAllText = true
                    } else {
                        if (this.isShowAllText) {
                            vb.tvPhotoDescribe.showAllText(
                                remark,
                                mention_list,
                                remark_tags,
                                address_list,
                                null
                            )
                        } else {
                            // The collapsed call passes a count of 3 that the full call lacks.
                            // Neither branch changes tvReadMore, so it keeps whatever visibility
                            // it last had.
                            vb.tvPhotoDescribe.showText(
                                remark,
                                mention_list,
                                remark_tags,
                                address_list,
                                3,
                                null
                            )
                        }
                        vb.tvPhotoDescribe.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
