/*
 * Stateless error handler that does nothing with the exception it receives.
 */
package com.lorroro.m.ui.viewModel

object TabFuncAreaErrorIgnore : (Exception) -> Unit {
    override fun invoke(it: Exception) {

    }

}
