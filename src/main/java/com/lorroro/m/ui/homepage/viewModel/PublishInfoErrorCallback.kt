/*
 * On failure, posts the locally built buildPublishInfo() value, so publishInfoEntity still gets an
 * entity.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.lorroro.m.ui.homepage.buildPublishInfo

internal class PublishInfoErrorCallback(private val model: HomePageViewModel): (Exception) -> Unit {
  override fun invoke(it: Exception) {
    model.publishInfoEntity.postValue(buildPublishInfo())
  }
}
