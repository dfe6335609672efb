/*
 * Holds one menu row's title, subtitle, heading flag, position and selection.
 */
package com.entity

data class DiaryMenuEntity (var title:String="",var subTile:String="",var isTitle:Boolean=true,var position: Int=0,var isSelected:Boolean=false);
