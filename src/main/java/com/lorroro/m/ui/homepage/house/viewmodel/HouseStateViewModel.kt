/*
 * Holds two observable Int values, tabState and sortState, that observers watch and holders set;
 * it does no work itself.
 */
package com.lorroro.m.ui.homepage.house.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class HouseStateViewModel(application: Application) : BaseAndroidViewModel(application) {
    val tabState = MutableLiveData<Int>()

    val sortState = MutableLiveData<Int>()

}
