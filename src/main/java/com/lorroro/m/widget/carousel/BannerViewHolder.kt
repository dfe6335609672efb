package com.lorroro.m.widget.carousel

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基础的轮播图ViewHolder
 */
class BannerViewHolder(val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root)
