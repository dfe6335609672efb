/*
 * Supplies the cashier binding on demand. Each invoke looks up the binding's static
 * inflate(LayoutInflater) method by reflection, calls it with the activity's inflater, and
 * installs the result as the content view.
 */
package com.lorroro.m.ui.trade.course

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.lorroro.m.databinding.ActivityCourseCashierBinding

// Inflates the cashier binding reflectively and installs it as the activity's content view.
private class CoursePayActivityBindingLambda(private val activity: ComponentActivity) : () -> ActivityCourseCashierBinding {
    override fun invoke(): ActivityCourseCashierBinding {
        val method = ActivityCourseCashierBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        val inflater = activity.layoutInflater
        // The receiver is null because inflate is static. Each call replaces the content view
        // again.
        val binding =
            method.invoke(null, inflater) as ActivityCourseCashierBinding
        activity.setContentView(binding.root)
        return binding
    }
}
