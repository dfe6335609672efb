/*
 * Opens the store home screen at route "/store/detail": it takes the store id from the launching
 * intent's "UID" extra and adds a StoreHomeFragment for that id to the shared fragment container.
 */
package com.lorroro.m.ui.store.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.widget.transition.TransUtils

@Route(path = "/store/detail")
class StoreHomeActivity : BaseActivity() {

    private var storeId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        TransUtils.setCheckNotchFullScreen(this)

        // A missing extra gives an empty id instead of null, so the fragment is still created.
        storeId = intent.getStringExtra("UID") ?: ""

        val transaction = supportFragmentManager.beginTransaction()
        val fragment = StoreHomeFragment.newInstance(storeId, null, null)
        val tag = StoreHomeFragment::class.java.simpleName
        val addedTransaction = transaction.add(R.id.fragmentContainer, fragment, tag)
        // Report the fragment add to GrowingIO tracking
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragmentContainer, fragment, tag, addedTransaction)
        // The fragment is attached only once this commit runs.
        addedTransaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
