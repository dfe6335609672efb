/*
 * Binds one designer card in a list: avatar, name, a line of tags or a recent-contact remark, a
 * chat button and a rotating banner of quick questions. bindUserInfo is the single entry point.
 * Chat-button and question taps go to the OnChatClickListener given at construction, and card taps
 * open the user center with analytics. Questions are first packed into width-limited rows by
 * splitQuestionsIntoRows, and each row becomes one banner page drawn by QuestionAdapter. The
 * isExpired flag blocks chat, question and card navigation, and a designer viewer never sees the
 * chat button or the questions.
 */
package com.lorroro.m.ui.viewHolder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.DesignerQuickQuestionBean
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.alvolia.commonui.widget.flowlayout.Flow2Layout
import com.lorroro.account.api.currentUserType
import com.lorroro.account.core.type.UserType
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.databinding.ItemAttentionDesignerBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.main.article.articleDetail.ArticleDetailsActivity
import com.lorroro.mobile.utils.HhzBizUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator

class ItemAttentionDesignerViewHolder : RecyclerView.ViewHolder {

    /**
     * Bound once in the constructor; every later view lookup goes through it.
     */
    var viewBinding: ItemAttentionDesignerBinding
    /**
     * Shared by the chat button and by every question chip, so both paths reach the same handler.
     */
    val chatClickListener: OnChatClickListener

    /**
     * question is "" when the chat button is tapped and the chip's title when a quick question is
     * tapped.
     */
    interface OnChatClickListener {
        fun onChatClick(hzUserInfo: HZUserInfo, question: String?)
    }

    /**
     * The tvMail listener set here reads the user from the tag_item tag, so a tap before
     * bindUserInfo stores that tag would fail the non-null cast; bindUserInfo replaces this
     * listener for non-designer viewers.
     */
    constructor(itemView: View, clickListener: OnChatClickListener) : super(itemView) {
        chatClickListener = clickListener
        viewBinding = ItemAttentionDesignerBinding.bind(itemView)
        HhzBizUtils.setFullSpanLayout(itemView)
        viewBinding.tvMail.setOnClickListener {
            it.setTag(R.id.tag_position, "related_user")
            chatClickListener.onChatClick(it.getTag(R.id.tag_item) as HZUserInfo, "")
        }
    }

