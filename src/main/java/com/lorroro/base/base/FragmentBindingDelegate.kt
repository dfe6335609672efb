/*
 * Read-only property delegate that binds a ViewBinding to a fragment's existing view on first read
 * and caches it. The cache is dropped when the view lifecycle reaches ON_DESTROY, so the first
 * read after the view is recreated binds the new view.
 */
package com.lorroro.base.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(private val viewBindingClass: Class<VB>) : ReadOnlyProperty<Fragment, VB> {

	private var binding: VB? = null

	override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
		if (binding != null) {
			return binding!!
		}

		val method = viewBindingClass.getMethod("bind", View::class.java)
		// requireView throws if the property is read before onCreateView returns or after the view
		// is destroyed.
		binding = method.invoke(null, thisRef.requireView()) as VB
		// Drop the binding when the fragment's view is destroyed
		val lifecycle = thisRef.viewLifecycleOwner.lifecycle
		lifecycle.addObserver(
			object : LifecycleObserver {
				@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
				fun onDestroyView() {
					binding = null
				}
			}
		)

		return binding!!
	}
}
