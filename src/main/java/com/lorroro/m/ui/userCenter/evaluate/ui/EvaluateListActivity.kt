/*
 * Hosts an evaluation list screen in a single fragment. onCreate sets the bound layout and copies
 * the launch extras into the view model. Only then does it build the fragment, because the
 * fragment's arguments are read back from the view model. The fragment is added under its class
 * simple name, which is the tag that result handling later uses to find it and ask for a reload.
 */
package com.lorroro.m.ui.userCenter.evaluate.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityEvaluateListBinding
import com.lorroro.m.ui.userCenter.evaluate.model.EvaluateType
import com.lorroro.m.ui.userCenter.evaluate.viewmodel.EvaluateListViewModel

@Route(path = "/evaluate/list")
class EvaluateListActivity : BaseLifyCycleActivity() {

    // Inflates the binding through its static inflate method and sets it as the content view
    val viewBinding: ActivityEvaluateListBinding by lazy {
        val binding = ActivityEvaluateListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityEvaluateListBinding
        setContentView(binding.root)
        binding
    }

    private val viewModel: EvaluateListViewModel by viewModels()

    private fun initParams() {
        // arg_evaluate_type must be present with an EvaluateType value, because the cast to a
        // non-null type throws if it is missing; uid and the analysis info may be null, and the
        // fold flag defaults to false.
        val uid = intent.getStringExtra("arg_uid")
        val isFold = intent.getBooleanExtra("arg_from_analysis_is_fold", false)
        val evaluateType:EvaluateType = intent.getSerializableExtra("arg_evaluate_type") as EvaluateType
        val fromAnalysisInfo:FromAnalysisInfo? = intent.getParcelableExtra("arg_from_analysis_info")
        viewModel.init(uid, isFold, evaluateType, fromAnalysisInfo)
    }

    private fun bindFragment() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.contentFrame,
                EvaluateListFragment.newInstance(
                    viewModel.uid,
                    viewModel.isSelf,
                    viewModel.evaluateType,
                    viewModel.fromAnalysisInfo
                ),
                EvaluateListFragment::class.simpleName
            )
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 103 reloads for any result code, while request 100 reloads only on RESULT_OK;
        // for example, 100 with RESULT_CANCELED leaves the list as it is.
        if (requestCode == 103
            || (requestCode == 100
                    && resultCode == RESULT_OK)
        ) {
            val fragment = supportFragmentManager.findFragmentByTag(EvaluateListFragment::class.simpleName) as EvaluateListFragment?
            if (fragment != null) {
                fragment.refreshData()
            }
        }
    }

    override fun onBackPressed() {
        // Hands the launching intent back with RESULT_OK, so the caller gets its own extras
        // returned.
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initParams()
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the frame.
        if (savedInstanceState == null) {
            bindFragment()
        }
    }
}
