package com.lorroro.m.decorationTask

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

/**
 * Host of the decoration to-do list; RouteNavigator.toDecorationTaskTools opens it with shareId (a shared list) and
 * fromWhere. Results of the screens it starts go on to the fragment.
 */
@Route(path = "/newDecorationTask/tools")
class DecorationTaskToolsActivity : BaseLifyCycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        // After a recreation the fragment manager has put the fragment back already.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_content, DecorationTaskToolsFragment.getInstance(intent.getStringExtra("shareId"), intent.getStringExtra("fromWhere")),
                    DecorationTaskToolsFragment::class.java.simpleName)
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentByTag(DecorationTaskToolsFragment::class.java.simpleName) as? DecorationTaskToolsFragment)
            ?.handleOnActivityResult(requestCode, resultCode, data)
    }
}
