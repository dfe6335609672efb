/*
 * Renders a consult confirmation card in the chat list, where the user answers a question in two
 * levels. The first level is valid or invalid; the second is a progress status or an invalid
 * reason, and the "other reason" choice adds a free-text field. bind parses the message body,
 * restores the saved answers from the ext data into the holder fields, and then builds the tag
 * views for both levels. Tapping a tag goes through onTagClicked, which writes the chosen code
 * into the holder, stores the question key, code and row index as tags on the clicked view, and
 * passes the view to the listener given at creation. The holder fields are overwritten on bind
 * only when ext data is present.
 */
package com.lorroro.m.im.ui.chat.viewholder

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.flexbox.FlexboxLayout
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemImRowConsultQuestionBinding
import com.lorroro.m.im.bean.ConsultQuestionCardExt
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.MessageExt
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.utils.gone
import com.utils.visible

/**
 * 咨询确认卡
 *
 */
class ChatConsultQuestionViewHolder(val viewBinding: ItemImRowConsultQuestionBinding, private val clickListener: View.OnClickListener?) : BaseChatViewHolder(viewBinding.root) {
    /**
     * 是否有效咨询：1-有效咨询，2-无效咨询
     */
    private var replyStatus: Int = 0
    /**
     * 有效咨询的接单情况，1-已签约，2-已流失，3-沟通中
     * 无效咨询的无效原因，4-未联系上；5-无装修需求；6-地区不符；7-预算较低；9-4个月内入住；10-档期已满；11-其他
     */
    private var reasonCode: Int = 0
    /**
     * 无效咨询的其他原因具体内容
     */
    private var otherReason: String? = null


