/*
 * A serializable description of one image: its display, thumbnail and download URLs plus tags and
 * ids, all nullable and defaulting to empty or null.
 */
package com.lorroro.piclooker.entity

import java.io.Serializable

class ImageEntity(
    var imageUrl: String? = "",
    var thumbnailImageUrl: String? = "",
    var downLoadUrl: String? = "",
    var noWaterUrlId: String? = "",
    var tagData: ArrayList<ImageTagEntity>? = null,
    var waterMark: String? = "",
    var groupId: String? = "",
    var photo_id: String? = ""
) : Serializable
