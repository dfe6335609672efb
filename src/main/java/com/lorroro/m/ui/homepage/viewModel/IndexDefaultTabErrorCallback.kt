/*
 * On a failed default-tab request, sets indexCount directly to 0.
 */
package com.lorroro.m.ui.homepage.viewModel

internal class IndexDefaultTabErrorCallback(private val model: HomePageViewModel): (Exception) -> Unit {
  override fun invoke(it: Exception) {
    model.indexCount.value = 0
  }
}
