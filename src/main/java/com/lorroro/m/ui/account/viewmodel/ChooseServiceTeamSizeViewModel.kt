/*
 * Holds four fixed team-size choices, which are added once in init, and the chosen size as a plain
 * string that starts empty.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application

import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class ChooseServiceTeamSizeViewModel(application: Application) : BaseAndroidViewModel(application) {
    /** 团队规模选项 */
    val teamSizeOptions = arrayListOf<String>()
    /** 选中的团队规模 */
    var selectedTeamSize: String = ""

    init {
        teamSizeOptions.add("10人以下")
        teamSizeOptions.add("11-50人")
        teamSizeOptions.add("51-100人")
        teamSizeOptions.add("100人以上")
    }
}
