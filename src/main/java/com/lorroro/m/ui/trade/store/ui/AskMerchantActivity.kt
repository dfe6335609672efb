/*
 * Hosts a store's "ask the merchant" flow as a stack of fragments in one container, with a shared
 * Send button in the activity's own layout. The view model drives it: status codes pick which
 * fragment to push, result codes set the Send button's state, and a question-asked event hides the
 * keyboard and refreshes the question list. Store details from the intent are handed to the view
 * model in onCreate, before any observer or click listener is set up. The first fragment is added
 * only on a fresh start.
 */
package com.lorroro.m.ui.trade.store.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityAskMerchantBinding
import com.lorroro.m.ui.trade.store.viewmodel.AskMerchantViewModel

/**
 * Registers this screen with ARouter under the given path so it can be opened by route string.
 */
@Route(path = "/store/ask_merchant_list")
class AskMerchantActivity : BaseLifyCycleActivity() {

    // Inflates the binding reflectively and sets it as the content view on first access
    val binding: ActivityAskMerchantBinding by lazy {
        val inflated = ActivityAskMerchantBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAskMerchantBinding
        setContentView(inflated.root)
        inflated
    }

    private val viewModel by viewModels<AskMerchantViewModel>()

    private lateinit var storeId: String
    private lateinit var storeName: String
    private lateinit var storeHead: String
    private lateinit var storeQuestionNum: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation, so the layout exists before the
        // fragment container or buttons are used.
        setContentView(binding.root)
        initParam()
        EventTracker.trackPage(this, "store_consultation_page", null, pre_page)
        // After recreation the FragmentManager restores its own back stack, so adding the list
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            toFragmentPager(AskMerchantQuestionListFragment.newInstance())
        }
        bindViewModel()
        initView()
    }

    private fun bindViewModel() {
        viewModel.statusLiveData.observe(this) {
            when (it.code) {
                // Any code other than the three flags is ignored; the detail fragment receives the
                // status message as its argument.
                FLAG_FRAGMENT_TO_LIST -> {
                    toFragmentPager(AskMerchantQuestionListFragment.newInstance())
                }
                FLAG_FRAGMENT_TO_DETAIL -> {
                    toFragmentPager(AskMerchantAnswerListFragment.newInstance(it.message))
                }
                FLAG_ASK_MERCHANT_SEND -> {
                    toFragmentPager(AskMerchantSendFragment.newInstance())
                }
            }
        }

        viewModel.resultCodeLiveData.observe(this) {
            when (it) {
                STATE_SEND_BUTTON_GONE -> {
                    binding.btnSend.visibility = View.GONE
                }
                STATE_SEND_BUTTON_VISIBLE -> {
                    binding.btnSend.visibility = View.VISIBLE
                }
                // Both checkable states also reveal a hidden button, so an enable or disable
                // update on its own makes Send visible.
                STATE_SEND_BUTTON_CHECKABLE -> {
                    if (binding.btnSend.visibility == View.GONE) {
                        binding.btnSend.visibility = View.VISIBLE
                    }
                    binding.btnSend.isClickable = true
                    binding.btnSend.isEnabled = true
                }
                STATE_SEND_BUTTON_CHECKABLE_NO -> {
                    if (binding.btnSend.visibility == View.GONE) {
                        binding.btnSend.visibility = View.VISIBLE
                    }
                    binding.btnSend.isClickable = false
                    binding.btnSend.isEnabled = false
                }
            }
        }

        // The keyboard is hidden on every event, but the top fragment is popped only when the
        // event value is true.
        viewModel.questionAskedEvent.observe(this) {
            val imm = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            if (it) {
                supportFragmentManager.popBackStack()
            }
            val fragment =
                supportFragmentManager.findFragmentByTag(AskMerchantQuestionListFragment::class.java.simpleName)
            if (fragment is AskMerchantQuestionListFragment) {
                fragment.onResume()
            }
        }
    }

    private fun initParam() {
        // With no intent the lateinit fields stay unset and the view model never receives store
        // info.
        if (null == intent) {
            return
        }
        storeId = intent.getStringExtra(PARAM_STORE_ID)
        storeName = intent.getStringExtra(PARAM_STORE_NAME)
        storeHead = intent.getStringExtra(PARAM_STORE_HEAD)
        storeQuestionNum = intent.getStringExtra(PARAM_STORE_QUESTION_NUM)

        viewModel.setStoreInfo(storeId, storeName, storeHead, storeQuestionNum)
    }

    private fun initView() {
        binding.tvTitle.text = getString(R.string.ask_merchant)
        binding.btnSend.setOnClickListener {
            // Tapping Send requires questionId to have been set in the view model beforehand; a
            // null value throws here.
            viewModel.ask(null, viewModel.questionId!!, FLAG_FRAGMENT_TO_DETAIL)
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
    }


    private fun toFragmentPager(fragment: Fragment) {
        // Fragments are added rather than replaced, so earlier ones stay underneath and reappear
        // on back. Every entry shares the same back stack name, and all four transitions use the
        // same fade pair.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.activity_in_alpha,
                R.anim.activity_out_alpha,
                R.anim.activity_in_alpha,
                R.anim.activity_out_alpha
            )
            .add(R.id.ask_merchant_content, fragment, fragment.javaClass.simpleName)
            .addToBackStack(Fragment::class.java.simpleName)
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Example: with only the question list added, the count is 1; back pops it to 0, and the
        // activity finishes instead of showing an empty container.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    companion object {

        const val PARAM_STORE_ID: String = "param_store_id"
        const val PARAM_STORE_NAME: String = "param_store_name"
        const val PARAM_STORE_HEAD = "param_store_head"
        const val PARAM_STORE_QUESTION_NUM = "param_store_question_num"

        const val PARAM_TO_ASK_PAGE = "param_to_ask_page"

        // 切换到问题列表界面
        const val FLAG_FRAGMENT_TO_LIST = 100

        // 切换到回答界面
        const val FLAG_FRAGMENT_TO_DETAIL = 101

        // 切换到发送界面
        const val FLAG_ASK_MERCHANT_SEND = 102

        // 发送按钮隐藏
        const val STATE_SEND_BUTTON_GONE = 103

        // 发送按钮显示
        const val STATE_SEND_BUTTON_VISIBLE = 104

        // 发送按钮可点击
        const val STATE_SEND_BUTTON_CHECKABLE = 105
        // 发送按钮不可点击
        const val STATE_SEND_BUTTON_CHECKABLE_NO = 106

    }
}
