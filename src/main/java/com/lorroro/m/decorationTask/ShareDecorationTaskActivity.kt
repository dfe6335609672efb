package com.lorroro.m.decorationTask

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * Host of the sharing of one task list (who may see it); RouteNavigator opens it with taskListId.
 */
@Route(path = "/decoration/share")
class ShareDecorationTaskActivity : BaseLifyCycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        // After a recreation the fragment manager has put the fragment back already.
        if (savedInstanceState == null) {
            val taskListId = intent.getStringExtra("taskListId") ?: ""
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, ShareDecorationTaskFragment.newInstance(taskListId),
                    ShareDecorationTaskFragment::class.java.simpleName)
                .commit()
        }
    }
}
