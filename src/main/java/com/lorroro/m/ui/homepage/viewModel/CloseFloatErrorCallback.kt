/*
 * Reports a failed close-float request through the model's postError.
 */
package com.lorroro.m.ui.homepage.viewModel

internal class CloseFloatErrorCallback(private val model: HomePageViewModel): (Exception) -> Unit {
  override operator fun invoke(it: Exception) {
	model.postError(it)
  }
}
