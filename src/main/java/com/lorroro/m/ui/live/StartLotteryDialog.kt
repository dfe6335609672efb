/*
 * Collects the settings for a live-room lottery and hands them to the host as a LiveLuckyDrawInfo:
 * a password, a prize name, a prize count, a draw time and whether following is required. create()
 * packs the room id and an optional LiveLotteryTip into the arguments. onCreate lets that tip
 * replace the built-in limits. onViewCreated wires the fields, and each text watcher or time tap
 * re-runs checkCanStart, whose result lives in the start button's selected state. The watchers are
 * kept in fields so onDestroyView can detach them before the binding is cleared. In landscape,
 * onStart turns the window into a full-height panel on the right.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.entity.LiveLotteryTip
import com.entity.LiveLuckyDrawInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.WeakBaseViewBindingDialogFragment
import com.lorroro.m.databinding.DialogLiveStartLotteryBinding

class StartLotteryDialog : WeakBaseViewBindingDialogFragment() {
    companion object Factory {

        // 未选择抽奖时间
        const val UN_SELECT_START_TIME = -1

        /**
         * 创建 Dialog
         */
        fun create(roomId: Int, liveLotteryTip: LiveLotteryTip?): StartLotteryDialog {
            // A null tip is stored as-is, and onCreate then keeps the default limits below.
            val startLotteryDialog = StartLotteryDialog()
            val bundle = Bundle()

            bundle.putInt("args_config", roomId)
            bundle.putParcelable("args_lottery", liveLotteryTip)

            startLotteryDialog.arguments = bundle
            return startLotteryDialog
        }
    }

    /**
     * viewBinding
     */
    private var mViewBinding: DialogLiveStartLotteryBinding? = null

    /**
     * 抽奖配置信息
     */
    private var mLiveLotteryTip = LiveLotteryTip().apply {
        // These are the defaults used when no tip arrives: 10 characters of password, 10 of prize
        // name, a count of at most 20, and three draw times built from 60, 180 and 300. Entry i of
        // draw_time_limit drives time button i.
        this.password_help = 10
        this.prize_name_help = 10
        this.prize_num_help = 20
        this.draw_time_limit.add(LiveLotteryTip.DrawTime(60))
        this.draw_time_limit.add(LiveLotteryTip.DrawTime(180))
        this.draw_time_limit.add(LiveLotteryTip.DrawTime(300))
    }

    private var mRoomId = 0

    /**
     * 抽奖时间
     */
    private var mLotteryTime = UN_SELECT_START_TIME

    /**
     * This stays null unless the attached context implements LiveActionListener, and then the
     * start tap only dismisses.
     */
    private var mActionListener: LiveActionListener? = null
    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        // The binding is kept so that the watchers and checkCanStart can reach the views later;
        // onDestroyView clears it.
        return DialogLiveStartLotteryBinding.inflate(inflater).apply {
            mViewBinding = this
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LiveActionListener) {
            mActionListener = context
        }
    }

    // 检查是否可以开始抽奖
    private fun checkCanStart() {
        // tvStart.isSelected acts as the enabled flag, because its click handler does nothing
        // while it is false. The fields are tested untrimmed, so a field holding only spaces
        // counts as filled.
        mViewBinding?.apply {
            tvStart.isSelected =
                //必填项
                !TextUtils.isEmpty(etCondition.text) && !TextUtils.isEmpty(etPrizeName.text) && !TextUtils.isEmpty(etPrizeNum.text)
                        && mLotteryTime != UN_SELECT_START_TIME
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This falls back to 0 when the fragment was built without arguments.
        mRoomId = arguments?.getInt("args_config") ?: 0

        // A non-null tip replaces the defaults wholesale, including its own draw-time list.
        val liveLotteryTip: LiveLotteryTip? = arguments?.getParcelable("args_lottery")
        liveLotteryTip?.let {
            mLiveLotteryTip = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding?.apply {

            // With the default limits the hints read "10个字以内", "10个字以内" and "20以内".
            etCondition.hint = "${mLiveLotteryTip.password_help}个字以内"
            etPrizeName.hint = "${mLiveLotteryTip.prize_name_help}个字以内"
            etPrizeNum.hint = "${mLiveLotteryTip.prize_num_help}以内"

            // 调整输入框文字居右
            arrayOf(
                etCondition,
                etPrizeNum,
                etPrizeName
            ).forEach { eT -> setEditTextCursor(eT, null) }

            ivClose.setOnClickListener {
                dismiss()
            }
            //口令
            mEtConditionWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                // Once the trimmed text is longer than password_help, it is cut to that length.
                // For example, with a limit of 10, typing an 11th character rewrites the field to
                // the first 10. setText re-enters this watcher, and that second pass is within the
                // limit, so it only re-checks. Below the limit, the untrimmed text stays in the
                // field.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val trimPassword = p0.toString().trim()
                    if (trimPassword.length > mLiveLotteryTip.password_help) {
                        val afterPassword = trimPassword.subSequence(0, mLiveLotteryTip.password_help)
                        etCondition.setText(afterPassword)
                        etCondition.setSelection(afterPassword.length)
                    }
                    checkCanStart()
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Alignment is recomputed after every edit, because it depends on whether the
                    // field is empty.
                    setEditTextCursor(etCondition, p0)
                }

            }.also { etCondition.addTextChangedListener(it) }

            //礼物名称
            mEtPrizeNameWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                // This follows the same truncate-and-re-enter rule as the password, using
                // prize_name_help.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val trimPrizeName = p0.toString().trim()
                    if (trimPrizeName.length > mLiveLotteryTip.prize_name_help) {
                        val afterPrizeName =
                            trimPrizeName.subSequence(0, mLiveLotteryTip.prize_name_help)
                        etPrizeName.setText(afterPrizeName)
                        etPrizeName.setSelection(afterPrizeName.length)
                    }
                    checkCanStart()
                }

                override fun afterTextChanged(p0: Editable?) {
                    setEditTextCursor(etPrizeName, p0)
                }

            }.also { etPrizeName.addTextChangedListener(it) }

            //礼物数量
            mEtPrizeNumWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                // Each correcting branch calls setText and returns. The re-entered pass then runs
                // the remaining checks and checkCanStart, so only the final, clean pass updates
                // the button. Dots are removed first: "1.5" becomes "15".
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val trimPrizeNum = p0.toString().trim()
                    if (trimPrizeNum.contains(".")) {
                        val afterPrizeNum = trimPrizeNum.replace(".", "")
                        etPrizeNum.setText(afterPrizeNum)
                        etPrizeNum.setSelection(afterPrizeNum.length)
                        return
                    }

                    var beforeText = trimPrizeNum
                    var change = false
                    //去除 0
                    while (beforeText.startsWith("0")) {
                        change = true
                        beforeText = beforeText.substring(1, beforeText.length)
                    }
                    if (change) {
                        etPrizeNum.setText(beforeText)
                        return
                    }
                    if (p0.toString().trim().isNotEmpty()) {
                        // Text that will not parse, or that overflows Int, becomes Int.MAX_VALUE
                        // and is therefore clamped. With the default limit, "25" or "99999999999"
                        // becomes "20". "-3" parses as below 1 and becomes "1".
                        val prizeNum = p0.toString().trim().toIntOrNull() ?: Int.MAX_VALUE
                        if (prizeNum > mLiveLotteryTip.prize_num_help) {
                            etPrizeNum.setText(mLiveLotteryTip.prize_num_help.toString())
                            return
                        }
                        if (prizeNum < 1) {
                            etPrizeNum.setText("1")
                            return
                        }
                        // Only a value that passed every rule reaches here; the cursor moves to
                        // the end, because the rewriting branches above leave it where setText
                        // puts it.
                        etPrizeNum.setSelection(etPrizeNum.length())
                    }
                    checkCanStart()
                }

                override fun afterTextChanged(p0: Editable?) {
                    setEditTextCursor(etPrizeNum, p0)
                }

            }.also { etPrizeNum.addTextChangedListener(it) }

            // The checkbox mirrors its state onto the label, and tapping the label toggles the
            // box.
            cbAttention.setOnCheckedChangeListener { _, isChecked ->
                tvAttention.isSelected = isChecked
            }

            tvAttention.setOnClickListener {
                cbAttention.toggle()
            }
            // This is set after the listener, so the label starts selected too, and need_follow
            // defaults to 1.
            cbAttention.isChecked = true

            val tvTimeList = mutableListOf(tvTime1, tvTime2, tvTime3)
            // Any tap first clears the time and then selects only the tapped button, which makes
            // the choice exclusive. Tapping the already-selected button keeps it selected. The
            // stored value is the entry's time field, while the label shows draw_time.
            val timeClick = View.OnClickListener { itemView ->
                mLotteryTime = UN_SELECT_START_TIME
                tvTimeList.forEachIndexed { index, textView ->
                    textView.isSelected = textView == itemView
                    if (textView == itemView) {
                        mLotteryTime = mLiveLotteryTip.draw_time_limit[index].time
                    }
                }
                checkCanStart()
            }
            // Buttons past the end of draw_time_limit become INVISIBLE, which keeps their space,
            // and get no listener. This keeps the index in timeClick within the list.
            tvTimeList.forEachIndexed { index, textView ->
                //隐藏多余view
                if (index >= mLiveLotteryTip.draw_time_limit.size) {
                    textView.visibility = View.INVISIBLE
                    textView.setOnClickListener(null)
                } else {
                    textView.text = mLiveLotteryTip.draw_time_limit[index].draw_time.toString()
                    textView.visibility = View.VISIBLE
                    textView.setOnClickListener(timeClick)
                }
            }

            // The field text is sent as typed, with prize_num kept as a string; the dialog then
            // closes.
            tvStart.setOnClickListener {
                if (tvStart.isSelected) {
                    val beanLiveLucky = LiveLuckyDrawInfo().apply {
                        password = etCondition.text.toString()
                        need_follow = if (cbAttention.isChecked) 1 else 0
                        prize_name = etPrizeName.text.toString()
                        prize_num = etPrizeNum.text.toString()
                        choice_time = mLotteryTime
                    }
                    mActionListener?.startLottery(beanLiveLucky)
                    dismiss()
                }
            }
        }
    }


    /**
     * 调整输入框文字居右
     */
    private fun setEditTextCursor(eT: EditText?, s: Editable?) {
        // START under RTL text direction and END under LTR both resolve to the right edge. So the
        // hint and the typed text stay right-aligned, while typed content still flows left to
        // right.
        eT?.run {
            if (s == null || TextUtils.isEmpty(s.toString())) {
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textDirection = View.TEXT_DIRECTION_RTL
            } else {
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                textDirection = View.TEXT_DIRECTION_LTR
            }
        }
    }

    // 输入框监听，onDestroyView 时移除
    private var mEtConditionWatcher: TextWatcher? = null

    private var mEtPrizeNameWatcher: TextWatcher? = null

    private var mEtPrizeNumWatcher: TextWatcher? = null

    /**
     * The watchers capture these views, so they are detached while the binding still exists and
     * only then is the binding dropped.
     */
    override fun onDestroyView() {
        mViewBinding?.apply {
            etCondition.removeTextChangedListener(mEtConditionWatcher)
            etPrizeName.removeTextChangedListener(mEtPrizeNameWatcher)
            etPrizeNum.removeTextChangedListener(mEtPrizeNumWatcher)
        }
        mViewBinding = null
        super.onDestroyView()
    }

    /**
     * A null activity or configuration counts as landscape. In that case the window is anchored
     * right at full height, and its width is 48% of the screen height: for example, 1080 gives 518
     * px. The immersive flags hide the system bars. The attributes are written back in portrait as
     * well, unchanged there.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val layoutParams = it.window?.attributes

            val activity = activity
            val resources = activity?.resources
            val orientation = resources?.configuration
            val isPortrait = activity != null
                    && resources != null
                    && orientation != null
                    && orientation.orientation == Configuration.ORIENTATION_PORTRAIT


            if (!isPortrait) {
                layoutParams?.gravity = Gravity.RIGHT
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.width = (DisplayUtils.getScreenHeight() * 0.48f).toInt()

                it.window?.setWindowAnimations(R.style.AnimRight)

                layoutParams?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
            it.window?.attributes = layoutParams
        }
    }
}
