/*
 * Hosts a stack of store-question screens: a question list, an answer list and a send screen, each
 * added into R.id.container. The activity-scoped AskMerchantViewModel drives the screen. Its
 * actionState codes pick which fragment to push. Its pageState codes set the send button's
 * visibility and enabled state. Its answerEvent hides the keyboard, may pop a fragment, and
 * re-runs the question list's onResume. Store details from the intent reach the view model before
 * the first fragment is added, and Back pops fragments until none remain, then finishes.
 */
package com.lorroro.m.ui.store.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.analysis.EventTracker
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityAskMerchantBinding
import com.lorroro.m.ui.store.viewmodel.AskMerchantViewModel

@Route(path = "/store/ask_merchant_list")
class AskMerchantActivity : BaseLifyCycleActivity() {

    companion object {
        const val PARAM_STORE_ID = "param_store_id"
        const val PARAM_TO_ASK_PAGE = "param_to_ask_page"
        const val PARAM_STORE_NAME = "param_store_name"
        const val PARAM_STORE_HEAD = "param_store_head"
        const val PARAM_STORE_QUESTION_NUM = "param_store_question_num"

        /**
         * Compared against actionState's code to choose the fragment to push; any other code is
         * ignored.
         */
        const val FLAG_FRAGMENT_TO_LIST = 100
        const val FLAG_FRAGMENT_TO_DETAIL = 101
        const val FLAG_ASK_MERCHANT_SEND = 102

        /**
         * Compared against pageState; GONE and VISIBLE change only visibility, leaving clickable
         * and enabled as they were.
         */
        const val STATE_SEND_BUTTON_GONE = 103
        const val STATE_SEND_BUTTON_VISIBLE = 104
        const val STATE_SEND_BUTTON_CHECKABLE = 105
        const val STATE_SEND_BUTTON_CHECKABLE_NO = 106
    }

    /**
     * Set only in initParam; if the activity has no intent they stay uninitialised.
     */
    private lateinit var storeId: String
    private lateinit var storeName: String
    private lateinit var storeHead: String
    private lateinit var storeQuestionNum: String

    // Inflated reflectively through the binding's static inflate method; also sets the content view
    val binding by lazy {
        val binding = ActivityAskMerchantBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityAskMerchantBinding
        setContentView(binding.root)
        binding
    }

    private val viewModel by viewModels<AskMerchantViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding runs the lazy block first, so the layout exists before any fragment is
        // added to R.id.container.
        setContentView(binding.root)
        initParam()
        EventTracker.attachPageRefInfo(this, "store_consultation_page", null, pre_page)
        // After recreation the fragment manager restores the fragments already added, so adding
        // the list again would stack a duplicate.
        if (savedInstanceState == null) {
            toFragmentPager(AskMerchantQuestionListFragment.newInstance())
        }
        bindViewModel()
        initView()
    }

    private fun bindViewModel() {
        viewModel.actionState.observe(this, Observer {
            when (it.code) {
                FLAG_FRAGMENT_TO_LIST -> toFragmentPager(AskMerchantQuestionListFragment.newInstance())
                // The event's message is handed unchanged to the answer list fragment.
                FLAG_FRAGMENT_TO_DETAIL -> toFragmentPager(AskMerchantAnswerListFragment.newInstance(it.message))
                FLAG_ASK_MERCHANT_SEND -> toFragmentPager(AskMerchantSendFragment.newInstance())
            }
        })
        viewModel.pageState.observe(this, Observer {
            when (it) {
                STATE_SEND_BUTTON_GONE -> binding.btnSend.visibility = View.GONE
                STATE_SEND_BUTTON_VISIBLE -> binding.btnSend.visibility = View.VISIBLE
                // The two CHECKABLE states also reveal a gone button, then set clickable and
                // enabled together.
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
        })
        viewModel.answerEvent.observe(this, Observer {
            // The keyboard is hidden for every value; only true pops the top fragment.
            val imm: InputMethodManager = applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            if (it) {
                supportFragmentManager.popBackStack()
            }

            // Let the question list refresh itself after an answer was sent
            val fragment = supportFragmentManager.findFragmentByTag(AskMerchantQuestionListFragment::class.java.simpleName)
            // The lookup works because toFragmentPager tags each fragment with its class's simple
            // name.
            if (fragment is AskMerchantQuestionListFragment) {
                fragment.onResume()
            }
        })
    }

    private fun initParam() {
        // Returns before setStoreInfo when there is no intent.
        val intent = intent ?: return
        storeId = intent.getStringExtra(PARAM_STORE_ID)
        storeName = intent.getStringExtra(PARAM_STORE_NAME)
        storeHead = intent.getStringExtra(PARAM_STORE_HEAD)
        storeQuestionNum = intent.getStringExtra(PARAM_STORE_QUESTION_NUM)
        viewModel.setStoreInfo(storeId, storeName, storeHead, storeQuestionNum)
    }

    private fun initView() {
        binding.tvTitle.text = getString(R.string.title_ask_merchant_list)
        binding.btnSend.setOnClickListener(SendClickListener(this))
        binding.btnBack.setOnClickListener(BackClickListener(this))
    }

    private class SendClickListener(private val activity: AskMerchantActivity) :
            View.OnClickListener {
        override fun onClick(v: View) {
            // With !!, a tap while keyword is still null throws NullPointerException.
            activity.viewModel.ask(null, activity.viewModel.keyword!!,101)
        }
    }

    /**
     * Routes through onBackPressed so the empty-stack finish below also applies to this button.
     */
    private class BackClickListener(private val activity: AskMerchantActivity) :
            View.OnClickListener {
        override fun onClick(v: View) {
            activity.onBackPressed()
        }
    }

    private fun toFragmentPager(fragment: Fragment) {
        // Adds rather than replaces, so earlier fragments stay in the container underneath. Every
        // entry is recorded under the same back stack name, so entries differ only by order.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.anim_right_in,
                        R.anim.anim_left_out,
                        R.anim.anim_right_in,
                        R.anim.anim_left_out)
                .add(R.id.container, fragment, fragment::class.java.simpleName)
                .addToBackStack(Fragment::class.java.simpleName)
                .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Example: with only the list on the stack (count 1), super pops it to 0 and the activity
        // finishes instead of showing an empty container; with list plus detail (count 2), only
        // detail is popped.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }
}
