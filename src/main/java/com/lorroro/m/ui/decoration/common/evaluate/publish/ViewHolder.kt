/*
 * Finds the designer row's views once, when the holder is created. DesignerSyncAdapter can then
 * set name, position, avatar, icons and background on reuse without new lookups.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var avatarView: HhzImageView = itemView.findViewById(R.id.ivAvatar)

    var nameView: TextView = itemView.findViewById(R.id.designer_name)

    var positionView: TextView = itemView.findViewById(R.id.designer_position)

    var syncIcon: ImageView = itemView.findViewById(R.id.icon_sync)

    /**
     * Typed as a plain View, since the adapter only sets its visibility, selected state and click
     * listener.
     */
    var selectIcon: View = itemView.findViewById(R.id.icon_select)

    var rootLayout: ConstraintLayout = itemView.findViewById(R.id.sync_evaluate_designer_layout)

}
