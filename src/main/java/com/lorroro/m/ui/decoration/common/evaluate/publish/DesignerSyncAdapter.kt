/*
 * Shows designers as selectable rows with avatar, nick and position, and marks each row by its
 * isHaveEvaluation value. Rows where that value is 1 show the sync icon, are disabled and use
 * grayBackground; all other rows show the select icon and use whiteBackground. selectedPosition
 * holds one chosen index or -1. toggleSelection updates it from taps and redraws the row that was
 * chosen before. selectedUid reads the uid at that index for the caller.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.ui.decoration.model.entity.SyncDesignerListEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator

class DesignerSyncAdapter(private var entities: List<SyncDesignerListEntity>) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * -1 means no row is chosen; selectedUid and onBindViewHolder both read this index.
     */
    private var selectedPosition = -1

    /**
     * Built once per adapter and then assigned to the root layout of every disabled row.
     */
    var grayBackground: Drawable = DrawableCreator.Builder()
        .setCornersRadius(DisplayUtils.dipToPxSystem(4F).toFloat())
        .setSolidColor(Color.parseColor("#F5F5F5")).build()

    var whiteBackground: Drawable = DrawableCreator.Builder()
        .setCornersRadius(DisplayUtils.dipToPxSystem(4F).toFloat())
        .setSolidColor(Color.parseColor("#FFFFFF"))
        .setStrokeColor(Color.parseColor("#F5F5F5"))
        .setStrokeWidth(DisplayUtils.dipToPxSystem(0.5F).toFloat())
        .build()

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * Draws the avatar as a circle requested at 68 dp square, converted to pixels; a null or empty
     * avatar returns before the view is touched.
     */
    private fun loadAvatar(entity: SyncDesignerListEntity, holder: ViewHolder) {
        val avatarPic = entity.avatar
        if (avatarPic.isNullOrEmpty())
            return

        holder.avatarView.setRoundAsCircle(true)
        BaseHhzImageLoader.loadImageSized(
            holder.avatarView,
            entity.avatar,
            DisplayUtils.dipToPxSystem(68F),
            DisplayUtils.dipToPxSystem(68F)
        )
    }

    private fun bindEvaluateState(entity: SyncDesignerListEntity, holder: ViewHolder) {
        // Only the exact value 1 takes the else branch; null, 0 or 2 leave the row enabled and
        // selectable. A disabled itemView does not fire its click listener, and selectIcon is
        // hidden, so these rows cannot be chosen.
        if (entity.isHaveEvaluation == null || entity.isHaveEvaluation != 1) {
            // 未被点评
            holder.syncIcon.visibility = View.GONE
            holder.selectIcon.visibility = View.VISIBLE
            holder.itemView.isEnabled = true
            holder.rootLayout.background = whiteBackground
        } else {
            // 已经被点评
            holder.syncIcon.visibility = View.VISIBLE
            holder.selectIcon.visibility = View.GONE
            holder.itemView.isEnabled = false
            holder.rootLayout.background = grayBackground
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_evaluate_designer_sync, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // An empty list already reports 0 items, so this only guards the index read below.
        if (entities.isEmpty())
            return

        val entity = entities[position]
        holder.nameView.text = entity.nick
        holder.positionView.text = entity.position

        loadAvatar(entity, holder)

        bindEvaluateState(entity, holder)

        // Holders are reused, so the selected look is set again from selectedPosition on every
        // bind.
        holder.selectIcon.isSelected = position == selectedPosition

        holder.selectIcon.setOnClickListener {
            toggleSelection(holder, position)
        }

        holder.itemView.setOnClickListener {
            toggleSelection(holder, position)
        }
    }

    /**
     * Trace: with selectedPosition 2, a tap on row 5 flips its icon on, calls notifyItemChanged(2)
     * so that row is rebound unselected, and stores 5. A second tap on row 5 flips the icon off
     * and stores -1.
     */
    private fun toggleSelection(holder: ViewHolder, position: Int) {
        holder.selectIcon.isSelected = !holder.selectIcon.isSelected
        selectedPosition = if (selectedPosition == position)
            if (holder.selectIcon.isSelected) position else -1
        else {
            notifyItemChanged(selectedPosition)
            position
        }
    }

    /**
     * Returns an empty string, not null, when no row is chosen.
     */
    val selectedUid: String?
        get() = if (selectedPosition > -1) {
            entities[selectedPosition].uid
        } else {
            ""
        }

}
