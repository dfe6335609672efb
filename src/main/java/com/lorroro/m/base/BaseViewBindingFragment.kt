/*
 * Base fragment that inflates its ViewBinding with the constructor-supplied inflate function in
 * onCreateView and drops it in onDestroyView, so the binding exists only between those two
 * callbacks.
 */
package com.lorroro.m.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.growingio.android.sdk.instrumentation.Instrumented

@Instrumented
abstract class BaseViewBindingFragment<T : ViewBinding>(
    private val inflate: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> T,
) : Fragment() {
    private var _binding: T? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val viewBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
