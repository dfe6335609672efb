/*
 * Function object that takes an Exception and does nothing with it.
 */
package com.lorroro.m.ui.comment

/*package*/ object BindViewModelLambda18 : (Exception) -> Unit {
  override fun invoke(it: Exception) {
  }
}
