/*
 * Builds the add-photo tile for a RecyclerView. create inflates the binding with attachToRoot
 * false, so the RecyclerView adds the view itself. bindListener then forwards clicks to the shared
 * PhotoClickListener.
 */
package com.lorroro.m.ui.account.ui.setting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.databinding.ItemDesignerServiceAddPhotoBinding

/**
 * Holder for the tile that adds a photo; taps go to listener.onAddPhotoClick.
 */
class ServiceAddViewHolder(val viewBinding: ItemDesignerServiceAddPhotoBinding,val listener:PhotoClickListener) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        fun create(group: ViewGroup?,listener:PhotoClickListener): ServiceAddViewHolder {
            return ServiceAddViewHolder(
                ItemDesignerServiceAddPhotoBinding.inflate(
                    LayoutInflater.from(group?.context),
                    group,
                    false
                ),listener
            )
        }
    }

    /**
     * Each call replaces the root's click listener instead of adding one, so repeated binds of a
     * recycled holder still fire onAddPhotoClick once per tap.
     */
    fun bindListener() {
        viewBinding.root.setOnClickListener {
            listener.onAddPhotoClick()
        }
    }
}
