/*
 * Shows a store header and a question input box, and keeps the page state in an
 * AskMerchantViewModel shared with the host activity up to date. Each edit passes the text to the
 * view model as the keyword, and the text length moves pageState between 105 and 106.
 * onViewCreated starts the page at 106 and onDestroy leaves it at 103. The view model is scoped to
 * the activity, so these values outlive this fragment.
 */
package com.lorroro.m.ui.store.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentAskMerchantSendBinding
import com.lorroro.m.ui.store.viewmodel.AskMerchantViewModel

class AskMerchantSendFragment : BaseFragment<FragmentAskMerchantSendBinding>() {

    /**
     * Created lazily on first use, which is initHeadStore in onViewCreated; activity!! throws if
     * this is first read while detached.
     */
    private val viewModel: AskMerchantViewModel by lazy {
        ViewModelProvider(activity!!).get(AskMerchantViewModel::class.java)
    }

    private fun initHeadStore() {
        viewBinding.tvStoreName.text = viewModel.storeName
        viewBinding.tvQuestionNum.text = getString(R.string.ask_merchant_question, viewModel.storeQuestionNum)
        // The avatar gets a new HZUserInfo whose only set field is type, plus the head image from
        // the view model.
        val userInfo = HZUserInfo()
        userInfo.type = "11"
        viewBinding.ivStoreHead.setAvatar(userInfo, viewModel.storeHead)
    }

    private fun initViewClick() {
        viewBinding.etQuestion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes a null keyword.
                viewModel.setKeyword(s?.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val length = sequence?.length
                // 5..50 characters switch the page to state 105, anything else to 106
                if (length != null && length in 5..50) {
                    // The write is skipped when the state already matches, so typing inside the
                    // range doesn't rewrite 105 on every keystroke.
                    if (viewModel.pageState.value != 105) {
                        viewModel.pageState.value = 105
                    }
                } else if (viewModel.pageState.value != 106) {
                    // For example, deleting back to 4 characters, or typing a 51st, lands here and
                    // sets 106.
                    initViewVisible()
                }
            }
        })
    }

    private fun initViewVisible() {
        viewModel.pageState.value = 106
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the view is gone; because the view model belongs to the activity, later
        // readers see 103.
        viewModel.pageState.value = 103
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeadStore()
        initViewClick()
        // Runs after the listener is installed, so an empty box starts in 106 without any text
        // event.
        initViewVisible()
    }

    companion object {
        fun newInstance(): AskMerchantSendFragment {
            return AskMerchantSendFragment()
        }
    }
}
