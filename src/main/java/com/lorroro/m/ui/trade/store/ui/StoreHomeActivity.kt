/*
 * Opens a store's home screen: after applying the transition, it reads the store id from the UID
 * extra and adds a StoreHomeFragment for that id into the fragment container, with the other two
 * arguments left null.
 */
package com.lorroro.m.ui.trade.store.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.R
import com.lorroro.m.widget.transition.TransitionHelper

@Route(path = "/store/detail")
class StoreHomeActivity : BaseActivity() {
    private var storeId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        TransitionHelper.applyTransition(this)

        // A missing UID extra yields an empty id.
        storeId = intent.getStringExtra("UID") ?: ""

        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, StoreHomeFragment.newInstance(storeId, null, null), StoreHomeFragment::class.java.simpleName)
            .commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
