/*
 * Stateless helpers for binding list and profile views: building a one-line house description for
 * a diary book, styling and showing follow buttons from a numeric status, choosing an auth badge,
 * joining tag names, and sizing images and list items. The house line is built by getHouseInfo
 * through appendHouseDetails. Each part gets a "&" prefix, then the outer marker is stripped and
 * the inner ones become "|", and the result is handed back only through a callback.
 * bindAttentionStatus, updateAttentionStatus and notifyFollowState all group status 0 with 3 and
 * every other value on the other side.
 */
package com.lorroro.mobile.utils

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.entity.CompanyTag
import com.entity.PhotoListInfo
import com.entity.UserDiaryBook
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.base.utils.location.HHZAreaKit
import com.lorroro.emoji.setEmojiText
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.SimpleHhzImageView
import com.noober.background.drawable.DrawableCreator
import com.utils.gone
import com.utils.hide
import com.utils.show

class HhzBizUtils {

    companion object {

        /**
         * Only "1" to "6" give a label, and "6" is the open-ended top bucket. Any other value
         * gives "", which appendHouseDetails treats as absent.
         */
        private fun roomCountLabel(roomCount: String): String {
            return when (roomCount) {
                "1" -> "一室"
                "2" -> "二室"
                "3" -> "三室"
                "4" -> "四室"
                "5" -> "五室"
                "6" -> "五室以上"
                else -> ""
            }
        }

        /**
         * Unknown codes give "" so that appendHouseDetails skips the part instead of adding an
         * empty "& " segment.
         */
        private fun houseStatusLabel(status: String): String {
            return when (status) {
                "1" -> "毛坯房"
                "2" -> "精装房"
                "3" -> "老房重装"
                else -> ""
            }
        }

        private fun appendHouseDetails(
            roomCount: String?,
            base: String,
            status: String?,
            area: String?
        ): String {
            var s = base
            if (roomCount != null && !roomCountLabel(roomCount).isBlank()) {
                s += "& ${roomCountLabel(roomCount)} "
            }
            if (status != null && !houseStatusLabel(status).isBlank()) {
                s += "& ${houseStatusLabel(status)} "
            }
            if (area != null && !area.isBlank()) {
                try {
                    if (area.toDouble() != 0.0) s += "& ${area}㎡"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return s
        }

        /**
         * Precondition: tv must already be laid out with at least maxLines lines, and maxLines
         * must be at least 1. getLineEnd needs a non-null layout, which is why
         * setContentWithSuffix posts this call.
         */
        private fun truncateWithSuffix(tv: TextView, maxLines: Int, content: String, suffix: String) {
            if (tv.lineCount <= maxLines) return
            // Cuts content at the end of the last allowed line, minus room for the suffix. For
            // example, with maxLines 2, a line end of 40 and a 3-character suffix, 37 characters
            // are kept and the suffix is added; coerceAtLeast stops a negative index on very short
            // lines.
            val truncated = content.substring(0, (tv.layout.getLineEnd(maxLines - 1) - suffix.length).coerceAtLeast(0))
            tv.text = truncated + suffix
        }

        /**
         * Picks one of two sources for the location part. With no usable areaCode it resolves the
         * city name directly and calls back at once. Otherwise it calls back from inside the
         * HHZAreaKit lambda, so when the callback runs depends on that call. provinceOnly only
         * affects the city path.
         */
        private fun getHouseInfo(
            areaCode: String?,
            city: String?,
            roomCount: String?,
            houseStatus: String?,
            houseArea: String?,
            provinceOnly: Boolean = false,
            callback: (String) -> Unit
        ) {
            var s = ""
            // "0" is treated the same as an empty code.
            if (TextUtils.isEmpty(areaCode) || "0" == areaCode) {
                if (!city.isNullOrBlank()) {
                    var name = AreaUtils2.getAreaName(city!!)
                    // Keeps only the text before the first space of the resolved name.
                    if (provinceOnly) {
                        try {
                            name = name.split(" ")[0]
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    s += "& $name "
                }
                // Cleans up the markers. "& X & R & S & 89㎡" loses its leading "&", is trimmed,
                // and becomes "X | R | S | 89㎡". When no part is present the callback gets "".
                callback(appendHouseDetails(roomCount, s, houseStatus, houseArea).removePrefix("&").removeSuffix("&").trim().replace("&", "|"))
            } else {
                // Only the province name from the lookup is used. The second name is ignored.
                HHZAreaKit.getProvinceAndCityNameByCode(areaCode ?: "", true) { provinceName, _ ->
                    s += "& $provinceName "
                    s = appendHouseDetails(roomCount, s, houseStatus, houseArea)
                    callback(s.removePrefix("&").removeSuffix("&").trim().replace("&", "|"))
                }
            }
        }

        fun fetchDiaryHouseInfo(userDiary: UserDiaryBook, provinceOnly: Boolean = false, callback: (String) -> Unit) {
            getHouseInfo(
                userDiary.areaCode,
                userDiary.city,
                userDiary.houseRoom,
                userDiary.houseStatus,
                userDiary.houseArea,
                provinceOnly,
                callback
            )
        }

        fun setSpanText(tv: SimpleDraweeSpanTextView, text: String?) {
            // Strips every "Ψ" before the emoji parsing. A null text stays null.
            val cleaned = text?.replace("Ψ", "")
            tv.setEmojiText(cleaned)
            RichTextSpans.ellipsizeDraweeTextView(tv)
        }

        /**
         * Sets visibility first, then passes true to setFollowState for every status except 0 and
         * 3.
         */
        fun bindAttentionStatus(ivAttention: TextView, status: Int, hide0or3: Boolean = false, hideAlways: Boolean = false) {
            setVisibilityByType(ivAttention, status, hide0or3, hideAlways)
            ivAttention.setFollowState(status != 0 && status != 3)
        }

        /**
         * The callback gets true only for 0 or 3, and nothing happens when callback is null.
         */
        fun notifyFollowState(followed: Int, callback: ((Boolean) -> Unit)?) {
            callback?.invoke(followed == 0 || followed == 3)
        }

        /**
         * Styles a 20dp-radius pill: a solid fill for 0, a grey fill for 1 and 2, and a 1dp
         * outline for 3. Any other value leaves the view's current colour and background
         * untouched, so a recycled view keeps its old style.
         */
        fun applyStatusStyle(textView: TextView, status: Int) {
            val ctx = textView.context
            when (status) {
                0 -> {
                    textView.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    textView.background = DrawableCreator.Builder()
                        .setCornersRadius(DisplayUtils.dipToPx(ctx, 20f).toFloat())
                        .setSolidColor(ContextCompat.getColor(ctx, R.color.color_36b4b5))
                        .build()
                }
                1, 2 -> {
                    textView.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999))
                    textView.background = DrawableCreator.Builder()
                        .setCornersRadius(DisplayUtils.dipToPx(ctx, 20f).toFloat())
                        .setSolidColor(ContextCompat.getColor(ctx, R.color.color_f6f8f9))
                        .build()
                }
                3 -> {
                    textView.setTextColor(ContextCompat.getColor(ctx, R.color.main_blue_color))
                    textView.background = DrawableCreator.Builder()
                        .setCornersRadius(DisplayUtils.dipToPx(ctx, 20f).toFloat())
                        .setStrokeColor(ContextCompat.getColor(ctx, R.color.main_blue_color))
                        .setStrokeWidth(DisplayUtils.dipToPx(ctx, 1f).toFloat()).build()
                }
            }
        }

        fun applyToggleStyle(textView: TextView, darkStyle: Boolean) {
            val ctx = textView.context
            if (darkStyle) {
                textView.setTextColor(ContextCompat.getColor(ctx, R.color.color_999999))
                textView.background = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPx(ctx, 20f).toFloat())
                    .setSolidColor(ContextCompat.getColor(ctx, R.color.color_f6f8f9))
                    .build()
            } else {
                textView.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                textView.background = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPx(ctx, 20f).toFloat())
                    .setSolidColor(ContextCompat.getColor(ctx, R.color.main_blue_color))
                    .build()
            }
        }

        /**
         * Only status 0 gets its own look here, with a tinted fill and main blue text. All other
         * values defer to applyStatusStyle, so 1 to 3 look the same in both helpers.
         */
        fun applyFollowStyle(textView: TextView, status: Int) {
            val ctx = textView.context
            if (status == 0) {
                textView.setTextColor(ContextCompat.getColor(ctx, R.color.main_blue_color))
                textView.background = DrawableCreator.Builder()
                    .setCornersRadius(DisplayUtils.dipToPx(ctx, 20f).toFloat())
                    .setSolidColor(ContextCompat.getColor(ctx, R.color.color_36b4b5_10))
                    .build()
            } else {
                applyStatusStyle(textView, status)
            }
        }

        /**
         * hideAlways overrides everything. For types 1 and 2 the view is shown only when hide0or3
         * is true. Every other type, including 0 and 3, is always shown.
         */
        fun setVisibilityByType(textView: TextView, type: Int, hide0or3: Boolean = false, hideAlways: Boolean = false) {
            when {
                hideAlways -> textView.gone()
                type == 1 || type == 2 -> textView.visibility = if (hide0or3) View.VISIBLE else View.GONE
                else -> textView.visibility = View.VISIBLE
            }
        }

        /**
         * Replaces the layout params outright, so any margins set earlier are lost. It is only
         * meaningful for items of a StaggeredGridLayoutManager.
         */
        fun setFullSpanLayout(itemView: View) {
            val lp = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.isFullSpan = true
            itemView.layoutParams = lp
        }

        /**
         * Codes "2" to "5" each map to a badge. "6" and any unknown code give 0, which hides the
         * icon instead of loading a resource.
         */
        fun setAuthIcon(type: String, icon: SimpleHhzImageView) {
            val resId = when {
                TextUtils.equals(type, "3") -> R.mipmap.ich_user_auth
                TextUtils.equals(type, "5") -> R.mipmap.ich_organizational_auth
                TextUtils.equals(type, "4") -> R.mipmap.ich_uncertified
                TextUtils.equals(type, "2") -> R.mipmap.icon_designer
                TextUtils.equals(type, "6") -> 0
                else -> 0
            }
            if (resId != 0) {
                icon.show()
                BaseHhzImageLoader.loadResourceImage(icon, resId)
            } else {
                icon.hide()
            }
        }

        /**
         * Joins names with " · ", for example ["A","B"] gives "A · B". A null or empty list gives
         * "".
         */
        fun joinTagNames(tags: List<CompanyTag>?): String {
            var result = ""
            tags?.forEachIndexed { index, tag ->
                if (index == 0) {
                    result += tag.name
                } else {
                    result += " · ${tag.name}"
                }
            }
            return result
        }

        /**
         * Any type other than "6" or "11" falls back to "designer", including "2" itself.
         */
        fun getUserTypeKey(userType: String): String {
            return when (userType) {
                "6" -> "decoration"
                "2" -> "designer"
                "11" -> "store"
                else -> "designer"
            }
        }

        /**
         * Divides the first element of getImageScale by the second and clamps the result to
         * 0.75–1.5. For example, 3:1 becomes 1.5, 1:2 becomes 0.75 and 4:3 stays about 1.33. An
         * empty url gives 1.
         */
        fun getClampedAspectRatio(url: String?): Float {
            if (TextUtils.isEmpty(url)) return 1f
            val scale = BitmapUtils.getImageScale(url)
            var ratio = scale[0].toFloat() / scale[1]
            ratio = when {
                ratio > 1.5f -> 1.5f
                ratio < 0.75f -> 0.75f
                else -> ratio
            }
            return ratio
        }

        /**
         * Does nothing for an empty url. Otherwise it fixes the view's ratio before loading so the
         * cell keeps its size, and gives each load a random placeholder colour.
         */
        fun loadImageWithRatio(imgUrl: String, iv: HhzImageView) {
            val aspectRatio = getClampedAspectRatio(imgUrl)
            if (!TextUtils.isEmpty(imgUrl) && aspectRatio != 0f) {
                iv.setAspectRatio(aspectRatio)
                iv.getHierarchy().setPlaceholderImage(RandomColorUtils.randomColor())
                BaseHhzImageLoader.loadImage(iv, imgUrl)
            }
        }

        /**
         * Same division as getClampedAspectRatio but without the clamp, so extreme images give
         * extreme ratios.
         */
        fun getImageAspectRatio(url: String?): Float {
            if (TextUtils.isEmpty(url)) return 1f
            val scale = BitmapUtils.getImageScale(url)
            return scale[0].toFloat() / scale[1]
        }

        /**
         * Same joining rule as joinTagNames, applied to plain strings.
         */
        fun joinDotSeparated(tags: List<String>?): String {
            var result = ""
            tags?.forEachIndexed { index, tag ->
                if (index == 0) {
                    result += tag
                } else {
                    result += " · $tag"
                }
            }
            return result
        }

        /**
         * Height becomes the status bar height plus 44dp. This needs the view to already have
         * layoutParams.
         */
        fun View.setHeaderHeight() {
            layoutParams.height = DisplayUtils.getStatusBarHeight() + 44.dpToPxFloat().toInt()
            visibility = View.VISIBLE
        }

        fun isCircleInfoPresent(photoInfo: PhotoListInfo?): Boolean {
            return checkCircleInfo(photoInfo)
        }

        /**
         * True only when both photo_info and its circle_info are non-null. A null at any level
         * gives false.
         */
        fun hasCircleInfo(photoInfo: PhotoListInfo?): Boolean {
            return photoInfo?.photo_info?.circle_info != null
        }

        private fun checkCircleInfo(photoInfo: PhotoListInfo?): Boolean {
            return false
        }

        /**
         * Enabled only when the A/B value is exactly 2.
         */
        fun isMidPicEnabled(): Boolean {
            return AppConfigCache.getInstance().abManager.KTchannel2_midpic_5_17_0 == 2
        }

        /**
         * Shows the full text first, then truncates it to maxLines with the suffix once layout has
         * run.
         */
        fun TextView.setContentWithSuffix(content: String, suffix: String, maxLines: Int) {
            try {
                text = content
                // Deferred with post because lineCount and layout are only valid after the
                // TextView has been measured.
                post { truncateWithSuffix(this, maxLines, content, suffix) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Same behaviour as bindAttentionStatus.
         */
        fun updateAttentionStatus(ivAttention: TextView, status: Int, hide0or3: Boolean = false, hideAlways: Boolean = false) {
            setVisibilityByType(ivAttention, status, hide0or3, hideAlways)
            ivAttention.setFollowState(status != 0 && status != 3)
        }

        /**
         * Gives labels only for 0 to 3. Any other state gives "".
         */
        fun getFollowLabel(state: Int): String {
            return when (state) {
                0 -> "关注"
                1 -> "已关注"
                2 -> "互相关注"
                3 -> "回关"
                else -> ""
            }
        }

        fun bindPrivateAnimation(privateAnimation: LottieAnimationView, info: PhotoListInfo?) {
        }
    }
}
