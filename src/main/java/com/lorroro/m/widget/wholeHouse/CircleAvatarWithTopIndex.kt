/*
 * Fills a ranked-designer card from a DesignerRankingUserInfo with a nickname, a subtitle, a 40dp
 * avatar and a TOP label. The layout binding is inflated and attached once, at construction.
 * initData can then be called again to repaint the same view. styleType chooses which of the two
 * TOP labels is filled, and any value other than 1 also turns the avatar from a circle into a
 * square with 4dp rounded corners.
 */
package com.lorroro.m.widget.wholeHouse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.entity.DesignerRankingUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.CircleAvaterWithTopViewBinding
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.mobile.utils.dpToPxFloat
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show
import kotlin.jvm.JvmOverloads

class CircleAvatarWithTopIndex @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var binding: CircleAvaterWithTopViewBinding =
        CircleAvaterWithTopViewBinding.inflate(LayoutInflater.from(mContext), this, true)


    fun initData(userInfo: DesignerRankingUserInfo, index: Int, styleType: Int = 1) {
        binding.designerName.text = userInfo.nick
        // A non-null desc is used as it is; otherwise the subtitle is the compactly formatted
        // user_like count followed by a fixed suffix.
        userInfo.desc?.let {
            binding.count.text = it
        } ?: run {
            binding.count.text =
                "${ViewStateHelper.formatCountCompact(userInfo.user_like)}获赞与收藏"
        }
        BaseHhzImageLoader.loadImageSized(
            binding.designerHead, userInfo.avatar,
            DisplayUtils.dipToPxSystem(40f), DisplayUtils.dipToPxSystem(40f)
        )
        // index is zero-based, so index 0 shows "TOP1" and index 2 shows "TOP3".
        if (styleType == 1) {
            binding.designerTopIndexLeftTop.hide()
            binding.designerTopIndex.show()
            binding.designerTopIndex.text = "TOP${index + 1}"
        } else {
            binding.designerTopIndex.hide()
            binding.designerTopIndexLeftTop.show()
            binding.designerTopIndexLeftTop.text = "TOP${index + 1}"
            // roundParams is read, changed and assigned back, and invalidate then redraws the
            // avatar with the new corners.
            binding.designerHead.roundParams = binding.designerHead.roundParams.apply {
                setRoundAsCircle2(false)
                setRoundedCornerRadius(4.dpToPxFloat())
            }
            binding.designerHead.invalidate()
        }
    }
}
