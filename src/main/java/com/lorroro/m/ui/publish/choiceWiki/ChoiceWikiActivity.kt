/*
 * Hosts the two-step wiki/tag picker, driven by an index held in ChoiceWikiViewModel. onCreate
 * posts STEP_HOME, and the observer turns each index into a fragment transaction in fl_content.
 * Home replaces the container, while search is added on top with slide animations and a back-stack
 * entry.
 */
package com.lorroro.m.ui.publish.choiceWiki

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityChoiceWikiBinding

@Route(path = "/image/choiceTag")
class ChoiceWikiActivity : BaseLifyCycleActivity() {
    companion object {
        const val STEP_HOME = 0
        const val STEP_SEARCH = 1
    }

    // inflating also sets the content view
    private val binding: ActivityChoiceWikiBinding by lazy {
        // The first access to binding sets the content view, so onCreate's explicit setContentView
        // passes the same root again.
        ActivityChoiceWikiBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: ChoiceWikiViewModel by lazy { ViewModelProvider(this).get(ChoiceWikiViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        bindViewModel()
        // Posted only after the observer is attached, so the first value opens the home fragment.
        viewModel.postIndex(STEP_HOME)
    }

    private fun bindViewModel() {
        viewModel.indexLiveData.observe(this, Observer {
            it ?.let {
                when(it) {
                    // Replace clears whatever is in the container.
                    STEP_HOME -> {
                        supportFragmentManager.beginTransaction().replace(R.id.fl_content, ChoiceWikiHomeFragment.newInstance(), ChoiceWikiHomeFragment::class.java.simpleName).commit()
                    }
                    // Because search is added and put on the back stack, Back pops it and shows
                    // the home fragment still underneath.
                    STEP_SEARCH -> {
                        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right).add(R.id.fl_content, ChoiceWikiSearchFragment.newInstance(), ChoiceWikiSearchFragment::class.java.simpleName).addToBackStack(null).commit()
                    }
                }
            }
        })
    }

    private fun initData() {

    }


}
