/*
 * Reports a store ask click through Router.logStoreClick. It sends the store id, name and logo
 * from the view model, plus the ask total of this content entry.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.model.entity.ContentArrayEntity

internal class StoreAskClickListener(
    private val binder: ItemBinder,
    binding: ViewBinding,
    private val content: ContentArrayEntity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each missing store field becomes an empty string, and a missing ask_info gives a total
        // of 0. The last argument is therefore always decimal text such as "0" or "12".
        Router.logStoreClick(
            "store_homepage",
            binder.fragment.storeHomeViewModel.storeUserInfo?.id ?: "",
            binder.fragment.storeHomeViewModel.storeUserInfo?.store_name ?: "",
            binder.fragment.storeHomeViewModel.storeUserInfo?.logo ?: "",
            (content.ask_info?.total ?: 0).toString()
        )
    }
}
