/*
 * Binds one message of a feedback conversation into a row that shows an optional date, the
 * sender's avatar, and either a text bubble or an image. In send mode the row shows an attention
 * icon when the message failed, or a progress bar while it is sending. Otherwise it shows
 * useful/unuseful buttons when the message allows rating. Views are looked up once in init, where
 * the two listeners are attached; bind then sets text, visibility and layout rules on each
 * recycle, and tags the clickable views so that shared listeners can tell which message a click
 * belongs to. A long press on the text opens a dialog that copies it to the clipboard.
 */
package com.lorroro.m.ui.homepage.me.feedback

import android.content.ClipboardManager
import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.entity.FeedbackInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import java.text.SimpleDateFormat
import java.util.Date
import androidx.recyclerview.widget.RecyclerView

class FeedbackItemViewHolder(itemView: View, private val sendMode: Boolean, listener: View.OnClickListener?, listener1: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView) {
    var llContainer: LinearLayout

    var timeView: TextView
    var avatarView: HhzImageView
    var answerText: TextView
    var answerImage: HhzImageView
    var attentionIcon: ImageView
    var loadingBar: ProgressBar
    var usefulLayout: View
    var usefulText: TextView
    var unusefulText: TextView

    /**
     * Reuses the comment action dialog, hiding its reply, report and delete entries so only copy
     * and cancel remain; copy closes the dialog, writes s to the system clipboard and shows a
     * toast.
     */
    private fun showCopyDialog(s: String) {
        val view = View.inflate(itemView.context, R.layout.dialog_recomment, null)
        val dialog = DialogUtil.showCenteredDialog(itemView.context, view)
        val reply = dialog.findViewById<View>(R.id.tv_reply)
        reply.visibility = View.GONE
        val report = dialog.findViewById<View>(R.id.tv_report)
        report.visibility = View.GONE
        val delete = dialog.findViewById<View>(R.id.tv_delete)
        delete.visibility = View.GONE
        val copy = dialog.findViewById<TextView>(R.id.tv_copy)
        val cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        copy.setOnClickListener {
            dialog.cancel()

            (itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = s

            ToastUtil.showToastText(itemView.context, "文本已复制到剪贴板！")
        }
        cancel.setOnClickListener {
            dialog.cancel()
        }
    }

    init {
        llContainer = itemView.findViewById(R.id.ll)
        timeView = itemView.findViewById(R.id.time_tv)
        avatarView = itemView.findViewById(R.id.ivAvatar)
        answerText = itemView.findViewById(R.id.answer_tv)
        answerImage = itemView.findViewById(R.id.answer_iv)
        attentionIcon = itemView.findViewById(R.id.attention_iv)
        loadingBar = itemView.findViewById(R.id.pb_loading)
        usefulLayout = itemView.findViewById(R.id.llUseful)
        usefulText = itemView.findViewById(R.id.tvUseful)
        unusefulText = itemView.findViewById(R.id.tvUnuseful)
        // listener1 is attached only outside send mode, which matches bind, because bind shows the
        // rating buttons only then.
        attentionIcon.setOnClickListener(listener)
        if (!sendMode) {
            usefulText.setOnClickListener(listener1)
            unusefulText.setOnClickListener(listener1)
        }
    }

    fun bind(info: FeedbackInfo, showTopSpacing: Boolean) {
        // The icon carries the message as its plain tag and its own progress bar under tag_item,
        // so one listener can find both for the tapped row.
        attentionIcon.tag = info
        attentionIcon.setTag(R.id.tag_item, loadingBar)
        // Padding is reset in both branches because a recycled row may still hold the spacing of
        // its previous item; 17 dp is converted to pixels for the current screen.
        if (showTopSpacing) {
            ViewCompat.setPaddingRelative(llContainer, 0, DisplayUtils.dipToPx(itemView.context, 17f), 0, 0)
        } else {
            ViewCompat.setPaddingRelative(llContainer, 0, 0, 0, 0)
        }
        if (info.isShowTime) {
            timeView.visibility = View.VISIBLE
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
            // addtime is in seconds; appending three zeros as text turns it into milliseconds, so
            // addtime 5 becomes 5000 ms.
            val date = Date(java.lang.Long.valueOf(info.addtime.toString() + "000"))
            val time = simpleDateFormat.format(date)
            timeView.text = time
        } else {
            timeView.visibility = View.GONE
        }
        BaseHhzImageLoader.loadImage(avatarView, info.user_info.avatar)
        // The avatar, attention icon and progress bar are anchored to whichever of the text or
        // image view is visible; addRule replaces the anchor for the same verb, and reassigning
        // the params makes the view lay out again.
        if (info.content != null) {
            answerText.visibility = View.VISIBLE
            answerImage.visibility = View.GONE
            var param = avatarView.layoutParams as RelativeLayout.LayoutParams
            param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.answer_tv)
            avatarView.layoutParams = param
            param = attentionIcon.layoutParams as RelativeLayout.LayoutParams
            param.addRule(RelativeLayout.LEFT_OF, R.id.answer_tv)
            attentionIcon.layoutParams = param
            param = loadingBar.layoutParams as RelativeLayout.LayoutParams
            param.addRule(RelativeLayout.LEFT_OF, R.id.answer_tv)
            loadingBar.layoutParams = param
            answerText.text = info.content
            // Returning true consumes the long press.
            answerText.setOnLongClickListener {
                showCopyDialog(info.content)
                true
            }
        } else {
            answerImage.visibility = View.VISIBLE
            answerText.visibility = View.GONE
            var param = avatarView.layoutParams as RelativeLayout.LayoutParams
            param.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.answer_iv)
            avatarView.layoutParams = param
            val iconParam = attentionIcon.layoutParams as RelativeLayout.LayoutParams
            iconParam.addRule(RelativeLayout.LEFT_OF, R.id.answer_iv)
            param = loadingBar.layoutParams as RelativeLayout.LayoutParams
            param.addRule(RelativeLayout.LEFT_OF, R.id.answer_iv)
            loadingBar.layoutParams = param
            attentionIcon.layoutParams = iconParam
            // A remote image is sized from the height and width BitmapUtils returns for img_url;
            // without a URL the local file in originalPic is measured instead.
            if (info.img_url != null) {
                val height = BitmapUtils.getImageHeight(info.img_url)
                val width = BitmapUtils.getImageWidth(info.img_url)
                // Portrait images pass (2×width, width, 8/3); all others, including square ones,
                // pass (height, 2×height, 16/3). For example, width 300 and height 600 gives (600,
                // 300, 8/3).
                if (height > width) {
                    val scaleHeight = 2 * width
                    DisplayUtils.setViewHeightByRatio(answerImage, scaleHeight, width, 8 / 3f)
                } else {
                    val scaleHeight = 2 * height
                    DisplayUtils.setViewHeightByRatio(answerImage, height, scaleHeight, 16 / 3f)
                }
                BaseHhzImageLoader.loadImage(answerImage, info.img_url)
                answerImage.setOnClickListener {
                    HHZImageBrowseActivity.launch(
                        itemView.context, info.img_url, "",
                        null, 0
                    )
                }
                // Long presses on the image are swallowed with no action.
                answerImage.setOnLongClickListener { true }
            } else {
                // inJustDecodeBounds makes decodeFile read only the file's dimensions into
                // outWidth and outHeight, without allocating pixels.
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(info.originalPic, options)
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outHeight > outWidth) {
                    val scaleHeight = 2 * outWidth
                    DisplayUtils.setViewHeightByRatio(answerImage, scaleHeight, outWidth, 8 / 3f)
                } else {
                    val scaleHeight = 2 * outHeight
                    DisplayUtils.setViewHeightByRatio(answerImage, outHeight, scaleHeight, 16 / 3f)
                }
                BaseHhzImageLoader.loadImageWithCache(answerImage, info.originalPic, false)
                answerImage.setOnClickListener {
                    HHZImageBrowseActivity.launch(
                        itemView.context, "file://" + info.originalPic, null,
                        null, 0
                    )
                }
                answerImage.setOnLongClickListener { true }
            }
        }
        if (!sendMode) {
            attentionIcon.visibility = View.GONE
            loadingBar.visibility = View.GONE
            if (info.is_show_useful == 1) {
                usefulLayout.visibility = View.VISIBLE
                // Both buttons are tagged with the message so the shared rating listener knows
                // which message was rated.
                unusefulText.setTag(R.id.tag_item, info)
                usefulText.setTag(R.id.tag_item, info)
                usefulText.isSelected = false
                unusefulText.isSelected = false
                // is_useful 1 selects useful and 2 selects unuseful; any other value leaves both
                // unselected after the reset above.
                if (info.is_useful == 1) {
                    usefulText.isSelected = true
                    unusefulText.isSelected = false
                } else if (info.is_useful == 2) {
                    usefulText.isSelected = false
                    unusefulText.isSelected = true
                }
            } else {
                usefulLayout.visibility = View.GONE
            }
        } else {
            if (info.isFailed) {
                attentionIcon.visibility = View.VISIBLE
                loadingBar.visibility = View.INVISIBLE
            } else {
                attentionIcon.visibility = View.INVISIBLE
            }
            // This check runs after the failure check, so a message that is both failed and
            // sending shows only the progress bar.
            if (info.isSending) {
                loadingBar.visibility = View.VISIBLE
                attentionIcon.visibility = View.INVISIBLE
            } else {
                loadingBar.visibility = View.INVISIBLE
            }
            usefulLayout.visibility = View.GONE
        }
    }
}
