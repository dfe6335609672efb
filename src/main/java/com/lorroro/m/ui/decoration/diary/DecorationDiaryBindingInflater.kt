/*
 * Inflates the diary details layout for its activity, sets the root as the activity's content view
 * and returns the binding; each call inflates a fresh copy.
 */
package com.lorroro.m.ui.decoration.diary

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.lorroro.m.databinding.ActivityDecorationDiaryDetailsBinding
import java.lang.reflect.Method

class DecorationDiaryBindingInflater (private val thisBinding: ComponentActivity):  () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflate: Method =
            ActivityDecorationDiaryDetailsBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
        // inflate is static, hence the null receiver in the reflective call.
        val binding = inflate.invoke(null, thisBinding.layoutInflater) as ActivityDecorationDiaryDetailsBinding
        thisBinding.setContentView(binding.root)
        return binding
    }
}
