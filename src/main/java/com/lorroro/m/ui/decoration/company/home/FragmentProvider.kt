/*
 * Wraps a fragment in a no-argument function that returns that same instance, for APIs expecting
 * an owner producer.
 */
package com.lorroro.m.ui.decoration.company.home

import androidx.fragment.app.Fragment

/**
 *
 * DecorationCompanyFragment
 */

class FragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
