/*
 * Passes a successful bubble-info response to dispatchApiData with bubbleInfo as the destination
 * for its data.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.BubbleInfo
import com.lorroro.lib.web.ApiModel

internal class BubbleInfoSuccessCallback(private val model: HomePageViewModel): (ApiModel<BubbleInfo>) -> Unit {
  override fun invoke(it: ApiModel<BubbleInfo>) {
    model.dispatchApiData(it,model.bubbleInfo)
  }
}
