/*
 * Supplies the activity's view binding on first use, as the initializer of the lazy viewBinding
 * property in CircleDetailsActivity.
 */
package com.lorroro.m.ui.circle.circleDetails

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.lorroro.m.databinding.ActivityCircleDetailBinding

// Inflates the binding through its static inflate method and sets its root as the content view.
internal class ViewBindingFactory(private val activity: ComponentActivity) :
    () -> ActivityCircleDetailBinding {

    override fun invoke(): ActivityCircleDetailBinding {
        // getOrThrow rethrows any failure, such as a missing inflate method or a failed cast, to
        // whoever first reads the lazy property.
        return runCatching<ActivityCircleDetailBinding> {
            // getMethod finds only a public method, and it looks for inflate with a single
            // LayoutInflater parameter.
            val method = ActivityCircleDetailBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )

            // The receiver is null because inflate is static.
            return@runCatching (method.invoke(
                null,
                activity.layoutInflater
            ) as ActivityCircleDetailBinding).also { activity.setContentView(it.root) }
        }.getOrThrow()
    }
}
