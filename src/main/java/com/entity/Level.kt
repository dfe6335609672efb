/*
 * Holds a level's description, image and title, plus an optional creator level icon address.
 */
package com.entity

data class Level(
        var description: String,
        var image: String,
        var title: String,
        var user_creator_level_icon: String? = ""  //等级图标地址
)
