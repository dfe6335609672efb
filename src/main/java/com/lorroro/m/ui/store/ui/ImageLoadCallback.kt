/*
 * Shows download progress for one photo item: the item's progress bar appears once partial
 * progress arrives and is hidden again when the download finishes or fails.
 */
package com.lorroro.m.ui.store.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.lorroro.m.databinding.ItemStorePhotosShowBinding
import com.lorroro.m.widget.imageView.HhzImageLoader

class ImageLoadCallback(private val binding: ViewBinding) : HhzImageLoader.DownloadListener {

    override fun onFail(message: String?) {
        // Each callback casts the binding, so it must be an ItemStorePhotosShowBinding or the cast
        // throws.
        binding as ItemStorePhotosShowBinding
        binding.progressBar.isVisible = false

    }

    override fun onFinish() {
        binding as ItemStorePhotosShowBinding
        binding.progressBar.isVisible = false

    }

    override fun onProgress(progress: Int) {
        binding as ItemStorePhotosShowBinding
        // A hidden bar is only revealed for progress below 100, so a single report of 100 never
        // shows it.
        if (binding.progressBar.visibility == View.GONE && progress != 100) {
            binding.progressBar.isVisible = true
        }
        binding.progressBar.setProgress(progress)
    }

    override fun onStart() = Unit

}
