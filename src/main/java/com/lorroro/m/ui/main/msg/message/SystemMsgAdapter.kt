/*
 * RecyclerView adapter for system messages, with two kinds of data row followed by one footer row.
 * getItemViewType chooses type 1, the photo and float layout, when a message has an image or a
 * title, and type 2, the common avatar layout, otherwise. onCreateDataViewHolder and
 * onBindViewHolder dispatch on that choice. Both holders tag their root and their clickable text
 * view with the bean and the position, so the one shared click listener can tell which message was
 * tapped. HTML detail text goes through setHtmlText, and its links open through LinkRouter.
 */
package com.lorroro.m.ui.main.msg.message

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.textview.CustomUrlSpan
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCommonMsgBinding
import com.lorroro.m.databinding.ItemSysmsgPhotoFloatBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.main.model.entity.MsgListBean
import com.lorroro.m.ui.viewHolder.BottomViewHolder
import com.lorroro.mobile.utils.SpanLinkMovementMethod
import com.lorroro.mobile.utils.TimeUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * getDataCount reads mData.size on each call, so the rows follow the list's contents at the time
 * of layout and binding.
 */
class SystemMsgAdapter(context: Context?, private val mData: List<MsgListBean>, var mOnClickListener: View.OnClickListener) :
    BaseMultipleItemAdapter(context) {

    init {
        // Adds one footer row after the data rows, built by onCreateFooterViewHolder as a
        // BottomViewHolder.
        footerCount = 1
    }

    override fun getDataCount(): Int {
        return mData.size
    }

    private fun loadPhoto(view: HhzImageView, s: String) {
        // Sets the view's height from the image height and width that BitmapUtils reads from s,
        // with 32dp as the last argument. The view is then made visible and the image is loaded.
        DisplayUtils.setViewHeightByWidth(view, BitmapUtils.getImageHeight(s), BitmapUtils.getImageWidth(s), DisplayUtils.dipToPxSystem(32f))
        view.visibility = View.VISIBLE
        BaseHhzImageLoader.loadImage(view, s)
    }

    /**
     * The link movement method makes the parsed spans respond to taps, and applyCommand sends URL
     * span taps to command instead.
     */
    fun setHtmlText(content: TextView, s: String?, command: CustomUrlSpan.Command?) {
        content.text = Html.fromHtml(s)
        content.movementMethod = SpanLinkMovementMethod.getInstance()
        CustomUrlSpan.applyCommand(content, command)
    }


    /**
     * Common message row. The listener is attached to both the row and the content text, so taps
     * on either reach it.
     */
    inner class MsgHolder(view: View, listener: View.OnClickListener?) : RecyclerView.ViewHolder(view) {
        var binding: ItemCommonMsgBinding

        init {
            binding = ItemCommonMsgBinding.bind(view)
            itemView.setOnClickListener(listener)
            binding.tvContent.setOnClickListener(listener)
        }

        fun bindData(hii: MsgListBean, position: Int) {
            // Runs on every bind, so rebinding a recycled row while scrolling reports statSign
            // again.
            AnalysisReporter.reportStatSignClick(hii.statSign)
            binding.apply {
                // The shared click listener reads these tags to find the bean and the adapter
                // position of the tapped view.
                root.setTag(R.id.tag_item, hii)
                tvContent.setTag(R.id.tag_item, hii)
                root.setTag(R.id.tag_position, position)
                tvContent.setTag(R.id.tag_position, position)

                // When send_user_info is null, the name is cleared and the avatar is hidden.
                if (hii.send_user_info != null) {
                    tvName.text = hii.send_user_info!!.nick
                    ivAvatar.visibility = View.VISIBLE
                    BaseHhzImageLoader.loadImage(ivAvatar, hii.send_user_info!!.avatar)
                } else {
                    tvName.text = ""
                    ivAvatar.visibility = View.INVISIBLE
                }
                // Links in the detail open with the content view's context and the fixed extra
                // arguments "", null and null.
                setHtmlText(tvContent, hii.html_detail, CustomUrlSpan.Command { link, _ ->
                    LinkRouter.openLink(binding.tvContent.context, link, "", null, null)
                })
                tvTime.text = TimeUtils.formatRelativeTimeWithDefault(hii.send_time)
            }
        }
    }

    /**
     * Photo and float row, used when the message has an image or a title; its detail text tvUArea
     * shares the click listener with the row.
     */
    inner class MsgPhotoFloatHolder(view: View, listener: View.OnClickListener?) : RecyclerView
            .ViewHolder(view) {
        var binding = ItemSysmsgPhotoFloatBinding.bind(view)

        init {
            itemView.setOnClickListener(listener)
            binding.tvUArea.setOnClickListener(listener)
        }

        fun bindData(hii: MsgListBean, position: Int) {
            AnalysisReporter.reportStatSignClick(hii.statSign)
            binding.apply {
                root.setTag(R.id.tag_item, hii)
                tvUArea.setTag(R.id.tag_item, hii)
                root.setTag(R.id.tag_position, position)
                tvUArea.setTag(R.id.tag_position, position)

                // The photo frame appears only when img is non-empty, and the float label only
                // when float_text is also non-empty.
                if (!TextUtils.isEmpty(hii.img)) {
                    ivPhoto.apply {
                        framePhoto.visibility = View.VISIBLE
                        loadPhoto(ivPhoto, hii.img!!)
                    }
                    if (!TextUtils.isEmpty(hii.float_text)) {
                        relaFloat.visibility = View.VISIBLE
                        tvFloat.text = hii.float_text
                    } else {
                        relaFloat.visibility = View.GONE
                    }
                } else {
                    framePhoto.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(hii.title)) {
                    tvUName.visibility = View.VISIBLE
                    tvUName.text = hii.title
                } else {
                    tvUName.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(hii.html_detail)) {
                    tvUArea.visibility = View.VISIBLE
                    setHtmlText(tvUArea, hii.html_detail, CustomUrlSpan.Command { link, _ ->
                        LinkRouter.openLink(tvUArea.context, link, "", null, null)
                    })
                } else {
                    tvUArea.visibility = View.GONE
                }
                // The 15dp bottom margin under the photo applies only when the title or the detail
                // is visible. When both are gone, the margin drops to 0.
                val layoutParams = framePhoto.layoutParams as LinearLayout.LayoutParams
                if (tvUName.visibility == View.GONE && tvUArea.visibility == View.GONE) {
                    layoutParams.setMargins(0, 0, 0, 0)
                } else {
                    layoutParams.setMargins(0, 0, 0, DisplayUtils.dipToPx(framePhoto.context, 15f))
                }
                tvUTime.text = TimeUtils.formatRelativeTimeWithDefault(hii.send_time)
                // The detail strip rlDetail is shown only when the message has a link.
                if (!TextUtils.isEmpty(hii.link)) {
                    rlDetail.visibility = View.VISIBLE
                } else {
                    rlDetail.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the base class's type 9799 leads to an index into mData, so that type is handled as
        // a data row, and all other types pass through unchanged. For example, with no headers,
        // position 3 whose bean has an empty img and an empty title gives type 2.
        if (super.getItemViewType(position) == 9799) {
            val p = position - headerCount
            val bean = mData[p]
            return if (TextUtils.isEmpty(bean.img) && TextUtils.isEmpty(bean.title)) {
                2
            } else {
                1
            }
        } else {
            return super.getItemViewType(position)
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // Any view type other than 1 falls back to the common message layout.
        if (1 == viewType) {
            val view = inflater.inflate(R.layout.item_sysmsg_photo_float, parent, false)
            holder = MsgPhotoFloatHolder(view, mOnClickListener)
        } else {
            val view = inflater.inflate(R.layout.item_common_msg, parent, false)
            holder = MsgHolder(view, mOnClickListener)
        }
        return holder
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // No header view is supplied.
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder takes no data. Data rows subtract headerCount to index mData but pass
        // the raw adapter position, which ends up in tag_position.
        if (holder !is com.lorroro.m.ui.viewHolder.BottomViewHolder) {
            val p = position - headerCount
            val bean = mData[p]
            when (holder) {
                is MsgPhotoFloatHolder -> {
                    holder.bindData(bean, position)
                }
                is MsgHolder -> {
                    holder.bindData(bean, position)
                }
            }
        }
    }
}
