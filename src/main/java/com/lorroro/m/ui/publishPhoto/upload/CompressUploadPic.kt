/*
 * Gives the batch upload a named call to the view model's compressIfNeeded step.
 */
package com.lorroro.m.ui.publishPhoto.upload

import com.entity.UploadPicInfo

fun UploadViewModel.compressUploadPic(uploadPicInfo: UploadPicInfo) = compressIfNeeded(uploadPicInfo)
