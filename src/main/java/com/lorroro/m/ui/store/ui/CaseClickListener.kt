/*
 * On a tap, opens a case's detail screen through Router. It passes the case id, the fragment's
 * analysis info and the case's stat sign, with a fixed false flag.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.model.entity.CaseInfo

internal class CaseClickListener(
    private val info: CaseInfo,
    private val binder: ItemBinder,
    binding: ViewBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        Router.toBlankDetail(
            "store_homepage",
            info.case_id,
            false,
            binder.fragment.fromAnalysisInfo,
            info.statSign
        )
    }
}
