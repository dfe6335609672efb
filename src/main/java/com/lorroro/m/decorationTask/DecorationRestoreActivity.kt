/*
 * Hosts the restore screen: it passes the intent's task list id to one DecorationRestoreFragment
 * in fl_content, or finishes when no id came.
 */
package com.lorroro.m.decorationTask

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/newDecorationTask/restore")
class DecorationRestoreActivity : BaseLifyCycleActivity() {

    companion object {
        const val TASK_LIST_ID = "task_list_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        if (intent.hasExtra(TASK_LIST_ID)) {
            val task_list_id = intent.getStringExtra(TASK_LIST_ID) ?: ""
            val ft = supportFragmentManager.beginTransaction()
            val fragment = DecorationRestoreFragment.newInstance(task_list_id)
            // The fragment is added only on a fresh start; after recreation the fragment manager
            // restores the earlier one by its tag.
            if (savedInstanceState == null) ft.add(R.id.fl_content, fragment, DecorationRestoreFragment::class.java.simpleName).commit()
        } else {
            finish()
        }
    }
}
