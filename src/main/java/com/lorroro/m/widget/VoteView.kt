/*
 * Shows one vote (theme, participant count, description and options) and lets the user cast or
 * cancel a single choice. initVote rebuilds every option view from the VoteBean. The click
 * listeners change that same bean in place, report the change through DeviceApiHelper.submitVote,
 * then call initVote again. When show_type is 1 the options are drawn as rows, collapsed to three
 * behind a "see more" control; any other show_type draws a two-sided bar from the first two
 * options. Views with voteZone 2 broadcast the changed bean through LocalBroadcastManager, and
 * voteZone 1 views that have called registerReceiver redraw when the vote_id matches.
 */
package com.lorroro.m.widget

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.entity.OptionBean
import com.entity.VoteBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemNoteVoteBinding
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.DialogUtil
import kotlin.math.roundToInt

class VoteView : ConstraintLayout {

    /**
     * Set from XML attribute index 0, defaulting to 1. Only value 1 registers, unregisters and
     * accepts broadcasts, and only value 2 sends them after a local change.
     */
    var voteZone = 1 // 1: 接收投票广播 2: 发送投票广播

    /**
     * Inflated and attached in the field initializer, which runs before either constructor body,
     * so the child views exist in both constructors.
     */
    var viewBinding: ItemNoteVoteBinding = ItemNoteVoteBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the bean last given to initVote, or the one a matching broadcast delivered. The
     * listeners change its counts and flags directly, so the caller's object changes too.
     */
    private var vote: VoteBean? = null
    
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.VoteView)
        voteZone = obtainStyledAttributes.getInt(0, 1)
        obtainStyledAttributes.recycle()
    }

    /**
     * 取消投票 确定后
     */
    private fun onCancelVoteConfirmed(dialog: Dialog, view: VoteView, it: View?) {
        dialog.cancel()
        vote?.let {
            it.option_list.filter {
                it.is_select == 1
            }.apply {
                // map runs only for its side effects and its result is discarded. For example, a
                // total of 10 with the selected option at 4 becomes 9 and 3, and that option is
                // reported with "2".
                map {
                    it.run {
                        // The total drops once per selected option, so two selected options lower
                        // it by two.
                        view.vote!!.join_num = view.vote!!.join_num.minus(1)
                        join_num = join_num.minus(1)
                        is_select = 0
                        DeviceApiHelper.submitVote(view.vote?.vote_id.toString(), this.option_id.toString(), "2")
                    }
                }
            }
        }
        // Because no option is selected now, the redraw switches back to before_text and to the
        // unvoted item layout.
        view.initVote(view.vote)
        if (view.voteZone == 2) {
            view.sendBroadcast(vote)
        }
    }

    /**
     * 取消投票确认
     *
     * @param position
     */
    private fun showCancelConfirm(position: Int) {
        // The "确定" button runs onCancelVoteConfirmed. The "取消" button only closes the dialog and
        // leaves the bean unchanged.
        val deletePicViewTop = ViewGroup.inflate(context, R.layout.dialog_fonfirm_title, null)
        val deletePicDialog = DialogUtil.showBottomDialog(context, deletePicViewTop)
        val tvTitle: TextView = deletePicDialog.findViewById(R.id.tv_title)
        val tvOne: TextView = deletePicDialog.findViewById(R.id.tv_one)
        val tvTwo: TextView = deletePicDialog.findViewById(R.id.tv_two)
        tvTitle.text = "确定取消投票？"
        tvOne.text = "确定"
        tvTwo.text = "取消"
        tvOne.setOnClickListener {
            onCancelVoteConfirmed(deletePicDialog, this, it)
        }
        tvTwo.setOnClickListener {
            deletePicDialog.cancel()
        }
        deletePicDialog.show()
    }

    /**
     * 查找被选中的
     */
    private fun List<OptionBean>?.findSelected(): Int {
        // The index of the last option with is_select == 1 wins. For example, flags [0,1,1] give
        // 2, and a null or unselected list gives -1.
        var position = -1
        this?.forEachIndexed { index, optionBean ->
            if (optionBean.is_select == 1) position = index
        }
        return position
    }

    /**
     * 创建多选项item
     */
    private fun createSingleItemView(bean: OptionBean,
                                                      selected: Int,
                                                      totalJoinNum: Int,
                                                      position: Int): View {

        // When selected is 0, only the centred title shows. Otherwise the row shows its share of
        // totalJoinNum, and the option the user chose is marked with a tick icon and highlight
        // colours.
        return LayoutInflater.from(context).inflate(R.layout.item_note_vote_single, null, false).apply {
            val viewItemBg: ConstraintLayout = findViewById(R.id.voteSingle)
            val viewPercent: View = findViewById(R.id.viewPercent)
            val tvVoteSingleTitle: TextView = findViewById(R.id.tvVoteSingleTitle)
            val tvVoteSingleCenterTitle: TextView = findViewById(R.id.tvVoteSingleCenterTitle)
            val tvVoteSinglePercent: TextView = findViewById(R.id.tvVoteSinglePercent)


            if (selected == 0) {
                viewItemBg.setBackgroundResource(R.drawable.bg_gray_corner_3_frame_gray)

                tvVoteSinglePercent.visibility = View.GONE
                tvVoteSingleTitle.visibility = View.GONE
                tvVoteSingleCenterTitle.visibility = View.VISIBLE
                tvVoteSingleCenterTitle.text = bean.option_remark
            } else {
                tvVoteSinglePercent.visibility = View.VISIBLE
                tvVoteSingleTitle.visibility = View.VISIBLE
                tvVoteSingleCenterTitle.visibility = View.GONE
                viewPercent.visibility = View.VISIBLE

                // Integer division truncates, so 3 votes out of 7 show as 42%.
                val percent = 100 * bean.join_num / totalJoinNum

                tvVoteSingleTitle.text = bean.option_remark
                tvVoteSinglePercent.text = "$percent%"
                viewPercent.isSelected = bean.is_select == 1
                if (bean.is_select == 1) {
                    val drawable = resources.getDrawable(R.mipmap.ic_vote_right)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvVoteSingleTitle.setCompoundDrawables(null, null, drawable, null)
                } else {
                    tvVoteSingleTitle.setCompoundDrawables(null, null, null, null)
                }
                val color = if (bean.is_select == 1) R.color.color_36B3B5 else R.color.color_66
                tvVoteSingleTitle.setTextColor(ContextCompat.getColor(context, color))
                tvVoteSinglePercent.setTextColor(ContextCompat.getColor(context, color))
                viewItemBg.setBackgroundResource(if (bean.is_select == 1) R.drawable.bg_blue_corner_3_frame_white else R.drawable.bg_gray_corner_3_frame_white)

                (viewPercent.layoutParams as LinearLayout.LayoutParams).weight = percent.toFloat()
            }
            // Stores the option's index so the shared listener can find the matching option in
            // option_list.
            this.setTag(R.id.tag_position, position)
            this.setOnClickListener(listSingleClickListener)
        }
    }

    /**
     * Shared by the "see more" text and every option row. Once any option is selected, tapping any
     * row only offers to cancel. Otherwise the tapped option gets the vote, and both its count and
     * the total rise by one.
     */
    val listSingleClickListener = OnClickListener { view ->
        if (view.id == R.id.tvSeeMore) {
            // Expands the list for good: with showAll at 1, initVote adds all options and hides
            // the "see more" text.
            vote?.showAll = 1
            initVote(vote)
            if (voteZone == 2) {
                sendBroadcast(vote)
            }
        } else {
            val position: Int = view.getTag(R.id.tag_position) as Int
            val selected = vote?.option_list.findSelected()
            if (selected > -1) {
                showCancelConfirm(position)
            } else {
                vote!!.apply {
                    // The vote is reported with "1" before the local counts change and the view is
                    // redrawn.
                    DeviceApiHelper.submitVote(vote_id.toString(), this.option_list[position].option_id.toString(), "1")
                    this.join_num = this.join_num.plus(1)
                    option_list[position].join_num = option_list[position].join_num.plus(1)
                    option_list[position].is_select = 1
                    initVote(vote)
                    if (voteZone == 2) {
                        sendBroadcast(vote)
                    }
                }
            }
        }
    }

    /**
     * 创建双选项item
     */
    private fun createPkItemView(
        itemList: List<OptionBean>,
        selected: Int,
        totalJoinNum: Int
    ): View {
        // Uses option 0 for the left side and option 1 for the right side. Both bars use
        // pkClickListener.
        return LayoutInflater.from(context).inflate(R.layout.item_note_vote_pk, null, false).apply {
            val viewPercentLeft: View = findViewById(R.id.viewPercentLeft)
            val ivPk: ImageView = findViewById(R.id.ivPk)
            val viewPercentRight: View = findViewById(R.id.viewPercentRight)
            val tvVoteSingleLeftTitle: TextView = findViewById(R.id.tvVoteSingleLeftTitle)
            val tvVoteSingleRightTitle: TextView = findViewById(R.id.tvVoteSingleRightTitle)

            viewPercentLeft.setOnClickListener(pkClickListener)
            viewPercentRight.setOnClickListener(pkClickListener)

            if (selected == 0) {
                tvVoteSingleLeftTitle.text = itemList[0].option_remark
                tvVoteSingleRightTitle.text = itemList[1].option_remark
            } else {
                // The left share is computed as a double and then rounded. The right side's text
                // is 100 minus that rounded value, so the two always add up to 100.
                val leftRate = 100 * itemList[0].join_num / totalJoinNum.toDouble()
                val leftRateInt = leftRate.roundToInt()
                (viewPercentLeft.layoutParams as LinearLayout.LayoutParams).weight = when {
                    leftRateInt < 20 -> {
                        20F
                    }
                    leftRateInt > 80 -> {
                        80F
                    }
                    else -> {
                        leftRateInt.toFloat()
                    }
                }
                (viewPercentRight.layoutParams as LinearLayout.LayoutParams).weight = (100F - (viewPercentLeft.layoutParams as LinearLayout.LayoutParams).weight)
                ivPk.setImageResource(R.mipmap.ic_vote_pk)
                tvVoteSingleLeftTitle.text = (if (itemList[0].is_select == 1) "${itemList[0].option_remark}(已选)" else itemList[0].option_remark) + "\n$leftRateInt%"
                tvVoteSingleRightTitle.text = (if (itemList[1].is_select == 1) "${itemList[1].option_remark}(已选)" else itemList[1].option_remark) + "\n${100 - leftRateInt}%"
                tvVoteSingleLeftTitle.textSize = 11F
                tvVoteSingleRightTitle.textSize = 11F

                tvVoteSingleLeftTitle.gravity = Gravity.START
                tvVoteSingleRightTitle.gravity = Gravity.END
            }
        }
    }

    /**
     * The left bar maps to option 0, and every other view maps to option 1. The flow then matches
     * the row listener.
     */
    private val pkClickListener = OnClickListener {
        val position: Int = if (it.id == R.id.viewPercentLeft) {
            0
        } else {
            1
        }
        val selected = vote?.option_list.findSelected()
        if (selected > -1) {
            showCancelConfirm(position)
        } else {
            vote!!.apply {
                DeviceApiHelper.submitVote(vote_id.toString(), this.option_list[position].option_id.toString(), "1")
                this.join_num = this.join_num.plus(1)
                option_list[position].join_num = option_list[position].join_num.plus(1)
                option_list[position].is_select = 1
                initVote(vote)
                if (voteZone == 2) {
                    sendBroadcast(vote)
                }
            }
        }
    }

    /**
     * A null bean hides the view and leaves the stored vote unchanged.
     */
    fun initVote(vote: VoteBean?) {
        if (vote == null) {
            visibility = GONE
            return
        } else {
            visibility = VISIBLE
        }
        // The old option views are removed first, so repeated calls rebuild the list instead of
        // adding to it.
        viewBinding.voteLayout.removeAllViews()
        this.vote = vote
        viewBinding.voteTitleText.text = vote.theme
        viewBinding.voteJoinerText.text = "${vote.join_num}人已参与"
        // selected is 1 when at least one option is selected. It decides between before_text and
        // after_text and between the unvoted and voted layouts.
        val selected = if (vote.option_list.filter {
            it.is_select == 1
        }.any()) 1 else 0

        viewBinding.voteDescText.text = if (selected == 0) vote.before_text else vote.after_text

        if (vote.show_type == 1) {
            viewBinding.seeMoreText.setOnClickListener(listSingleClickListener)
            // A showAll value other than 0 or 1 matches no branch and leaves the "see more"
            // visibility as it was.
            when {
                vote.showAll == 1 -> {
                    viewBinding.seeMoreText.visibility = View.GONE
                }
                vote.showAll == 0 && vote.option_list.size > 3 -> {
                    viewBinding.seeMoreText.visibility = View.VISIBLE
                }
                vote.showAll == 0 && vote.option_list.size <= 3 -> {
                    viewBinding.seeMoreText.visibility = View.GONE
                }
            }

            // The description gets a 12dp top margin when "see more" is visible and 4dp when it is
            // not.
            val marginTop: Float
            if (viewBinding.seeMoreText.visibility == VISIBLE) {
                marginTop = 12F
            } else {
                marginTop = 4F
            }

            (viewBinding.voteDescText.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, DisplayUtils.dipToPx(context, marginTop), 0, 0)

            vote.option_list.forEachIndexed { i, optionBean ->
                val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = DisplayUtils.dipToPx(context, 8F)
                }
                // While collapsed, a list of more than three options adds only indexes 0 to 2,
                // each with an 8dp bottom margin.
                if (vote.showAll == 0 && vote.option_list.size > 3) {
                    if (i < 3) {
                        viewBinding.voteLayout.addView(createSingleItemView(optionBean, selected, vote.join_num, i), layoutParams)
                    }
                } else {
                    viewBinding.voteLayout.addView(createSingleItemView(optionBean, selected, vote.join_num, i), layoutParams)
                }
            }
        } else {
            viewBinding.seeMoreText.visibility = View.GONE
            // Passes the whole list, but the bar reads only the first two options.
            viewBinding.voteLayout.addView(createPkItemView(vote.option_list, selected, vote.join_num))
        }
    }

    /**
     * This string is used both as the broadcast action and as the extra key for the bean.
     */
    val VOTE_RECEIVER = "vote.rceiver"

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Mirrors registerReceiver, so only voteZone 1 views unregister.
        if (voteZone == 1) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            localBroadcastManager.unregisterReceiver(voteReceiver)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * The owner has to call this, because neither a constructor nor an attach callback registers
     * the receiver.
     */
    fun registerReceiver() {
        if (voteZone == 1) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(context)
            val intentFilter = IntentFilter()
            intentFilter.addAction(VOTE_RECEIVER)
            localBroadcastManager.registerReceiver(voteReceiver, intentFilter)
        }
    }

    private val voteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The bean is read back as a Parcelable extra under the same key used for the action.
            if (voteZone == 1 && intent.hasExtra(VOTE_RECEIVER)) {
                val voteshared: VoteBean? = intent.getParcelableExtra(VOTE_RECEIVER)
                if (voteshared != null) {
                    // A broadcast for a different vote, or one that arrives before any vote is
                    // shown, is ignored. A match replaces the stored bean with the received
                    // instance.
                    if (vote != null && vote!!.vote_id == voteshared.vote_id) {
                        vote = voteshared
                        initVote(vote)
                    }
                }
            }
        }
    }

    /**
     * A voteZone 2 sender never registers its own receiver, so the broadcast only updates voteZone
     * 1 views showing the same vote_id.
     */
    fun sendBroadcast(bean: VoteBean?) {
        val intent = Intent(VOTE_RECEIVER)
        intent.putExtra(VOTE_RECEIVER, bean)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }


}
