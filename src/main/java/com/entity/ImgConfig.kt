/*
 * Carries image upload settings: two integer sizes and two upload domain strings.
 */
package com.entity

class ImgConfig (val upload_image_size:Int, val upload_domain:String, val goUploadCallbackDomain:String, val upload_compress_size:Int){
}
