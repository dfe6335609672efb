/*
 * Inflates the common store layout binding by calling its static inflate(LayoutInflater) through
 * reflection, then makes its root the activity's content view.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.lorroro.m.databinding.ActivityStoreCommonLayoutBinding

class ViewBindingInflater(private val activity: ComponentActivity):Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        // The lookup always targets this one binding class, whatever activity is passed in.
        val binding = ActivityStoreCommonLayoutBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityStoreCommonLayoutBinding
        activity.setContentView(binding.root)
        return binding
    }
}
