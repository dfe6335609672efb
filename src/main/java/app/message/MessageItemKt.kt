/*
 * Builds styled title text from colored segments, greys the name, time and area views of a row,
 * and binds a message item's preview. The preview shows at most one of a video thumbnail, a plain
 * cover image or a remark text.
 */
package app.message

import android.graphics.Color
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.entity.ThingsAround
import com.entity.Title
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemMsgRightTypeBinding
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.ResourceType
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.m.widget.UserNameTextView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.utils.hide
import com.utils.show

/**
 * An optional relative-time prefix comes first, followed by each segment with its own color and,
 * when set, size.
 */
fun buildTitleText(text: List<Title>, integer: Int? = null): DraweeSpanStringBuilder {
    val span = DraweeSpanStringBuilder()
    integer?.let {
        span.append(TimeUtils.formatRelativeTimeLong(it.toLong()))
        span.append(" ")
    }
    text.forEach {
        // Taking start before the append makes each span cover exactly that segment's text.
        val start: Int = span.length
        span.append(it.text)
        // A segment color that Color.parseColor cannot read throws and stops the build.
        span.setSpan(ForegroundColorSpan(Color.parseColor(it.color)), start, start + it.text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Font values that truncate to zero or below keep the default size; positive values are
        // applied as an AbsoluteSizeSpan in pixels.
        if (it.font.toInt() > 0) {
            span.setSpan(AbsoluteSizeSpan(it.font.toInt()), start, start + it.text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    return span
}

fun applyUserNameColors(viewGroup: ViewGroup) {
    // Each lookup is skipped when the view is absent from this group.
    viewGroup.findViewById<UserNameTextView>(R.id.tv_u_name)?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.color_66)) }
    viewGroup.findViewById<SimpleDraweeSpanTextView>(R.id.tv_u_time)?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.color_66)) }
    viewGroup.findViewById<SimpleDraweeSpanTextView>(R.id.tv_u_area)?.let { it.setTextColor(ContextCompat.getColor(it.context, R.color.color_66)) }
}

fun bindMessageItem(binding: ItemMsgRightTypeBinding, info: ThingsAround, viewModel: UserOperationViewModel? = null) {
    val resource = info.info.resource_info
    // Hiding every preview view first clears what an earlier bind on the same binding left
    // visible.
    binding.attentionIcon.hide()
    binding.videoIcon.hide()
    binding.content.hide()
    binding.attention.hide()
    // Priority is video, then non-empty cover, then non-empty remark; when none match, every
    // preview view stays hidden.
    if (resource.resource_type == ResourceType.VIDEO.type) {
        binding.attentionIcon.show()
        binding.videoIcon.show()
        BaseHhzImageLoader.loadImage(binding.attentionIcon, resource.cover_url)
    } else if (resource.cover_url?.isNotEmpty() == true) {
        binding.attentionIcon.show()
        BaseHhzImageLoader.loadImage(binding.attentionIcon, resource.cover_url)
    } else if (resource.remark?.isNotEmpty() == true) {
        binding.content.show()
        binding.content.setText(resource.remark)
    }
}
