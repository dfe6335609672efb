/*
 * Supplies a view binding when invoked: it calls the binding's static inflate through reflection
 * and then makes the inflated root the activity's content view.
 */
package com.lorroro.m.ui.account.ui.setting

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.lorroro.m.databinding.ActivityDesignerIntroductionBinding

class SettingCompanyInfoBindingInflater(private val activity: ComponentActivity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        // create binding class instance
        val bindingClass = ActivityDesignerIntroductionBinding::class.java
        val inflateMethod = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        // The receiver is null because inflate is static; each call inflates a fresh layout and
        // replaces the current content view.
        val binding = inflateMethod(null, activity.layoutInflater) as ActivityDesignerIntroductionBinding

        activity.setContentView(binding.root)

        return binding
    }
}
