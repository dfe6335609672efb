package com.lorroro.m.ui.account.model

import com.lorroro.lib.web.core.BaseRepository

/**
 * Repository of the picture uploads (UploadApi). The user-info settings view model holds one; no
 * upload goes through it yet, the avatar and cover uploads use AccountSettingRepository.
 */
class UploadPictureRepository : BaseRepository()
