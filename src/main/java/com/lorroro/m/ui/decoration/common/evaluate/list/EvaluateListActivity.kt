/*
 * Shows the evaluation list screen. It reads the launch extras into the view model, then adds one
 * list fragment built from the view model's values. onCreate must call initParams before
 * bindFragment so the fragment is created from initialized values. The fragment carries its
 * class-name tag, which onActivityResult uses to find it and refresh it.
 */
package com.lorroro.m.ui.decoration.common.evaluate.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.FromAnalysisInfo
import com.entity.ScoreInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityEvaluateListBinding
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType

@Route(path = "/evaluate/list")
class EvaluateListActivity : BaseLifyCycleActivity() {
    private val viewModel: EvaluateListViewModel by viewModels()

    /**
     * The first access inflates the layout and also sets it as the content view.
     */
    val viewBinding: ActivityEvaluateListBinding by lazy {
        ActivityEvaluateListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private fun bindFragment() {
        // The tag must match the lookup in onActivityResult, or no refresh reaches the fragment.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_content,
                EvaluateListFragment.newInstance(
                    viewModel.uid,
                    viewModel.articleOnly,
                    viewModel.hasMore,
                    viewModel.hasArticle,
                    viewModel.evaluateType,
                    viewModel.fromAnalysisInfo,
                    viewModel.scoreInfo
                ),
                EvaluateListFragment::class.simpleName
            )
            .commit()
    }

    private fun initParams() {
        // A missing uid becomes an empty string rather than null.
        val uid = intent.getStringExtra("arg_uid") ?: ""
        val isFold = intent.getBooleanExtra("arg_from_analysis_is_fold", false)
        // Unlike the other flags, this one defaults to true when the extra is absent.
        val showReplyAllHouse = intent.getBooleanExtra("arg_from_analysis_show_reply_all_house", true)
        val showArticleListHead = intent.getBooleanExtra("arg_from_analysis_show_article_list_head", false)
        // This extra is required: if it is missing or not an EvaluateType, the cast throws.
        val evaluateType = intent.getSerializableExtra("arg_evaluate_type") as EvaluateType
        // Both parcelables may be null when the caller omits them.
        val fromAnalysisInfo = intent.getParcelableExtra<FromAnalysisInfo>("arg_from_analysis_info")
        val scoreInfo = intent.getParcelableExtra<ScoreInfo>("arg_evaluate_score")
        viewModel.initialize(
            uid,
            isFold,
            showReplyAllHouse,
            showArticleListHead,
            evaluateType,
            fromAnalysisInfo,
            scoreInfo
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refresh the list after request 103, or after request 100 returned OK
        if (requestCode == 103 ||
            (requestCode == 100 && resultCode == Activity.RESULT_OK)
        ) {
            (supportFragmentManager.findFragmentByTag(EvaluateListFragment::class.simpleName) as EvaluateListFragment?)?.refreshData()
        }
    }

    override fun onBackPressed() {
        // Hands the launch intent back unchanged as the result data.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        initParams()
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            bindFragment()
        }
    }

}
