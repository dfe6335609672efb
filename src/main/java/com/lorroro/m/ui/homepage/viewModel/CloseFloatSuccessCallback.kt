package com.lorroro.m.ui.homepage.viewModel

import com.entity.ContentInfo
import com.entity.HomeFloatEntity
import com.lorroro.lib.web.ApiModel

internal class CloseFloatSuccessCallback(private val model: HomePageViewModel): (ApiModel<ContentInfo>) -> Unit {
  override operator fun invoke(it: ApiModel<ContentInfo>) {
    model.dispatchApiModel(it)
    // publish an entity without a float so the home page hides it
    val entity = HomeFloatEntity()
    entity.float = null
    // Set with value, not postValue, so observers see the cleared float at once; needs the main
    // thread.
    model.homeFloatEntity.value = entity
  }
}
