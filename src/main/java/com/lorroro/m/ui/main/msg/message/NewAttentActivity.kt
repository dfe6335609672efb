/*
 * Routed screen that shows the "new follows" page by hosting one NewAttentFragment in fl_content.
 * The starting tab and the two unread counts are @Autowired fields, filled in by ARouter
 * injection, and keep their default of 0 when no value is injected; onCreate passes all three to
 * the fragment's arguments.
 */
package com.lorroro.m.ui.main.msg.message

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * 新增关注
 */
@Route(path = "/msg/newAttent")
class NewAttentActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * These keys also serve as the Bundle argument keys that NewAttentFragment.newInstance
         * writes and NewAttentFragment.onCreate reads back.
         */
        const val PARAM_ME_NEW_COUNT: String = "meNewCount"
        const val PARAM_IDEA_NEW_COUNT: String = "ideaNewCount"

        const val TARGER_TAB = "tab"
    }

    @JvmField
    @Autowired
    var tab: Int = 0

    @JvmField
    @Autowired
    var meNewCount: Int = 0

    @JvmField
    @Autowired
    var ideaNewCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.fl_content,
                NewAttentFragment.newInstance(tab, meNewCount, ideaNewCount),
                NewAttentFragment::class.java.simpleName
            )
            .commit()
    }
}
