/*
 * Binds a divider row from a ContentInfo by toggling two images: iv_bg shows when isEmpty is true,
 * and iv_line shows when group_title has text.
 */
package com.lorroro.m.ui.composition.shareHouse.article

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.lorroro.m.R

class LineViewHolder ( view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup?): LineViewHolder{
            return LineViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.adapter_find_house_text,parent,false))
        }
    }

    fun bind(entity: ContentInfo?){
        // A null entity leaves both images as the recycled view had them. Each branch sets
        // visibility explicitly, so a reused row never keeps a stale state.
        entity?.let {
            if(it.isEmpty){
                itemView.findViewById<ImageView>(R.id.iv_bg).visibility = View.VISIBLE
            }else{
                itemView.findViewById<ImageView>(R.id.iv_bg).visibility = View.GONE
            }
            if(!TextUtils.isEmpty(it.group_title)){
                itemView.findViewById<ImageView>(R.id.iv_line).visibility = View.VISIBLE
            }else{
                itemView.findViewById<ImageView>(R.id.iv_line).visibility = View.GONE
            }
        }
    }

}
