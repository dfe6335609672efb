/*
 * Logs a store user click through Router. The store user info is read from the view model when
 * tapped, and a null id is sent if none is loaded.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.router.Router

internal class StoreStatClickListener(
    private val binder: ItemBinder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val storeUserInfo = binder.fragment.storeHomeViewModel.storeUserInfo
        Router.logStoreUserClick("store_homepage", storeUserInfo?.id)
    }
}
