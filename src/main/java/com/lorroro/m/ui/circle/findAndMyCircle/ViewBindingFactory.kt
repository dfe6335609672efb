/*
 * Serves as the lazy initializer behind the activity's viewBinding, so inflation runs on the first
 * read of viewBinding, which onCreate makes before its own setContentView.
 */
package com.lorroro.m.ui.circle.findAndMyCircle

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.lorroro.m.databinding.ActivityFindAndMyCircleBinding

/**
 * Inflates the binding reflectively and sets its root as the activity's content.
 */
class ViewBindingFactory(private val activity: ComponentActivity) : () -> ActivityFindAndMyCircleBinding {
    override fun invoke(): ActivityFindAndMyCircleBinding {
        val method =
            ActivityFindAndMyCircleBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        // inflate is static, hence the null receiver; a null result is turned into the same
        // NullPointerException a failed non-null cast would throw.
        val invoke = method.invoke(null, activity.layoutInflater) ?:
            throw NullPointerException("null cannot be cast to non-null type com.lorroro.m.databinding.ActivityFindAndMyCircleBinding")
        val binding = invoke as ActivityFindAndMyCircleBinding
        activity.setContentView(binding.root)
        return binding
    }
}
