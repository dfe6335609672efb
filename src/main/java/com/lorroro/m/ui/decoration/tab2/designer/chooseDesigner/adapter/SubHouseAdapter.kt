/*
 * Shows a list of photos through HouseViewHolder and tells each holder whether it is first, last
 * or in between, so it can pad itself. Tapping any item calls the optional listener.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.m.R

class SubHouseAdapter(val listener: OnItemClickListener?) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Only assigning a new list triggers a redraw. Adding to the current list in place does not
   * notify the adapter.
   */
  var photos = ArrayList<HZUserInfo.LastPhoto>()
    set(value) {
      field = value
      notifyDataSetChanged()
    }


  override fun getItemCount(): Int {
    return photos.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is HouseViewHolder) {
      var mode = 1
      // Position 0 is checked first, so a one-item list gets mode 0. For example, with 3 photos,
      // positions 0, 1 and 2 map to modes 0, 2 and 1.
      if (position == 0) {
        mode = 0
      } else if (position == photos.size - 1) {
        mode = 1
      } else {
        mode = 2
      }
      val item = photos[position]
      holder.bind(item, mode)
      // The listener gets no position or photo, so it cannot tell which item was tapped.
      holder.itemView.setOnClickListener {
        listener?.onClick()
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return HouseViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_sub_house_layout, parent, false)
    )
  }

  interface OnItemClickListener {
    fun onClick()
  }
}
