/*
 * Reports a failed bubble-info request through the model's generic postError.
 */
package com.lorroro.m.ui.homepage.viewModel

internal class BubbleInfoErrorCallback(private val model: HomePageViewModel): (Exception) -> Unit{
  override fun invoke(it: Exception) {
    model.postError(it)
  }
}
