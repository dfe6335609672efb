/*
 * Holds two observable values and no logic: a string paired with a flag, and a separate
 * translation status flag.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlin.Pair

class FindWikiTranslateViewModel(application: Application):BaseAndroidViewModel(application) {
    val translationPair = MutableLiveData<Pair<String ,Boolean>>()
    val translateStatus = MutableLiveData<Boolean>()
}
