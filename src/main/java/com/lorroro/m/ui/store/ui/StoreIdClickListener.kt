/*
 * Logs a store id click through Router with the current store user id.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lorroro.m.router.Router

internal class StoreIdClickListener(
    private val binder: ItemBinder,
    binding: ViewBinding,
    tabIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read at click time, so it reflects the view model's latest store info. It is null when
        // none is loaded.
        val storeUserInfo = binder.fragment.storeHomeViewModel.storeUserInfo
        Router.logStoreIdClick("store_homepage", storeUserInfo?.id)
    }
}
