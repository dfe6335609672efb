/*
 * Holds the camera row's view binding for a RecyclerView and passes taps on its camera label to
 * the given listener, which may be null.
 */
package com.lorroro.m.multimedia.adapter.vh

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.databinding.ItemChooseCameraBinding

class CameraViewHolder(viewBinding: ItemChooseCameraBinding, listener: View.OnClickListener?) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding: ItemChooseCameraBinding = viewBinding
    init {
        viewBinding.cameraLabel.setOnClickListener(listener)
    }

}
