/*
 * Property delegate that creates a fragment's ViewBinding on first read by reflectively calling
 * the binding class's static bind(View) on the fragment's view, and caches it until the view
 * lifecycle ends.
 */
package com.lorroro.m.base

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

import kotlin.reflect.KProperty

class FragmentBindingDelegate(private val bindingClass: Class<*>) {
    
    private var binding: ViewBinding? = null


    operator fun getValue(thisRef: Fragment, property: KProperty<*>): ViewBinding {
        if (binding == null) {
            // requireView() throws IllegalStateException while the fragment has no view, so the
            // property must not be read before onCreateView.
            binding = bindingClass.getMethod(
                "bind",
                View::class.java
            ).invoke(null, thisRef.requireView()) as ViewBinding
            // The observer is added only when a binding is created, and it clears the cache so a
            // recreated view gets a fresh binding.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                // Fragment 在 onDestroyView 方法中调用 binding 置空
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    binding = null
                }
            })
        }
        return  binding!!
    }
}
