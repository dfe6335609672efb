/*
 * Reports a failed home-float request through postError and posts no entity.
 */
package com.lorroro.m.ui.homepage.viewModel

internal class HomeFloatErrorCallback(private val model: HomePageViewModel): (Exception) -> Unit {
  override fun invoke(it: Exception) {
    model.postError(it)
  }
}
