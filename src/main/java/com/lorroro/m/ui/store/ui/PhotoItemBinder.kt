/*
 * Binds each photo item by loading the photo's image URL into its image view, with an
 * ImageLoadCallback driving that item's progress bar; other binding types are ignored.
 */
package com.lorroro.m.ui.store.ui

import androidx.viewbinding.ViewBinding
import com.lorroro.m.databinding.ItemStorePhotosShowBinding
import com.lorroro.m.ui.trade.store.model.entity.StorePhoto
import com.lorroro.piclooker.imageloader.ImageLoader

internal object PhotoItemBinder : (ViewBinding, StorePhoto, Int) -> Unit {
    override fun invoke(viewBinding: ViewBinding, value: StorePhoto, position: Int) {
        if (viewBinding is ItemStorePhotosShowBinding) {
            ImageLoader.loadImage(false, viewBinding.ivPhoto, value.imgUrl, ImageLoadCallback(viewBinding))
        }
    }
}
