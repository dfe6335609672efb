/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept there are shared with the
 * activity.
 */
package com.lorroro.m.ui.comment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda1(fragment: Fragment) : () -> ViewModelStore {
  private val fragment: Fragment

  init {
    this.fragment = fragment
  }

  override fun invoke(): ViewModelStore {
    // requireActivity throws IllegalStateException when the fragment is detached.
    return fragment.requireActivity().viewModelStore
  }
}
