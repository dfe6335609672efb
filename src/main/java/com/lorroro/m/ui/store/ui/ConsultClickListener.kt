/*
 * On a tap, records a consult event, then opens a consult bottom dialog for the store in the
 * fragment's child fragment manager.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.app.JApplication

internal class ConsultClickListener(
    private val binder: ItemBinder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Tracking runs before the dialog is shown. A missing store user info becomes an empty id,
        // both in the event and in the dialog.
        ServiceLocator.get(AnalyticsService::class.java).trackEvent(
            "store_homepage_consult",
            JApplication.getInstance().currentUserCache.currentUserUid,
            binder.fragment.storeHomeViewModel.storeUserInfo?.id ?: ""
        )

        // second argument left at its default
        StoreConsultBottomDialogFragment
            .create(binder.fragment.storeHomeViewModel.storeUserInfo?.id ?: "", type = "StoreServices")
            .showNow(binder.fragment.childFragmentManager, "consultDialog")
    }
}
