/*
 * Runs dispatchApiModel on a publish-info response, then posts its data to publishInfoEntity; the
 * error path posts buildPublishInfo() instead.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.PublishInfoEntity
import com.lorroro.lib.web.ApiModel

internal class PublishInfoSuccessCallback(private val model: HomePageViewModel): (ApiModel<PublishInfoEntity>) -> Unit {
  override fun invoke(it: ApiModel<PublishInfoEntity>) {
    model.dispatchApiModel(it)
    model.publishInfoEntity.postValue(it.data)
  }
}
