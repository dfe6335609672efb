/*
 * Groups an album's photos into month buckets and flattens the same photos into image entities.
 * Both conversions walk the album list in order and read each entry's photo info. Timestamps are
 * strings of seconds since the epoch. Any timestamp that cannot be read gets a placeholder label
 * instead of failing.
 */
package com.entity

import com.lorroro.piclooker.entity.ImageEntity
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 相册数据
 * @param is_over Int 加载更多标记
 * @param list List<AlbumList> 相册列表
 * @param user_info HZUserInfo 所属用户信息
 */
data class PhotoAlbum (
    val is_over:Int,
    val list:List<AlbumList>,
    val user_info:HZUserInfo
) {
    /**
     * Buckets are found by month label alone, so photos from the same month in different years
     * share one bucket, which keeps the year of the photo that created it.
     */
    fun convertToAlbumList() : List<AlbumByMonth> {

        val pictureList = arrayListOf<AlbumByMonth>()

        this.list.forEach { albumList ->
            val photoInfo = albumList.photo.photo_info
            val month = getMonthStr(photoInfo.addtime)
            val monthList = arrayListOf<AlbumByMonth>()

            pictureList.forEach {
                if (it.month == month){
                    monthList.add(it)
                }
            }

            if (monthList.isEmpty()){
                // The first photo of a month creates the bucket and sets its year.
                pictureList.add(AlbumByMonth(month,getYearStr(photoInfo.addtime),ArrayList<PicEntity>().also {
                        it.addAll(photoInfo.image_list)
                    }))
            }else{
                // Later photos from that month add their images to the existing bucket.
                monthList.first().picList.addAll(photoInfo.image_list)
            }
        }

        return pictureList
    }

    fun convertToImageEntity() : List<ImageEntity> {
        val list = arrayListOf<ImageEntity>()

        this.list.forEach { albumList ->
            val photoInfo = albumList.photo.photo_info
            photoInfo.image_list.forEach {
                // Each picture carries the id of the photo info it came from.
                list.add(ImageEntity(it.pic_url,it.thumb_pic_url,it.ori_pic_url,photo_id = photoInfo.id))
            }
        }

        return list
    }

}

fun getMonthStr(timeStamp: String): String {
    return try {
        // Seconds are multiplied by 1000 to give milliseconds, so "1700000000" becomes
        // 1700000000000; any non-numeric text throws and falls back to "-月".
        SimpleDateFormat("MM月").format(Date(timeStamp.toLong() * 1000))
    } catch (e: Exception) {
        "-月"
    }
}

fun getYearStr(timeStamp: String): String {
    return try {
        SimpleDateFormat("yyyy").format(Date(timeStamp.toLong() * 1000))
    } catch (e: Exception) {
        "-"
    }
}
