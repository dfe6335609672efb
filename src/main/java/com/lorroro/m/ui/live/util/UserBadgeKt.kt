/*
 * Extension helpers for live-room views: one classifies a stream url, one picks a badge icon for a
 * user from its type, emblem and brand fields, and one sizes a cover view to an image's aspect
 * ratio before loading it.
 */
package com.lorroro.m.ui.live.util

import android.text.TextUtils
import android.view.View
import com.entity.HZUserInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/** Returns 1 for an http(s) flv stream url, 0 otherwise. */
fun String.isFlvUrl(): Int {
    return if (!TextUtils.isEmpty(this)
            && !this.startsWith("rtmp://")
            && (this.startsWith("http://") || this.startsWith("https://"))
            && this.contains(".flv")) 1 else 0
}

fun HhzImageView.setUserBadge(userInfo: HZUserInfo?) {
    // The view is made visible up front; only the final else branch hides it, when nothing
    // matched.
    this.visibility = View.VISIBLE
    // Branch order sets precedence: types 3 and 5 and the uncertified designer check win over an
    // emblem logo, and an emblem logo wins over types 1, 2 and 6.
    when {
        //个人认证
        "3" == userInfo?.type -> {
            BaseHhzImageLoader.loadResourceImage(
                this,
                R.mipmap.ich_user_auth_complete
            )
        }
        //机构认证
        "5" == userInfo?.type -> {
            BaseHhzImageLoader.loadResourceImage(
                this,
                R.mipmap.ich_organizational_auth_complete
            )
        }
        //非认证设计师
        HZUserInfo.isUncertifiedDesigner(userInfo) -> {
            BaseHhzImageLoader.loadResourceImage(
                this,
                R.mipmap.ich_uncertified_designer_completed
            )
        }
        !TextUtils.isEmpty(userInfo?.emblem_adorn?.logo_prefix) -> {
            // The non-null assertion holds because this branch is reached only when the emblem
            // prefix is non-empty.
            BaseHhzImageLoader.loadImage(this, userInfo?.emblem_adorn!!.logo_prefix)
        }
        "1" == userInfo?.type -> {
            // For type 1 users, a missing brand gets the personal brand icon; a brand of type 1
            // picks an icon by brand_type; otherwise letter_status 0 gives the uncertified shop
            // icon and any other value the shop icon.
            if (userInfo?.brand != null) {
                if (userInfo?.brand?.type == 1) {
                    // A brand_type outside 1 to 4 falls back to the authenticated icon.
                    val brandLogo = when (userInfo?.brand?.brand_type) {
                        1//未认证
                        -> R.mipmap.icon_account_brand_un_authenticate
                        2//已认证
                        -> R.mipmap.icon_account_brand_authenticate
                        3//已入选
                        -> R.mipmap.icon_account_brand_choice
                        4
                        -> R.mipmap.icon_account_brand_super
                        else
                        -> R.mipmap.icon_account_brand_authenticate
                    }
                    BaseHhzImageLoader.loadResourceImage(
                        this,
                        brandLogo
                    )
                } else if (userInfo?.brand?.letter_status == 0) {
                    BaseHhzImageLoader.loadResourceImage(
                        this,
                        R.mipmap.ich_uncertified_shop
                    )
                } else {
                    BaseHhzImageLoader.loadResourceImage(
                        this,
                        R.mipmap.icon_account_shop
                    )
                }
            } else {
                BaseHhzImageLoader.loadResourceImage(
                    this,
                    R.mipmap.ich_personal_center_brand
                )
            }
        }
        "2" == userInfo?.type -> {
            //设计师
            BaseHhzImageLoader.loadResourceImage(
                this,
                R.mipmap.ich_personal_center_designer
            )
        }
        "6" == userInfo?.type -> {
            //设计公司
            BaseHhzImageLoader.loadResourceImage(
                this,
                if (HZUserInfo.isCertifiedDesignerCompany(userInfo)) {
                    R.mipmap.ich_personal_center_designer_company
                } else {
                    R.mipmap.ich_uncertified_designer_company
                }
            )
        }
        else -> {
            this.visibility = View.GONE
        }
    }
}

fun HhzImageView.setFlvCoverSize(flvCover: String?) {
    // A null or empty url returns before any change, leaving visibility as it was.
    flvCover ?: return
    if (TextUtils.isEmpty(flvCover)) {
        return
    }
    val imageWidth = BitmapUtils.getImageWidth(flvCover)
    val imageHeight = BitmapUtils.getImageHeight(flvCover)
    val ratio = imageWidth.toFloat() / imageHeight

    this.run {
        // Keeps the current height and derives the width from the image ratio, with padding left
        // out of the scaled part: a 300x200 image in a 200 px tall view with 10 px padding on each
        // side gets 180 * 1.5 + 20 = 290 px.
        val layoutParams = this.layoutParams
        //fix cover size
        layoutParams.width = ((layoutParams.height - paddingTop - paddingBottom) * ratio).toInt() +
                paddingLeft + paddingRight
        this.layoutParams = layoutParams
        this.visibility = View.VISIBLE
        BaseHhzImageLoader.loadImage(this, flvCover)
    }
}
