/*
 * Renders the evaluation section of a designer's page: a title with the total count, a score panel
 * from score_info, and then either the first evaluation or an empty state. The first evaluation
 * can include a whole-house case and a designer reply. Clicks go to the three listeners supplied
 * by the adapter. designerInfo and the evaluation are stored as view tags under R.id.tag and
 * R.id.tag_item so that those shared listeners can work out what was clicked. Holders are
 * recycled, so bind sets visibility, text and listeners in both branches instead of relying on the
 * layout's defaults.
 */
package com.lorroro.m.ui.userCenter.designer

import analysis.AnalysisReporter
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.DesignerBody
import com.entity.EvaluateDesignerInfo
import com.entity.HZUserInfo
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.databinding.ItemDesignerBodyCommentBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.list.EvaluateListFragment
import com.lorroro.m.ui.decoration.common.evaluate.list.EvaluateReplyViewHolder
import com.lorroro.m.ui.userCenter.DesignerEvaluateBinder
import com.lorroro.mobile.utils.ImageConvertUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.ui.HHZImageBrowseActivity
import com.utils.gone
import com.utils.show

class UserCenterByDesignerCommentViewHolder(
    val vb: ItemDesignerBodyCommentBinding,
    val evaluateClickListener: View.OnClickListener,
    val moreEvaluationClickListener: View.OnClickListener,
    val editEvaluationClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(vb.root) {

    private val jumpText: CharSequence = vb.tvJump.text

    companion object Factory {
        fun create(
            parent: ViewGroup,
            evaluateClickListener: View.OnClickListener,
            moreEvaluationClickListener: View.OnClickListener,
            editEvaluationClickListener: View.OnClickListener
        ): UserCenterByDesignerCommentViewHolder {
            // The view is inflated without being attached, because the RecyclerView attaches
            // holder views itself.
            return UserCenterByDesignerCommentViewHolder(
                ItemDesignerBodyCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                evaluateClickListener, moreEvaluationClickListener, editEvaluationClickListener
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(data: DesignerBody, owner: Boolean, designerInfo: HZUserInfo) {
        vb.clTitle.tvTitle.text = "住友评价"
        if (data.all_evaluation_num > 0) {
            vb.clTitle.tvMore.show()
            // Example: all_evaluation_num of 12 shows "共12条".
            vb.clTitle.tvMore.text = "共" + data.all_evaluation_num + "条"
        } else {
            vb.clTitle.tvMore.show()
        }

        val scoreInfo = data.score_info
        if (scoreInfo != null) {
            // The panel reads indices 0 through 5, so it needs at least six entries. Entry 0 is
            // the overall score and entries 1–5 fill the five sub-score views; a list of five
            // entries hides the whole panel.
            if (scoreInfo.size > 5) {
                vb.clScore.show()
                //分
                vb.tvAllScoreDesc.text = data.recommend_num
                vb.tvAllScore.text = scoreInfo[0].score
                // setScoreText returns early on an empty score and leaves that view's text
                // unchanged for this bind.
                setScoreText(vb.tvScore1, scoreInfo[1].score, " ${scoreInfo[1].name}")
                setScoreText(vb.tvScore2, scoreInfo[2].score, " ${scoreInfo[2].name}")
                setScoreText(vb.tvScore3, scoreInfo[3].score, " ${scoreInfo[3].name}")
                setScoreText(vb.tvScore4, scoreInfo[4].score, " ${scoreInfo[4].name}")
                setScoreText(vb.tvScore5, scoreInfo[5].score, " ${scoreInfo[5].name}")
            } else {
                vb.clScore.gone()
            }
        } else {
            vb.clScore.gone()
        }

        val evaluationInfo = data.evaluation_info
        // Only evaluationInfo[0] is displayed, whatever the list's length.
        if (evaluationInfo != null && evaluationInfo.size > 0) {
            vb.llComment.show()
            vb.tvNull.gone()
            vb.tvWrite.show()
            vb.tvJump.show()
            vb.tvJump.text = jumpText
            val evaluateDesignerInfo = evaluationInfo[0]
            // The stat sign of the shown evaluation is reported on every bind, including rebinds
            // of the same row.
            AnalysisReporter.reportStatSign(evaluateDesignerInfo.statSign)
            val evaluateBinding = DesignerEvaluateBinder.bind(vb.evaluateContentLayout, evaluateDesignerInfo, evaluateClickListener)
            // The content root and the reply root carry the same designer/evaluation pair, so
            // evaluateClickListener can read both from whichever of the two was tapped.
            vb.evaluateContentLayout.root.setTag(R.id.tag, designerInfo)
            vb.evaluateContentLayout.root.setTag(R.id.tag_item, evaluateDesignerInfo)
            vb.llReply.root.setTag(R.id.tag, designerInfo)
            vb.llReply.root.setTag(R.id.tag_item, evaluateDesignerInfo)
            vb.llReply.root.setOnClickListener(evaluateClickListener)
            // These limits keep the preview compact: one line of sub-description and three lines
            // of evaluation text.
            evaluateBinding.tvSubDes.maxLines = 1
            evaluateBinding.tvEvaluateContent.maxLines = 3

            // Both the avatar and the nickname open the reviewer's user center by uid.
            evaluateBinding.ivAvatar.setOnClickListener {
                RouteNavigator.toUserCenter(evaluateDesignerInfo.user_info.uid, "", null, null, null)
            }
            evaluateBinding.constraintNick.setOnClickListener {
                RouteNavigator.toUserCenter(evaluateDesignerInfo.user_info.uid, "", null, null, null)
            }

            evaluateBinding.line.visibility = View.GONE

            //全屋案例
            if (evaluateDesignerInfo.whole_house_case != null && !TextUtils.isEmpty(evaluateDesignerInfo.whole_house_case.cover_pic_url)) {
                vb.viewAllHouseCase.root.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(vb.viewAllHouseCase.ivCover, evaluateDesignerInfo.whole_house_case.cover_pic_url)
                vb.viewAllHouseCase.tvTitle.text = evaluateDesignerInfo.whole_house_case.title
                vb.viewAllHouseCase.tvDesc.text = evaluateDesignerInfo.whole_house_case.desc
                vb.viewAllHouseCase.rlWholeHouse.setOnClickListener {
                    // The fragment's simple class name is passed as the source identifier for the
                    // article page.
                    RouteNavigator.toArticleDetail(EvaluateListFragment::class.java.simpleName, "",
                        evaluateDesignerInfo.whole_house_case.article_id, null, false)
                }
            } else {
                vb.viewAllHouseCase.root.visibility = View.GONE
            }

            //设计师回复
            if (evaluateDesignerInfo.replyInfo != null) {
                vb.llReply.root.visibility = View.VISIBLE
                // A fresh EvaluateReplyViewHolder wraps the reply root on every bind. Its image
                // clicks go to createImageClickListener, and position is this holder's own
                // position property.
                EvaluateReplyViewHolder(vb.llReply.root, true, false, null,
                    createImageClickListener(evaluateDesignerInfo)
                ).bind(evaluateDesignerInfo.replyInfo, true, true, false, position)
            } else {
                vb.llReply.root.visibility = View.GONE
            }

            vb.tvJump.setTag(R.id.tag, designerInfo)
            vb.clTitle.tvMore.setTag(R.id.tag, designerInfo)

            // The jump link and the title count both open the full evaluation list through the
            // same listener.
            vb.tvJump.setOnClickListener(moreEvaluationClickListener)
            vb.tvWrite.setOnClickListener(editEvaluationClickListener)
            vb.clTitle.tvMore.setOnClickListener(moreEvaluationClickListener)

        } else {
            vb.llComment.gone()
            vb.tvNull.show()
            vb.tvWrite.gone()

            vb.clTitle.tvMore.setTag(R.id.tag, designerInfo)
            vb.clTitle.tvMore.setOnClickListener(moreEvaluationClickListener)
            // The owner gets no jump link. For anyone else, the link is relabelled "写评价" and opens
            // the evaluation editor instead of the list.
            if (owner) {
                vb.tvJump.gone()
            } else {
                vb.tvJump.setOnClickListener(editEvaluationClickListener)
                vb.tvJump.text = "写评价"
            }
        }
    }

    /**
     * The score is coloured #E9A421 and the rest of the text #333333. Example: score "4.9" with
     * string " 设计" gives length 3, so [0,3) gets the first colour and [3,6) the second. The
     * string!! assumes a non-null string, which holds for every call in bind because the argument
     * is built by a string template.
     */
    private fun setScoreText(view: TextView, score: String?, string: String?) {
        if (score.isNullOrEmpty()) return
        val length = score.length
        val ssb = SpannableStringBuilder(score + string)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#E9A421")), 0, length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), length, length + string!!.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = ssb
    }

    private fun createAnalyticsClickListener(evaluateDesignerInfo: EvaluateDesignerInfo, eventTag: String?) =
        View.OnClickListener {
            onEvaluationSelected(evaluateDesignerInfo)
            try {
                BaseAnalysisUtil.logClick(eventTag, "", "", JApplication.getInstance().sessionId, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    private fun createImageClickListener(evaluateDesignerInfo: EvaluateDesignerInfo) =
        View.OnClickListener { v ->
            val pos = v.getTag(R.id.tag_position) as Int
            val imageList = evaluateDesignerInfo.replyInfo?.evaluation_info?.photo?.photoInfo?.imageList
            // A missing or empty image list still launches the browser, just with an empty list.
            // Otherwise each image is converted to an image entity in its original order.
            val entityList = if (imageList.isNullOrEmpty()) {
                arrayListOf()
            } else {
                imageList.mapTo(ArrayList()) { ImageConvertUtils.toImageEntity(it) }
            }
            HHZImageBrowseActivity.launch(vb.root.context, null, null,
                entityList, pos, false)
        }

    /**
     * 选中某个评价
     */
    private fun onEvaluationSelected(evaluateDesignerInfo: EvaluateDesignerInfo) {
    }
}
