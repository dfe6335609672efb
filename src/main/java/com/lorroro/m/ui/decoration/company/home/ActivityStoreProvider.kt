/*
 * Produces the hosting activity's ViewModelStore on demand, so ViewModels resolved through it are
 * shared at activity scope; invoking before attachment throws.
 */
package com.lorroro.m.ui.decoration.company.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 *
 * DecorationCompanyFragment
 */

class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
