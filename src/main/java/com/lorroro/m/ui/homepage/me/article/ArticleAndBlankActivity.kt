package com.lorroro.m.ui.homepage.me.article

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * The me page's 全屋案例 (type 0) and 文章 (type 1) lists (RouteNavigator.toArticleAndBlank): hosts ArticleAndBlankFragment
 * of the type given.
 */
@Route(path = "/article/articleAndBlankActivity")
class ArticleAndBlankActivity : BaseLifyCycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, ArticleAndBlankFragment.newInstance(intent.getIntExtra("type", 0)))
            .commit()
    }
}
