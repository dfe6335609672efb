package com.lorroro.m.decorationTask

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * Host of the task diary (budget and bills of one task list); RouteNavigator opens it with
 * taskListId and canEditable.
 */
@Route(path = "/decoration/task_diary")
class DecorationTaskDiaryActivity : BaseLifyCycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        // After a recreation the fragment manager has put the fragment back already.
        if (savedInstanceState == null) {
            val taskListId = intent.getStringExtra(DecorationTaskDiaryFragment.PARAM_TASK_LIST_ID) ?: ""
            val canEditable = intent.getBooleanExtra(DecorationTaskDiaryFragment.PARAM_CAN_EDITABLE, true)
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, DecorationTaskDiaryFragment.newInstance(taskListId, canEditable),
                    DecorationTaskDiaryFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 记一笔, a bill's 编辑 and the budget's 装修信息 open with request code 11; a save changes the book.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            (supportFragmentManager.findFragmentByTag(DecorationTaskDiaryFragment::class.java.simpleName) as? DecorationTaskDiaryFragment)?.refreshData()
        }
    }
}
