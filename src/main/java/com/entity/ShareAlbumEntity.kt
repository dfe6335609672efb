package com.entity

//分享文案
class ShareAlbumEntity(val share_info: ApiShareInfo, val album_id: String,
                       val is_can_delete: Boolean, val is_can_edit: Boolean)
