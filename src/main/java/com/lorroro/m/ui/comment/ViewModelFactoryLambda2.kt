/*
 * Supplies the host activity's default ViewModel factory, so ViewModels requested through it are
 * built by the activity's factory.
 */
package com.lorroro.m.ui.comment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda2(fragment: Fragment) : () -> ViewModelProvider.Factory {
  private val fragment: Fragment

  init {
    this.fragment = fragment
  }

  override fun invoke(): ViewModelProvider.Factory {
    // requireActivity throws IllegalStateException when the fragment is detached, so call this
    // only while it is attached.
    return fragment.requireActivity().defaultViewModelProviderFactory
  }
}
