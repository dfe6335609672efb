/*
 * Lets the user write a question to a store, sharing the activity-scoped AskMerchantViewModel with
 * the question list. It fills the store header from the view model and copies the typed text into
 * viewModel.questionId after each change. resultCodeLiveData carries the input state: 105 while
 * the text is 5 to 50 characters, 106 otherwise and on creation, and 103 once the fragment is
 * destroyed.
 */
package com.lorroro.m.ui.trade.store.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.entity.HZUserInfo
import com.lorroro.base.base.BaseFragment
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentAskMerchantSendBinding
import com.lorroro.m.ui.trade.store.viewmodel.AskMerchantViewModel

class AskMerchantSendFragment : BaseFragment<FragmentAskMerchantSendBinding>() {
    /**
     * Throws if accessed while the fragment has no activity; first use is in onViewCreated.
     */
    private val viewModel by lazy { ViewModelProvider(activity!!).get(AskMerchantViewModel::class.java) }

    companion object {
        fun newInstance() = AskMerchantSendFragment()
    }

    private fun initHeadStore(){
        viewBinding.storeNameText.text=viewModel.storeName
        viewBinding.questionNumText.text=getString(R.string.store_questions_num,viewModel.storeQuestionNum)
        val userInfo = HZUserInfo()
        userInfo.type = "11"
        viewBinding.headAvatar.setUser(userInfo,viewModel.storeHead)
    }

    private fun initViewClick(){
        viewBinding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The range is inclusive: 4 characters give 106, 5 give 105, 50 give 105, 51 give
                // 106. Each code is written only when it changes, so observers are not notified on
                // every keystroke.
                if (text != null && text.length in 5..50) {
                    if (viewModel.resultCodeLiveData.value!=105){
                        viewModel.resultCodeLiveData.value=105
                    }
                } else {
                    if (viewModel.resultCodeLiveData.value!=106){
                        initViewVisible()
                    }
                }
            }

            override fun afterTextChanged(text: Editable?) {
                viewModel.questionId = text?.toString()
            }
        })
    }

    private fun initViewVisible(){
        viewModel.resultCodeLiveData.value=106
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses setValue, which needs the main thread; onDestroy runs there.
        viewModel.resultCodeLiveData.value=103
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeadStore()
        initViewClick()
        // Runs after the listener is attached, so the empty editor starts in the 106 state.
        initViewVisible()
    }
}
