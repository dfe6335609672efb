/*
 * Binds a NewHomePageBlockEntity into a ViewBinding for its owner fragment, reporting a view click
 * with statSign, then calling bindBlock with the fragment's click listener and isMe flag.
 */
package com.lorroro.m.ui.userCenter.personal

import androidx.viewbinding.ViewBinding
import analysis.AnalysisReporter
import com.entity.NewHomePageBlockEntity

class Tab5PersonalFragmentUserBlockBinder(private val owner: Tab5PersonalFragment):
    (ViewBinding, NewHomePageBlockEntity, Int) -> Unit {

    override fun invoke(viewBinding: ViewBinding, info: NewHomePageBlockEntity, position: Int) {
        AnalysisReporter.reportViewClick(info.statSign, viewBinding.root)
        bindBlock(viewBinding, info, position, owner.blockClickListener, null, owner.isMe)
    }

}
