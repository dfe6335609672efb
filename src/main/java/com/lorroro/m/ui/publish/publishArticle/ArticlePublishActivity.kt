package com.lorroro.m.ui.publish.publishArticle

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseDesignerFragment
import com.lorroro.m.ui.publish.publishAllHouse.EditSpendFragment
import com.lorroro.m.ui.publish.publishArticle.view.ArticleHeadBuildFragment
import com.lorroro.m.ui.publish.publishArticle.view.ArticleInfoBuildFragment
import com.lorroro.m.ui.publish.publishArticle.view.ArticleSortBuildFragment
import com.lorroro.m.ui.publish.publishArticle.view.ArticleSpaceBuildFragment
import com.lorroro.m.ui.publish.publishArticle.view.ArticleTextBuildFragment
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticlePublishViewModel

/**
 * Host of the article builder (/article/publish), as RouteNavigator.toArticlePublish* open it with the
 * article's id, isEdit (an existing article edited: the detail page waits for RESULT_OK) and obj_statSign.
 * It loads the article into the activity-scoped ArticlePublishViewModel (Article/detail for an id, the
 * user's last house info for a new one) and shows the step that the steps post to indexLiveData; a text
 * edit posted to editTextChangeLiveData opens the text step. Each step after the first goes on the back
 * stack, so Back returns to the step before it and, from the first, leaves the builder.
 */
@Route(path = "/article/publish")
class ArticlePublishActivity : BaseLifyCycleActivity() {

    private val viewModel by viewModels<ArticlePublishViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        val aid = intent.getStringExtra("id")
        viewModel.isEdited = intent.getBooleanExtra("isEdit", false)
        viewModel.articleDetailLiveData.observe(this) {
            if (it == null) {
                finish()
            } else {
                if (it.aid.isNullOrEmpty()) it.aid = it.article_id
                viewModel.articleBase = it
                showStep(STEP_INFO)
            }
        }
        viewModel.articleSimpleLiveData.observe(this) {
            viewModel.articleBase.article_info?.house_info = it.article_info?.house_info
            showStep(STEP_INFO)
        }
        viewModel.indexLiveData.observe(this) { showStep(it) }
        viewModel.editTextChangeLiveData.observe(this) {
            push(ArticleTextBuildFragment.newInstance(it.qa, it.text, it.type))
        }
        if (savedInstanceState == null) {
            if (aid.isNullOrEmpty()) viewModel.getArticleSimple() else viewModel.getArticleDetail(aid, false)
        }
    }

    private fun showStep(index: Int) {
        val fragment: Fragment = when (index) {
            STEP_INFO -> ArticleInfoBuildFragment.newInstance()
            STEP_SPACE -> ArticleSpaceBuildFragment.newInstance()
            STEP_HEAD -> ArticleHeadBuildFragment.newInstance()
            STEP_SORT -> ArticleSortBuildFragment.newInstance()
            STEP_DESIGNER -> EditHouseDesignerFragment.newInstance(viewModel.articleBase.designer_info,
                    EditHouseDesignerFragment.PARAMS_DESIGNER)
            STEP_SPEND -> EditSpendFragment.newInstance(viewModel.articleBase.article_info?.house_info)
            else -> return
        }
        if (index == STEP_INFO) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit()
        } else {
            push(fragment)
        }
    }

    override fun onBackPressed() {
        // the spend step asks before its unsaved amounts are dropped
        val top = supportFragmentManager.findFragmentById(R.id.fl_content)
        if (top is EditSpendFragment) top.onBackPressed() else super.onBackPressed()
    }

    private fun push(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(R.id.fl_content, fragment).addToBackStack(null).commit()
    }

    companion object {
        /** The values that the steps post to indexLiveData. */
        const val STEP_INFO = 1
        const val STEP_SPACE = 2
        const val STEP_HEAD = 3
        const val STEP_SORT = 4
        const val STEP_DESIGNER = 6
        const val STEP_SPEND = 7
    }
}
