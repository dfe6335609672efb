/*
 * Hosts ManagerShowArticleFragment and passes it the only-article-list flag (default false) and an
 * optional uid from the intent.
 */
package com.lorroro.m.ui.userCenter.filterArticle

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/manager/home/article")
class ManagerHomeArticleActivity : BaseLifyCycleActivity() {   //管理员主页那个文章
    private lateinit var managerHomeArticleFragment: ManagerShowArticleFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        val onlyArticleList = intent.getBooleanExtra(PARAM_ONLY_SHOW_ARTICLE_LIST, false)
        val uid: String? = intent.getStringExtra(PARAM_UID)
        // Looks the fragment up by its class-name tag, so a fragment the FragmentManager restored
        // after recreation is reused. A new one is added only when none exists, which keeps a
        // second copy out of fl_content.
        val existing = supportFragmentManager.findFragmentByTag(ManagerShowArticleFragment::class.java.simpleName) as? ManagerShowArticleFragment
        managerHomeArticleFragment = existing ?: ManagerShowArticleFragment.newInstance(onlyArticleList, uid)
        if (existing == null) supportFragmentManager.beginTransaction()    //添加
                .add(R.id.fl_content, managerHomeArticleFragment, ManagerShowArticleFragment::class.java.simpleName)
                .commit()

    }

    companion object {
        const val PARAM_ONLY_SHOW_ARTICLE_LIST = "PARAM_ONLY_SHOW_ARTICLE_LIST"
        const val PARAM_UID = "param_uid"
    }
}
