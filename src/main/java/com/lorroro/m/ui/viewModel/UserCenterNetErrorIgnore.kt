/*
 * Stateless handler that ignores exceptions; it neither logs nor posts anything.
 */
package com.lorroro.m.ui.viewModel

object UserCenterNetErrorIgnore : (Exception) -> Unit {

    override fun invoke(it: Exception) {

    }
}