    /**
     * Each banner page is one row of questions produced by splitQuestionsIntoRows, and
     * clickListener receives the tapped chip's title.
     */
    class QuestionAdapter(context: Context, val clickListener: OnClickListener) :
        BaseAdapter<ArrayList<DesignerQuickQuestionBean>>(context) {

        interface OnClickListener {
            fun onClick(title: String?)
        }

        override fun createItemView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.item_attention_designer_question, parent, false)
        }

        /**
         * Clears flAsk first because convertView may be reused for another page, then adds one
         * chip per question in row order.
         */
        override fun bindItemView(convertView: View, pos: Int) {
            convertView.run {
                val flAsk = findViewById<Flow2Layout>(R.id.flAsk)
                flAsk.removeAllViews()
                val questions = dataList[pos]
                var view: TextView?
                questions.forEach { question ->
                    view = TextView(convertView.context)
                    // The 11dp text size and the 10dp horizontal padding must stay in step with
                    // the measurement in splitQuestionsIntoRows, or rows will be packed for the
                    // wrong width.
                    view!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                    view!!.setTextColor(ContextCompat.getColor(view!!.context, R.color.color_66))
                    view!!.setPadding(
                        DisplayUtils.dipToPxSystem(10f),
                        DisplayUtils.dipToPxSystem(6f),
                        DisplayUtils.dipToPxSystem(10f),
                        DisplayUtils.dipToPxSystem(6f)
                    )
                    view!!.background = DrawableCreator.Builder()
                        .setCornersRadius(DisplayUtils.dipToPxSystem(12f).toFloat())
                        .setSolidColor(Color.parseColor("#f6f8f9"))
                        .build()
                    view!!.text = question.title
                    view!!.setOnClickListener {
                        clickListener.onClick(question.title)
                    }
                    flAsk.addView(view)
                }
            }
        }
    }

    /**
     * Greedy packing: each title is measured at the chip's text size, and a new row starts when
     * the next item would push the running width past maxWidth. For example, at density 1 with
     * maxWidth 300 and titles measuring 100, 120 and 90, the widths are 120, then 148 for a total
     * of 268, and then 118, which would make 386, so the third item opens row two with a width of
     * 118.
     */
    private fun splitQuestionsIntoRows(
        questions: List<DesignerQuickQuestionBean>,
        maxWidth: Int
    ): ArrayList<ArrayList<DesignerQuickQuestionBean>> {
        val rows = ArrayList<ArrayList<DesignerQuickQuestionBean>>()
        var currentRow = ArrayList<DesignerQuickQuestionBean>()
        var currentWidth = 0
        var itemCount = 0

        for (question in questions) {
            val textView = TextView(viewBinding.root.context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            textView.text = question.title
            // Adds 20dp for the chip's left and right padding, plus 8dp for each item after the
            // first in a row. The gap is decided before the wrap check, so an item that starts a
            // new row still carries it.
            val textWidth = textView.paint.measureText(textView.text.toString()).toInt() +
                    DisplayUtils.dipToPxSystem(20F) + (if (itemCount > 0) DisplayUtils.dipToPxSystem(8F) else 0)

            if (currentWidth + textWidth > maxWidth) {
                rows.add(currentRow)
                currentRow = ArrayList()
                currentWidth = 0
                itemCount = 0
            }

            currentRow.add(question)
            itemCount++
            currentWidth += textWidth
        }

        // The last row is added after the loop, so the result always holds at least one row.
        rows.add(currentRow)
        return rows
    }
    @SuppressLint("SetTextI18n")
    fun bindUserInfo(hzUserInfo: HZUserInfo, isExpired: Boolean, hideChatButton: Boolean = false, fromInfo: FromAnalysisInfo?) {
        BaseHhzImageLoader.loadImage(viewBinding.ivIcon, hzUserInfo.avatar)
        // Reported against the whole card, so exposure and click tracking follow rlDesignerCard.
        AnalysisReporter.reportViewClick(hzUserInfo.statSign, viewBinding.rlDesignerCard)
        // Stores the user on the button for the listener installed in the constructor or in the
        // branch below.
        viewBinding.tvMail.setTag(R.id.tag_item, hzUserInfo)
        viewBinding.tvMail.text = AppConfigCache.getInstance().abTest.abtest_map.designer_counsel_button_text
        if (currentUserType() != UserType.DESIGNER) {
            // INVISIBLE rather than GONE, so the button's space in the layout is kept when it is
            // hidden.
            viewBinding.tvMail.visibility = if(hideChatButton) View.INVISIBLE else View.VISIBLE
            // An expired card keeps the button visible, but a tap only shows a toast.
            if (isExpired) {
                viewBinding.tvMail.setOnClickListener {
                    ToastUtil.showToastText(viewBinding.tvMail.context, viewBinding.tvMail.context.getString(R.string.action_not_support))
                }
            } else {
                viewBinding.tvMail.setOnClickListener {
                    it.setTag(R.id.tag_position, "related_user")
                    chatClickListener.onChatClick(it.getTag(R.id.tag_item) as HZUserInfo, "")
                }
            }
        } else {
            viewBinding.tvMail.visibility = View.INVISIBLE
        }

        // The listener is always installed, but taps do nothing while isExpired is true.
        viewBinding.rlDesignerCard.setOnClickListener {
            if (!isExpired) {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPos("article", "related_user")
                ApiProxyFactory.getProxy(GioApi::class.java).trackObjectTypeAction("articledetail_designerInfo_owner", hzUserInfo.uid, "USER")
                RouteNavigator.openUserCenterWithParams(hzUserInfo.uid, ArticleDetailsActivity::class.java.simpleName, null, null, fromInfo)
            }
        }

        viewBinding.tvName.text = hzUserInfo.nick

        // Tag order is annual_recommend first, then either the service tag names (type "6") or
        // recommend_text2.
        val tags = ArrayList<String>()
        if (!TextUtils.isEmpty(hzUserInfo.annual_recommend)) {
            tags.add(hzUserInfo.annual_recommend)
        }
        if (hzUserInfo.type == "6") {
            if (hzUserInfo.service_tag != null && hzUserInfo.service_tag.size > 0) {
                for (tag in hzUserInfo.service_tag) {
                    tags.add(tag.name.toString())
                }
            }
        } else if (null != hzUserInfo.recommend_text2 && hzUserInfo.recommend_text2.size > 0) {
            tags.addAll(hzUserInfo.recommend_text2)
        }

        // With no tags, the remark line takes their place, and its text is set only when
        // im_session_num is non-zero.
        if (tags.size == 0) {
            if (0 != hzUserInfo.im_session_num) {
                viewBinding.tvRemark.text = "最近与" + ViewStateHelper.formatCountWan(hzUserInfo.im_session_num) + "人沟通过"
            }
            viewBinding.listTag.visibility = View.GONE
            viewBinding.tvRemark.visibility = View.VISIBLE
        } else {
            viewBinding.listTag.removeAllViews()
            var tv: TextView?
            var rootView: View
            for (index in tags.indices) {
                // Inflated with a null parent; the WRAP_CONTENT params passed to addView below
                // supply the layout params.
                rootView = LayoutInflater.from(viewBinding.listTag.context).inflate(R.layout.item_house_designer_tag_common, null)
                tv = rootView.findViewById(R.id.tv_tag)
                tv.text = tags[index]
                // A tag equal to this literal gets the bordered background and the teal text
                // color, so the string must match exactly.
                if (tv.text == "年度推荐") {
                    tv.setBackgroundResource(R.drawable.bg_transparent_corner_2_frame_light_color)
                    tv.setTextColor(rootView.context.resources.getColor(R.color.color_36b4b5))
                }
                viewBinding.listTag.addView(rootView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            // Called only after all chips are added, so it applies to the full set.
            viewBinding.listTag.setMaxLine(1, null)
            viewBinding.tvRemark.visibility = View.GONE
            viewBinding.listTag.visibility = View.VISIBLE
        }
        // A designer viewer, or an empty or null quick_question list, hides the ask block and
        // gives the card a rounded 4dp solid background instead.
        if (currentUserType() == UserType.DESIGNER || hzUserInfo.quick_question == null || hzUserInfo.quick_question.isEmpty()) {
            viewBinding.llAsk.visibility = View.GONE
            viewBinding.rlDesignerCard.background  = DrawableCreator.Builder()
                .setCornersRadius((DisplayUtils.dipToPxSystem(4F)).toFloat())
                .setSolidColor(Color.parseColor("#f6f8f9"))
                .build()
        } else {
            viewBinding.llAsk.visibility = View.VISIBLE
            viewBinding.tvAskTitle.text = Html.fromHtml(viewBinding.tvAskTitle.resources?.getString(R.string.designer_ask_question))
            val screenWidth = DisplayUtils.getScreenWidth()
            // The available row width is the screen width minus 128dp, and it is passed as
            // maxWidth to the packing step.
            val itemMaxWidth = screenWidth - DisplayUtils.dipToPxSystem(128F)
            val rows = splitQuestionsIntoRows(hzUserInfo.quick_question, itemMaxWidth)
            // The banner is stopped before its adapter is replaced with the new rows and started
            // again after, so a recycled holder starts over on this user's questions.
            viewBinding.textBanner.stop()
            val adapter = QuestionAdapter(viewBinding.textBanner.context, object : QuestionAdapter.OnClickListener {
                override fun onClick(title: String?) {
                    // Expired cards ignore question taps, which matches the card and chat-button
                    // behaviour.
                    if (isExpired) {
                        return
                    }
                    chatClickListener.onChatClick(hzUserInfo, title)
                }
            })
            adapter.setData(rows)
            viewBinding.textBanner.setAdapter(adapter)
            viewBinding.textBanner.start()
        }

        // A designer company gets the certified or uncertified company icon; anyone else gets the
        // designer icon.
        if (HZUserInfo.isDesignerCompany(hzUserInfo)) {
            if (HZUserInfo.isCertifiedDesignerCompany(hzUserInfo)) {
                viewBinding.ivDesignerIcon.setImageResource(R.mipmap.icon_company)
            } else {
                viewBinding.ivDesignerIcon.setImageResource(R.mipmap.ich_uncertified)
            }
        } else {
            viewBinding.ivDesignerIcon.setImageResource(R.mipmap.icon_designer)
        }
    }
}
