/*
 * Click callbacks with empty default bodies, so implementers override only the variant they need.
 */
package com.lorroro.m.ui.collect.interf

import com.entity.IdeaBookInfo
import com.entity.IdeabookEntity

interface OnCollectCardClickListener {
    fun onIdeaBookClick(ideaBookInfo: IdeaBookInfo) {}
    fun onIdeabookClick(ideaBookInfo: IdeabookEntity) {}
}