    /**
     * The labels below are both what the tags display and how a click is mapped back to a code,
     * through the lookup maps further down.
     */
    companion object {
        const val VALID_CONSULT: String = "有效咨询"
        const val INVALID_CONSULT: String = "无效咨询"
        const val NOT_CONTACTED: String = "未联系上"
        const val NO_RENOVATION_NEED: String = "无装修需求"
        const val REGION_MISMATCH: String = "地区不符"
        const val LOW_BUDGET: String = "预算较低"
        const val MOVE_IN_WITHIN_4_MONTHS: String = "4个月内入住"
        const val SCHEDULE_FULL: String = "档期已满"
        const val OTHER_REASON: String = "其他原因"

        const val SIGNED: String = "已签约"
        const val LOST: String = "已流失"
        const val COMMUNICATING: String = "沟通中"


        /**
         * Example: with replyStatus 0, tapping 无效咨询 sets replyStatus to 2, stores key
         * accept_status with value 2, and rebuilds level two with the seven reasons. The when
         * below then finds no reason label that matches, so the tag is highlighted and the
         * listener is called. Once replyStatus is above 0, tapping a first-level tag returns
         * without any effect.
         */
        private fun onTagClicked(text: String, holder: ChatConsultQuestionViewHolder, index: Int, textView: BLTextView, view: View) {

            if (VALID_CONSULT == text || INVALID_CONSULT == text) {
                // 只有选中过一次之后，就不可改变了
                if(holder.replyStatus <= 0) {
                    // return@forEach acts only like continue, so every entry is visited; because
                    // the labels are unique, the single match decides the code.
                    replyStatusNames.entries.forEach { mutableEntry ->
                        if(mutableEntry.value == text) {
                            holder.replyStatus = mutableEntry.key
                            return@forEach
                        }
                    }

                    view.setTag(R.id.tag_id, holder.replyStatus)
                    view.setTag(R.id.tag_item, "accept_status")
                    // Key accept_status tells the listener that the first-level question was
                    // answered.
                    holder.setTagData(view, "accept_status", holder.replyStatus, index)
                    // Rebuilds the second level for the status just chosen.
                    holder.updateCardState(index)
                } else {
                    return
                }
            }

            when(holder.replyStatus) {
                1 -> {
                    // Once reasonCode is one of the progress codes 1 to 3, any later progress pick
                    // is ignored.
                    if( cooperationStatusNames.values.contains(text)) {
                        // 只有选中过一次之后，就不可改变了
                        if(cooperationStatusNames.containsKey(holder.reasonCode)) {
                            return
                        }
                        cooperationStatusNames.entries.forEach { mutableEntry ->
                            if(mutableEntry.value == text) {
                                holder.reasonCode = mutableEntry.key
                                return@forEach
                            }
                        }
                        // Key season carries the chosen second-level code.
                        holder.setTagData(view, "season", holder.reasonCode, index)
                    }
                }
                2 -> {
                    if (invalidReasonNames.values.contains(text)) {
                        // 只有选中过一次之后，就不可改变了
                        if(invalidReasonNames.containsKey(holder.reasonCode) && holder.reasonCode != 11) {
                            return
                        }

                        invalidReasonNames.entries.forEach { mutableEntry ->
                            if(mutableEntry.value == text) {
                                holder.reasonCode = mutableEntry.key
                                return@forEach
                            }
                        }

                        // Choosing 其他原因 shows the text input and wires submit, then returns before
                        // the listener is called. The submit button reports the choice later
                        // through onOtherReasonClicked. The row index is posted on the
                        // notify_im_recycle_view_scroll_to_last event bus key.
                        if(holder.reasonCode == 11) {
                            holder.viewBinding.consultQuestionLayout.otherLayout.visible()
                            textView.setBackgroundDrawable(selectedBackground)
                            textView.setTextColor(Color.parseColor("#36B4B5"))
                            holder.viewBinding.consultQuestionLayout.submit.setOnClickListener { onOtherReasonClicked(holder, index, it) }

                            HHZEventBus.observeKeyClassWith<Int>("notify_im_recycle_view_scroll_to_last", Int::class.java).post(index)
                            return
                        }
                        holder.viewBinding.consultQuestionLayout.otherLayout.gone()
                        holder.setTagData(view, "season", holder.reasonCode, index)
                    }
                }
            }

            // Reached after a first-level pick and after a completed second-level pick; it
            // highlights the tapped tag and then hands the view, with its tags set, to the
            // listener.
            textView.setBackgroundDrawable(selectedBackground)
            textView.setTextColor(Color.parseColor("#36B4B5"))
            holder.clickListener?.onClick(view)
        }

        /**
         * Sends the same season tags as a normal pick, with reasonCode 11, and adds the typed text
         * as tag_body when the field's text is not null.
         */
        private fun onOtherReasonClicked(holder: ChatConsultQuestionViewHolder, index: Int, view: View) {
            val text = holder.viewBinding.consultQuestionLayout.otherCause.text
            holder.setTagData(view, "season", holder.reasonCode, index)
            if(text != null) {
                view.setTag(R.id.tag_body, text.toString())
            }
            holder.clickListener?.onClick(view)
        }

        /**
         * Built once in the companion with 3dp corners; every tag view created later uses these
         * same two drawables.
         */
        val selectedBackground = DrawableCreator.Builder()
            .setCornersRadius(DisplayUtils.dipToPxSystem(3F).toFloat())
            .setSolidColor(Color.parseColor("#1A36B4B5"))
            .build()

        val unselectedBackground = DrawableCreator.Builder()
            .setCornersRadius(DisplayUtils.dipToPxSystem(3F).toFloat())
            .setSolidColor(Color.parseColor("#f6f8f9"))
            .build()

        /**
         * replyStatus
         */
        val replyStatusNames = mapOf(
            1 to VALID_CONSULT,
            2 to INVALID_CONSULT
        )
        /**
         * Progress codes 1 to 3 reuse the numbers of replyStatus but are looked up only in this
         * map, against reasonCode.
         */
        val cooperationStatusNames = mapOf(
            1 to SIGNED,
            2 to LOST,
            3 to COMMUNICATING
        )
        /**
         * Invalid codes run 4 to 11 without 8, so they never overlap the progress codes. Code 11
         * is the one with free text.
         */
        val invalidReasonNames = mapOf(
            4 to NOT_CONTACTED,
            5 to NO_RENOVATION_NEED,
            6 to REGION_MISMATCH,
            7 to LOW_BUDGET,
            9 to MOVE_IN_WITHIN_4_MONTHS,
            10 to SCHEDULE_FULL,
            11 to OTHER_REASON
        )

        /**
         * Inflates with attachToRoot false so that RecyclerView can attach the row itself.
         */
        fun create(parent: ViewGroup?, listener: View.OnClickListener?): ChatConsultQuestionViewHolder {
            val inflate = ItemImRowConsultQuestionBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ChatConsultQuestionViewHolder(inflate, listener)
        }
    }

