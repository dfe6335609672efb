package com.lorroro.m.decorationTask

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.DecorationTaskGroupName
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * Host of the new-task page; RouteNavigator.toCreateDecorationTask opens it for a result with the list's groups
 * (groupNameList) and taskListId. Going back keeps the typed draft (the fragment's onBackPressed).
 */
@Route(path = "/create/decorationTaskNew")
class CreateDecorationTaskNewActivity : BaseLifyCycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        if (savedInstanceState == null) {
            val groups = intent.getParcelableArrayListExtra<DecorationTaskGroupName>("groupNameList") ?: ArrayList()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, CreateDecorationTaskNewFragment.newInstance(groups, intent.getStringExtra("taskListId") ?: ""),
                    CreateDecorationTaskNewFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag(CreateDecorationTaskNewFragment::class.java.simpleName) as? CreateDecorationTaskNewFragment)
            ?.onBackPressed()
        super.onBackPressed()
    }
}
