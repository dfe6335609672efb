/*
 * Screen that hosts an evaluation list fragment. onCreate reads the launch extras into
 * EvaluateListViewModel. Only on a fresh start does it then build EvaluateListFragment from the
 * view model's values and add it under its class simple name. That tag lets onActivityResult find
 * the fragment again and ask it to refresh. Leaving with back always returns RESULT_OK along with
 * the launching intent.
 */
package com.lorroro.m.ui.decoration.common.evaluate.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityEvaluateListBinding
import com.lorroro.m.ui.decoration.common.evaluate.model.EvaluateType
import com.lorroro.m.ui.decoration.common.evaluate.viewmodel.EvaluateListViewModel

@Route(path = "/evaluate/list")
class EvaluateListActivity: BaseLifyCycleActivity() {
    val viewBinding: ActivityEvaluateListBinding by lazy { ActivityEvaluateListBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: EvaluateListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initParams()
        // After a restore, the fragment manager brings back the existing fragment, so adding one
        // here would create a duplicate.
        if (savedInstanceState == null) bindFragment()
    }

    private fun bindFragment() {
        val fragment = EvaluateListFragment.newInstance(
            viewModel.getUid(),
            viewModel.isPersonal(),
            viewModel.getEvaluateType(),
            viewModel.getFromAnalysis()
        )
        supportFragmentManager.beginTransaction()
            .add(R.id.content, fragment, EvaluateListFragment::class.java.simpleName)
            .commit()
    }

    private fun initParams() {
        val uid: String = intent.getStringExtra("arg_uid")
        val fromAnalysisFold = intent.getBooleanExtra("arg_from_analysis_is_fold", false)
        // The cast throws if the evaluate type extra is missing, so every caller must supply it.
        val evaluateType = intent.getSerializableExtra("arg_evaluate_type") as EvaluateType
        val fromAnalysisInfo = intent.getParcelableExtra<FromAnalysisInfo>("arg_from_analysis_info")
        viewModel.setup(uid, fromAnalysisFold, evaluateType, fromAnalysisInfo)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 103 refreshes whatever the result code is, while request code 100 refreshes
        // only on RESULT_OK.
        if (requestCode == 103 || (requestCode == 100 && resultCode == Activity.RESULT_OK)) {
            val evaluateListFragment = supportFragmentManager
                .findFragmentByTag(EvaluateListFragment::class.java.simpleName) as EvaluateListFragment?
            evaluateListFragment?.refreshData()
        }
    }

    override fun onBackPressed() {
        // Sends the original intent and its extras back to the caller as the result data.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

}
