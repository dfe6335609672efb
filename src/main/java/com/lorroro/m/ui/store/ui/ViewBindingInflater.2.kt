/*
 * Inflates ActivityStorePhotoShowBinding by reflectively calling its static
 * inflate(LayoutInflater). It then sets the root as the activity's content view and returns the
 * binding to the activity's lazy delegate.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.lorroro.m.databinding.ActivityStorePhotoShowBinding

class ViewBindingInflater(private val activity: ComponentActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val clz = ActivityStorePhotoShowBinding::class.java
        val inflateMethod = clz.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is a static method.
        val invoke = inflateMethod.invoke(null, activity.layoutInflater)
        val viewBinding = (invoke as ActivityStorePhotoShowBinding)
        activity.setContentView(viewBinding.root)
        return viewBinding
    }
}
