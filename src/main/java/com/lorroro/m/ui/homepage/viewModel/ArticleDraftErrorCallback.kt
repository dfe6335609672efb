/*
 * Passes a failed banner-article request's exception to postErrorTo, targeting model.error.
 */
package com.lorroro.m.ui.homepage.viewModel

internal class ArticleDraftErrorCallback(private val model: HomePageViewModel): (Exception) -> Unit {
  override fun invoke(it: Exception) {
    model.postErrorTo(it,model.error)
  }
}