    /**
     * Creates one tag chip 32dp high with 10dp right and bottom margins. It is shown as selected
     * when its label equals the label of the current replyStatus or of reasonCode in either reason
     * map. For example, with replyStatus 2 and reasonCode 6, both 无效咨询 and 地区不符 are highlighted.
     */
    private fun createTagView(text: String, index: Int): BLTextView {
        val textView = BLTextView(JApplication.getInstance().appContext)
        val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dipToPxSystem(32F))
        layoutParams.rightMargin = DisplayUtils.dipToPxSystem(10F)
        layoutParams.bottomMargin = DisplayUtils.dipToPxSystem(10F)
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setPadding(DisplayUtils.dipToPxSystem(12F), 0, DisplayUtils.dipToPxSystem(12F), 0)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F)

        if(replyStatusNames.get(replyStatus) == text ||
            cooperationStatusNames.get(reasonCode) == text ||
            invalidReasonNames.get(reasonCode) == text) {
            textView.setBackgroundDrawable(selectedBackground)
            textView.setTextColor(Color.parseColor("#36B4B5"))
        }else {
            textView.setBackgroundDrawable(unselectedBackground)
            textView.setTextColor(Color.parseColor("#666666"))
        }

        textView.text = text
        // The click handler captures this tag's label and row index.
        textView.setOnClickListener { onTagClicked(text, this@ChatConsultQuestionViewHolder, index, textView, it) }
        return textView
    }

    /**
     * 根据回复状态展示第二部分选项
     */
    private fun updateCardState(index: Int) {
        // The second-level labels here are literal strings that must equal the companion constants
        // exactly, or clicks and the selected styling will not map them to codes.
        when (replyStatus) {
            1 -> {
                viewBinding.consultQuestionLayout.run {
                    questionBoxLayout2.visibility = View.VISIBLE
                    questionTitle2.visibility = View.VISIBLE
                    questionTitle2.text = "该咨询目前沟通进展如何？"
                    // Clearing the views first keeps a rebind or a new first-level choice from
                    // adding duplicate tags.
                    questionBoxLayout2.removeAllViews()
                    questionBoxLayout2.addView(createTagView("已签约", index))
                    questionBoxLayout2.addView(createTagView("已流失", index))
                    questionBoxLayout2.addView(createTagView("沟通中", index))
                }
            }
            2 -> {
                viewBinding.consultQuestionLayout.run {
                    questionBoxLayout2.visibility = View.VISIBLE
                    questionTitle2.visibility = View.VISIBLE
                    questionTitle2.text = "该咨询无效的原因是？"
                    questionBoxLayout2.removeAllViews()
                    questionBoxLayout2.addView(createTagView("未联系上", index))
                    questionBoxLayout2.addView(createTagView("无装修需求", index))
                    questionBoxLayout2.addView(createTagView("地区不符", index))
                    questionBoxLayout2.addView(createTagView("预算较低", index))
                    questionBoxLayout2.addView(createTagView("4个月内入住", index))
                    questionBoxLayout2.addView(createTagView("档期已满", index))
                    questionBoxLayout2.addView(createTagView("其他原因", index))
                }

                // 一级-无效咨询；三级-其他原因 详情
                if(reasonCode == 11) {
                    viewBinding.consultQuestionLayout.otherLayout.visible()
                    viewBinding.consultQuestionLayout.submit.isEnabled =  false
                    if(otherReason != null) {
                        viewBinding.consultQuestionLayout.otherCause.setText(otherReason)
                        viewBinding.consultQuestionLayout.otherCause.isFocusable = false
                        viewBinding.consultQuestionLayout.otherCause.isFocusableInTouchMode = false
                        viewBinding.consultQuestionLayout.otherCause.isEnabled = false
                    }
                } else {
                    viewBinding.consultQuestionLayout.otherLayout.gone()
                }
            }
            else -> {
                viewBinding.consultQuestionLayout.run {
                    questionBoxLayout2.visibility = View.GONE
                    questionTitle2.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rebuilds the two first-level tags, valid and invalid, on every bind.
     */
    private fun addValidityTags(index: Int) {
        viewBinding.consultQuestionLayout.run {
            questionBoxLayout1.removeAllViews()
            questionBoxLayout1.addView(createTagView(VALID_CONSULT, index))
            questionBoxLayout1.addView(createTagView(INVALID_CONSULT, index))
        }
    }

    /**
     * Sets the three tags the click listener reads: tag_id holds the code, tag_item the question
     * key and tag_index the row position.
     */
    private fun setTagData(view: View, tag: String, value: Int, index: Int) {
        view.setTag(R.id.tag_id, value)
        view.setTag(R.id.tag_item, tag)
        view.setTag(R.id.tag_index, index)
    }

    fun bind(message: Message, list: List<Message>, index: Int) {
        // Nothing is bound when there is neither a raw body nor a parsed one.
        if (message.msgbody.isNullOrEmpty() && message.messageBody == null) return

        // Parses the body once and caches it on the message, and gives it an empty MessageExt when
        // ext is missing.
        if (message.messageBody == null) {
            message.messageBody = gson.fromJson(message.msgbody, MessageBody::class.java)
            if (message.messageBody.ext == null) {
                message.messageBody.ext = MessageExt()
            }
        }

        /**
         * 绑定时间戳
         */
        bindTimestamp(viewBinding.timestamp, message, list, index)

        // ext.data is a JSON string holding the saved answers: replyStatus, acceptReason (stored
        // as reasonCode) and otherReason.
        var data = message.messageBody.ext?.data
        if(data.isNullOrEmpty().not()) {
            val sendUserCard = gson.fromJson(data, ConsultQuestionCardExt::class.java)
            replyStatus = sendUserCard.replyStatus
            reasonCode = sendUserCard.acceptReason
            otherReason = sendUserCard.otherReason
        }

        // These calls must come after the fields are restored, because createTagView and
        // updateCardState read them.
        addValidityTags(index)
        updateCardState(index)

        // Submit is enabled only while the other-reason text is non-empty.
        viewBinding.consultQuestionLayout.otherCause.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                viewBinding.consultQuestionLayout.submit.isEnabled = s.isNotEmpty()
                // The 60-character toast appears when the text length reaches exactly 60.
                if (s.isNotEmpty() && s.length == 60) {
                    ToastUtil.showToastText(viewBinding.root.context, "最多60个字哦")
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
