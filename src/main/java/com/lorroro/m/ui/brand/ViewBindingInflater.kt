/*
 * Serves as the lazy initializer for the activity's binding: invoking it reflectively calls
 * ActivityFindShopLayoutBinding's static inflate(LayoutInflater) with the activity's inflater,
 * sets the binding's root as the content view and returns the binding.
 */
package com.lorroro.m.ui.brand

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.lorroro.m.databinding.ActivityFindShopLayoutBinding

class ViewBindingInflater(private val activity: ComponentActivity)
    : () -> ActivityFindShopLayoutBinding {

    override fun invoke(): ActivityFindShopLayoutBinding {
        val layoutInflater = activity.layoutInflater
        val bind = ActivityFindShopLayoutBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as ActivityFindShopLayoutBinding
        activity.setContentView(bind.root)
        return bind
    }
}
