/*
 * Shows an ongoing lottery's prize, expected draw time, password and an optional follow tip, and
 * lets the user join it. If the host context implements LiveActionListener, onAttach captures it,
 * and tapping join passes the LiveLuckyDrawInfo to it through joinLottery. Arguments flow from
 * newInstance through onCreate to onViewCreated. onViewCreated also records the lottery id in
 * LotteryDisplayCache and sizes the views by orientation.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.LiveLuckyDrawInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.base.WeakBaseViewBindingDialogFragment
import com.lorroro.m.databinding.DialogLiveJoinLotteryBinding
import com.lorroro.m.ui.live.util.LotteryDisplayCache
import java.text.SimpleDateFormat
import java.util.Date

class JoinLotteryDialog: WeakBaseViewBindingDialogFragment() {

    private var mRoomId: Int = 0
    private var mDrawInfo: LiveLuckyDrawInfo? = null
    private var mViewBinding: DialogLiveJoinLotteryBinding? = null
    /**
     * Null when the host does not implement the interface, in which case join only dismisses.
     */
    private var mActionListener: LiveActionListener? = null
    private val dp1: Int by lazy {
        // One dp in pixels, first read in onViewCreated; at density 3, dp1 * 255 is 765 px.
        DisplayUtils.dipToPx(context, 1f)
    }

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return DialogLiveJoinLotteryBinding.inflate(inflater).apply {
            mViewBinding = this
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.let {
            if (it is LiveActionListener) {
                mActionListener = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { b ->
            mRoomId = b.getInt("args_config")
            // Keys must match those written in newInstance.
            mDrawInfo = b.getParcelable("args_lottery")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released with the view; a new binding is inflated if the view is created again.
        mViewBinding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.apply {
                // Centred, wrap-content width, transparent window background.
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recorded as soon as the view exists, before any text is set, and even when mDrawInfo is
        // null, which passes a null id.
        LotteryDisplayCache.markShown(mDrawInfo?.lottery_id)
        mViewBinding?.let {
            // Anything not portrait takes the landscape branch, which tightens margins and shrinks
            // the close icon to 20 dp.
            val isPortrait = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            if (isPortrait) {
                it.backgroundImage.layoutParams.width = dp1 * 255
            } else {
                (it.passwordButton.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                    lp.topMargin = dp1 * 10
                    lp.leftMargin = dp1 * 10
                    lp.rightMargin = dp1 * 10
                    it.passwordButton.layoutParams = lp
                }
                (it.joinButton.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                    lp.leftMargin = dp1 * 10
                    lp.rightMargin = dp1 * 10
                    it.joinButton.layoutParams = lp
                }
                it.closeImage.layoutParams.apply {
                    width = dp1 * 20
                    height = dp1 * 20
                    it.closeImage.layoutParams = this
                }
                // Half the screen width, for example 1200 px on a 2400 px screen.
                it.backgroundImage.layoutParams.width = DisplayUtils.getScreenWidth() / 2
                it.mainLayout.setPadding(it.mainLayout.paddingLeft, it.mainLayout.paddingTop, it.mainLayout.paddingRight, dp1 * 10)
            }

            // Width was changed in place on the existing params, so a layout pass is requested.
            it.backgroundImage.requestLayout()

            it.prizeText.text = mDrawInfo?.prize_name
            mDrawInfo?.let { info ->
                val sdf = SimpleDateFormat("HH:mm")
                it.timeText.text = "预计开奖时间 "+sdf.format(Date(info.draw_time * 1000L))
            }
            it.passwordButton.text = mDrawInfo?.password

            // Shown only when need_follow equals 1; any other value, or missing info, hides the
            // tip.
            it.tipsText.visibility = if (mDrawInfo?.need_follow == 1) View.VISIBLE else View.GONE
            // Reports the new visibility to the GrowingIO VdsAgent.
            VdsAgent.onSetViewVisibility(it.tipsText, it.tipsText.visibility)
            it.joinButton.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // The listener is called before dismiss. Nothing is sent when either the info or
                // the listener is null.
                mDrawInfo?.let {
                    mActionListener?.joinLottery(it)
                }
                dismiss()
            }
            it.closeImage.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                dismiss()
            }
        }
    }

    companion object {

        /**
         * Stores both values in a Bundle so onCreate can restore them when the fragment is
         * recreated.
         */
        fun newInstance(roomId: Int, drawInfo: LiveLuckyDrawInfo): JoinLotteryDialog {
            val fragment = JoinLotteryDialog()
            val args = Bundle()
            args.putInt("args_config", roomId)
            args.putParcelable("args_lottery", drawInfo)
            fragment.arguments = args

            return fragment
        }
    }
}
