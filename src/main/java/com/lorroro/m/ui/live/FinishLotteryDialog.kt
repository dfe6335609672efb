/*
 * Shows a lottery result in a centred dialog that cannot be closed by touching outside it, listing
 * winner nicknames after the prize name. newInstance packs a room id and a LiveLotteryDrawInfo
 * into arguments, and onCreate reads them back. getViewBinding keeps the inflated binding, and
 * onViewCreated then sizes the views for the current orientation and fills in the text. Both the
 * join and close buttons only dismiss the dialog.
 */
package com.lorroro.m.ui.live

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.LiveLotteryDrawInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserUid
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.base.WeakBaseViewBindingDialogFragment
import com.lorroro.m.databinding.DialogLiveFinishLotteryBinding

class FinishLotteryDialog: WeakBaseViewBindingDialogFragment() {

    private var mRoomId: Int = 0
    /**
     * Set only in onCreate from arguments; stays null without them, leaving the prize text null
     * and the name list as just the fixed prefix and suffix.
     */
    private var mDrawInfo: LiveLotteryDrawInfo? = null
    private var mViewBinding: DialogLiveFinishLotteryBinding? = null
    /**
     * Pixel size of one dp, computed from the context on first read, which happens in
     * onViewCreated; at density 3 it is 3, so dp1 * 255 gives 765 px.
     */
    private val dp1: Int by lazy {
        DisplayUtils.dipToPx(context, 1f)
    }

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return DialogLiveFinishLotteryBinding.inflate(inflater).apply {
            // Kept so onViewCreated can reach the typed views, while the base class only sees the
            // ViewBinding type.
            mViewBinding = this
        }
    }

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match the ones written in newInstance.
        arguments?.let { b ->
            mRoomId = b.getInt("args_config")
            mDrawInfo = b.getParcelable("args_lottery")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.apply {
                // Centred with wrap-content width, and on a transparent window background, so only
                // the layout's own drawing shows.
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.let {
            // Any orientation other than portrait, including undefined, takes the landscape
            // branch.
            val isPortrait = activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            if (isPortrait) {
                it.backgroundImage.layoutParams.width = dp1 * 255
                it.nameListScrollView.setMaxHeight(dp1 * 120)
            } else {
                // Half the screen width, so a 2400 px wide screen gives 1200 px.
                it.backgroundImage.layoutParams.width = DisplayUtils.getScreenWidth() / 2
                (it.nameListScrollView.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                    lp.topMargin = dp1 * 10
                    lp.leftMargin = dp1 * 10
                    lp.rightMargin = dp1 * 10
                    // Reassigned so the view picks up the changed margins.
                    it.nameListScrollView.layoutParams = lp
                }
                it.nameListScrollView.setMaxHeight(dp1 * 70)

                (it.tipsText.layoutParams as ViewGroup.MarginLayoutParams).let { lp ->
                    lp.topMargin = dp1 * 10
                    it.tipsText.layoutParams = lp
                }
                it.closeImage.layoutParams.apply {
                    width = dp1 * 20
                    height = dp1 * 20
                    it.closeImage.layoutParams = this
                }
                it.mainLayout.setPadding(it.mainLayout.paddingLeft, it.mainLayout.paddingTop, it.mainLayout.paddingRight, dp1 * 10)
            }

            // Needed because the width was written straight into the existing layout params, which
            // does not trigger a new layout by itself.
            it.backgroundImage.requestLayout()

            it.joinButton.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                dismiss()
            }
            it.closeImage.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                dismiss()
            }

            val info = mDrawInfo
            it.prizeText.text = info?.prize_name
            var myString = StringBuilder()
            var interceptString = StringBuilder()
            myString.append("恭喜住友")
            // The current user's nicknames go right after the prefix and all others after them, so
            // for [A, me, B] the text is prefix, " @me @A @B", then the suffix. A null or empty
            // list gives prefix and suffix only.
            info?.lottery_list?.forEach {
                // TextUtils.equals also counts two nulls as equal.
                if (TextUtils.equals(it.uid, currentUserUid())) {
                    myString.append(" @${it.nick}")
                } else {
                    interceptString.append(" @${it.nick}")
                }
            }
            myString.append(interceptString).append("抽中奖品")
            it.nameListText.text = myString
        }
    }

    companion object {

        fun newInstance(roomId: Int, drawInfo: LiveLotteryDrawInfo): FinishLotteryDialog{
            val fragment = FinishLotteryDialog()
            val args = Bundle()
            args.putInt("args_config", roomId)
            args.putParcelable("args_lottery", drawInfo)
            fragment.arguments = args

            return fragment
        }
    }
}
