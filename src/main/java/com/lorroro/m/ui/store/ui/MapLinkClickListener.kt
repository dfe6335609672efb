/*
 * On a tap, opens the store's map link through LinkRouter with the fragment's context. Unlike the
 * intro and more link handlers, it records no analytics event.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo

internal class MapLinkClickListener(
    private val binder: ItemBinder,
    private val info: StoreUserInfo
) : View.OnClickListener {
    override fun onClick(view: View?) {
        LinkRouter.openLink(binder.fragment.context, info.map_link, "", null, null)
    }
}
