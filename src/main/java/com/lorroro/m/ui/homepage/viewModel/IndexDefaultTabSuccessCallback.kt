/*
 * Runs dispatchApiModel on a default-tab response, then stores its tab_position in indexCount; the
 * error path stores 0 instead.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.DefaultTabEntity
import com.lorroro.lib.web.ApiModel

internal class IndexDefaultTabSuccessCallback(private val model: HomePageViewModel): (ApiModel<DefaultTabEntity>) -> Unit {
  override fun invoke(it: ApiModel<DefaultTabEntity>) {
    model.dispatchApiModel(it)
    model.indexCount.value = it.data.tab_position
  }
}
