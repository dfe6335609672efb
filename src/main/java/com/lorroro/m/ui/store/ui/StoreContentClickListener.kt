package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.model.entity.ContentArrayEntity

internal class StoreContentClickListener(
    private val binder: ItemBinder,
    private val content: ContentArrayEntity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Same log call as StoreAskClickListener: absent store fields become empty strings, and an
        // absent ask total becomes "0".
        Router.logStoreClick(
            "store_homepage",
            binder.fragment.storeHomeViewModel.currentStoreUserInfo()?.id ?: "",
            binder.fragment.storeHomeViewModel.currentStoreUserInfo()?.store_name ?: "",
            binder.fragment.storeHomeViewModel.currentStoreUserInfo()?.logo ?: "",
            (content.ask_info?.total ?: 0).toString()
        )
    }
}
