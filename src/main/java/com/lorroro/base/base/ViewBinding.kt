/*
 * Reflection-based helpers that create ViewBinding instances from a reified type.
 */
package com.lorroro.base.base

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> Fragment.fragmentViewBinding() =
	FragmentBindingDelegate(VB::class.java)

/**
 * Inflates and calls setContentView only on first access, so the property must be read, typically
 * in onCreate, for the layout to appear.
 */
inline fun <reified VB : ViewBinding> ComponentActivity.activityViewBinding() = lazy {
	val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
	val binding = method.invoke(null, this.layoutInflater) as VB
	setContentView(binding.root)
	binding
}

/**
 * Inflates without a parent and without setting any content view.
 */
inline fun <reified VB : ViewBinding>  inflateBinding(layoutInflater: LayoutInflater) :VB{
    val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    return method.invoke(null, layoutInflater) as VB
}
