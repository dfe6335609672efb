/*
 * Hosts the publish steps in one container layout and swaps the fragment shown whenever the view
 * model emits a new step number. onCreate sets the inflated binding as content before observing,
 * so fl_content exists when the first transaction runs.
 */
package com.lorroro.m.ui.publishPhoto.v.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithFragmentBinding
import com.lorroro.m.ui.account.ui.login.LoginThirdFragment
import com.lorroro.m.ui.publishPhoto.vm.PublishMainViewModel

/**
 * 装载多个发图文步骤的容器，跟随Fragment切换进行Transaction管理
 */
class PublishMainActivity : BaseLifyCycleActivity() {

    private val binding by lazy { ActivityWithFragmentBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Created lazily with this activity as owner, so the first access in bindViewModel creates it
     * and it survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PublishMainViewModel::class.java) }


    private fun bindViewModel() {
        viewModel.stepLiveData.observe(this) {
            when (it) {
                // Only step 0 is handled, and any other value leaves the current fragment in
                // place.
                0 -> {
                    supportFragmentManager.beginTransaction().replace(
                        R.id.fl_content,
                        LoginThirdFragment.newInstance(),
                        LoginThirdFragment::class.java.simpleName
                    ).commit()
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        initView()
        bindViewModel()
    }

    private fun initView() {
    }

}
