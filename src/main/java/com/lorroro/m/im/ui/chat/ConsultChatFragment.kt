/*
 * Drives a consultation chat in which the input area stays hidden and a view model decides which
 * form step to show next. Incoming messages go to ConsultChatViewModel, which reports either a
 * step type (opening a matching bottom dialog right away) or button text (showing a button that
 * reopens the dialog for its current msgType). Type 1000 loads decoration info instead of opening
 * a dialog; when that arrives, the input area is shown and the info is sent. Text posted by
 * DecorationInfoViewModel becomes a local type-1 text message to toUid.
 */
package com.lorroro.m.im.ui.chat

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.R
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.ui.chat.dialog.ChooseDateBottomDialogFragment
import com.lorroro.m.im.ui.chat.dialog.ChooseHouseStatusBottomDialogFragment
import com.lorroro.m.im.ui.chat.dialog.ChooseLocationBottomDialogFragment
import com.lorroro.m.im.ui.chat.dialog.SetHouseAreaBottomDialogFragment
import com.lorroro.m.im.ui.chat.dialog.SetHouseBudgetBottomDialogFragment
import com.lorroro.m.im.ui.chat.dialog.SetPhoneNumberBottomDialogFragment
import com.lorroro.m.im.viewmodel.ConsultChatViewModel
import com.lorroro.m.im.viewmodel.DecorationInfoViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ConsultChatFragment : NewChatFragment() {
    /**
     * Assigned in onViewCreated after the parent's onViewCreated returns, so setUpView and the
     * observers must not touch these views before that.
     */
    lateinit var ll_bottom: LinearLayout
    lateinit var llInputRoot: LinearLayout
    lateinit var tvExtDialog: TextView
    /**
     * Scoped to the host activity, so any fragment in the same activity that asks for this view
     * model gets this instance and its data.
     */
    private val decorationInfoViewModel by activityViewModels<DecorationInfoViewModel>()
    /**
     * Scoped to this fragment; holds the current msgType and formExt that showExtDialog reads.
     */
    private val consultChatViewModel by viewModels<ConsultChatViewModel>()
    override fun onMessageReceived(message: Message) {
        super.onMessageReceived(message)
        // Runs after the parent has handled the message, so the view model can then emit a step
        // type or button text.
        consultChatViewModel.handleReceivedMessage(message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ll_bottom = view.findViewById(R.id.ll_bottom)
        llInputRoot = view.findViewById(R.id.llInputRoot)
        tvExtDialog = view.findViewById(R.id.tvExtDialog)
    }

    override fun setUpView() {
        // The peer uid is stored before the observers are attached and before the greeting call
        // below.
        decorationInfoViewModel.targetUid = toUid
        // All three views start hidden; the observers below reveal them once the view models
        // respond.
        ll_bottom.visibility = View.GONE
        llInputRoot.visibility = View.GONE
        tvExtDialog.visibility = View.GONE
        tvExtDialog.setOnClickListener {
            showExtDialog(consultChatViewModel.msgType)
        }
        bindViewModelByConsult()
        decorationInfoViewModel.sendGreetingRobot()
    }

    private fun bindViewModelByConsult() {
        decorationInfoViewModel.
        decorationInfoLiveData.observe(viewLifecycleOwner) {
            // Stores the result in the inherited decorationInfo before sendFirstDecorantionInfo is
            // called, then swaps the step button for the normal input area.
            decorationInfo = it
            ll_bottom.visibility = View.VISIBLE
            llInputRoot.visibility = View.VISIBLE
            tvExtDialog.visibility = View.GONE
            sendFirstDecorantionInfo()
        }

        decorationInfoViewModel.
        messageLiveData.observe(viewLifecycleOwner) {
            KeyboardUtils.hideKeyboard(context)
            ll_bottom.visibility = View.GONE
            // Text from the view model is wrapped as an outgoing text message to the peer.
            val msg = Message.createTxtSendMessage(it, toUid)
            // The safe call leaves the type unset when the body has no ext.
            msg.messageBody.ext?.type = 1

            sendFakeMessage(msg)
        }

        consultChatViewModel.
        typeLiveData.observe(viewLifecycleOwner) {
            // Opens the dialog as soon as a step type arrives, without waiting for a tap.
            showExtDialog(it)
        }

        consultChatViewModel.
        buttonWordLiveData.observe(viewLifecycleOwner) {
            ll_bottom.visibility = View.VISIBLE
            tvExtDialog.visibility = View.VISIBLE
            // Shows the step button with its label; tapping it reopens the dialog for the stored
            // msgType.
            tvExtDialog.text = it
        }
    }

    private fun showExtDialog(type: Int) {
        // Types outside 1000–1006 match no branch and do nothing. Each dialog branch is prefilled
        // from formExt, and a null formExt passes null values. showNow commits the dialog at once,
        // tagged with its class name.
        when(type) {
            1000 -> {
                val userUid = currentUserUid()
                decorationInfoViewModel.loadDecorationInfo(userUid)
            }

            1001 -> {
                val txt = consultChatViewModel.formExt?.default_value
                ChooseLocationBottomDialogFragment.getInstance(txt).showNow(childFragmentManager, ChooseLocationBottomDialogFragment::class.java.simpleName)
            }

            1002 -> {
                val houseStatus = consultChatViewModel.formExt?.default_value
                ChooseHouseStatusBottomDialogFragment.getInstance(houseStatus).showNow(childFragmentManager, ChooseHouseStatusBottomDialogFragment::class.java.simpleName)
            }

            1003 -> {
                val houseArea = consultChatViewModel.formExt?.default_value
                SetHouseAreaBottomDialogFragment.getInstance(houseArea).showNow(childFragmentManager, SetHouseAreaBottomDialogFragment::class.java.simpleName)
            }
            1004 -> {

                val houseBudget = consultChatViewModel.formExt?.default_value
                // The budget dialog also receives the area name and average budget from formExt.
                val localize = consultChatViewModel.formExt?.area_name
                val avg_dec_budget = consultChatViewModel.formExt?.avg_dec_budget
                SetHouseBudgetBottomDialogFragment.getInstance(houseBudget, localize, avg_dec_budget).showNow(childFragmentManager, SetHouseBudgetBottomDialogFragment::class.java.simpleName)
            }
            1005 -> {
                //选择时间
                val currentYear = Calendar.getInstance()[Calendar.YEAR]
                val format = SimpleDateFormat("yyyy-MM-dd")
                val currentDate = Calendar.getInstance().time
                val input = consultChatViewModel.formExt?.default_value
                // With no stored value the picker opens on today. Otherwise spaces are removed,
                // commas become dashes and a day of 1 is added, so "Y, M" becomes "Y-M-1".
                val defaultValue = if (TextUtils.isEmpty(input)) {
                    SimpleDateFormat("yyyy-MM-dd").format(Date())
                } else {
                    StringUtil.removeWhitespace(consultChatViewModel.formExt?.default_value).replace(",", "-") + "-1"
                }

                // Years run from five before to five after the current year, and today's date is
                // passed formatted as yyyy-MM-dd.
                ChooseDateBottomDialogFragment.getInstance(
                        defaultValue,
                        currentYear - 5,
                        currentYear + 5,
                        format.format(currentDate),
                        null,
                        true,
                        false).showNow(childFragmentManager, ChooseDateBottomDialogFragment::class.java.simpleName)
            }

            1006 -> {
                //手机号
                val phoneNumber = consultChatViewModel.formExt?.default_value
                val countryCode = consultChatViewModel.formExt?.country_code
                // The phone dialog receives both the stored number and its country code.
                SetPhoneNumberBottomDialogFragment.getInstance(phoneNumber,countryCode).showNow(childFragmentManager, SetPhoneNumberBottomDialogFragment::class.java.simpleName)
            }
        }
    }

}
