/*
 * Hosts the article selection screen. It passes the comma-separated article id string and the
 * request code from the launching intent into a new fragment. If the intent has no ids extra, the
 * screen closes at once.
 */
package com.lorroro.m.ui.homepage.me.managerarticle

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/manager/home/articleList")
class ManagerHomeArticleListActivity : BaseLifyCycleActivity() {
    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * Key for the comma-separated article id string, used both in the launching intent and in
         * the result intent the fragment sends back.
         */
        const val ARTICLE_IDS = "article_id"
        const val REQUEST_CODE = "request_code"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manager_home_article_list_layout)
        // The request code falls back to 0 when only the ids extra is present.
        if (intent.hasExtra(ARTICLE_IDS)) {
            val articleIds = intent.getStringExtra(ARTICLE_IDS) ?: ""
            val requestCode = intent.getIntExtra(REQUEST_CODE, 0)
            supportFragmentManager.beginTransaction()!!.add(R.id.container, ManagerHomeArticleListFragment.newInstance(articleIds, requestCode), ManagerHomeArticleListFragment::class.java.simpleName).commit()
        } else {
            finish()
        }
    }

}
