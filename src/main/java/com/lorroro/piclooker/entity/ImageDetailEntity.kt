/*
 * Pairs an integer code with an optional nested entity that holds ori_pic_url.
 */
package com.lorroro.piclooker.entity

class ImageDetailEntity(var code: Int, var data: NoWaterPicEntity? = null) {
    class NoWaterPicEntity(var ori_pic_url: String? = "")
}
