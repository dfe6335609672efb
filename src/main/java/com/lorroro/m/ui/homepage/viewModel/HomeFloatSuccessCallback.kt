/*
 * Passes a home-float response to dispatchApiModel first, then posts its data to homeFloatEntity
 * for the home page.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.HomeFloatEntity
import com.lorroro.lib.web.ApiModel

internal class HomeFloatSuccessCallback(private val model: HomePageViewModel): (ApiModel<HomeFloatEntity>) -> Unit {
  override fun invoke(it: ApiModel<HomeFloatEntity>) {
    model.dispatchApiModel(it)
    model.homeFloatEntity.postValue(it.data)
  }
}
