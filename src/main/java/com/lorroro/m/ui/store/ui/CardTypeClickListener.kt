/*
 * On a tap, hands Router.logStoreCardClick the card's type and the store user id. The id is read
 * from the view model at click time and may be null.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListBottomEntity

internal class CardTypeClickListener(
    private val binder: ItemBinder,
    private val card: StoreCardListBottomEntity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        Router.logStoreCardClick(
            "store_homepage",
            card.type,
            binder.fragment.storeHomeViewModel.storeUserInfo?.id
        )
    }
}
