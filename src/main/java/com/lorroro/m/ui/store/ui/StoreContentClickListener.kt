/*
 * Sends the same store click report as the ask listener: the store id, name and logo from the view
 * model, plus the content's ask total as text.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.model.entity.ContentArrayEntity

internal class StoreContentClickListener(
    private val binder: ItemBinder,
    private val content: ContentArrayEntity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // With storeUserInfo null, the call gets three empty strings. If ask_info is also null,
        // the total is "0".
        Router.logStoreClick(
            "store_homepage",
            binder.fragment.storeHomeViewModel.storeUserInfo?.id ?: "",
            binder.fragment.storeHomeViewModel.storeUserInfo?.store_name ?: "",
            binder.fragment.storeHomeViewModel.storeUserInfo?.logo ?: "",
            (content.ask_info?.total ?: 0).toString()
        )
    }
}
