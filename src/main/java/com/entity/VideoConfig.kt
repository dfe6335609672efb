package com.entity

/**
 *  字段                     | 数据类型   | 说明
video_url              | string | 视频上传路径
video_max_time         | int    | 视频录制的最大时长，单位秒
upload_max_time        | int    | 视频上传可选的最大时间，单位秒
video_min_time         | int    | 视频发布最小时间设置, 单位秒
compress_min_size      | int    | 视频压缩最小限制,单位MB
upload_video_max_time  | int    | 视频上传限制
open_aliyun_mod        | int    | 是否启用阿里云模块 1 是
format                 | string | 上传文件的格式
definition             | string | 上传文件的清晰度
region                 | string | 阿里云上传的区域
is_open_compress       | int    | 是否开启视频压缩
max_code_rate          | int    | 最大压缩码率
 */
class VideoConfig(
    val video_url:String,
    val video_max_time:Int,
    val upload_max_time:Int,
    val video_min_time:Int,
    val compress_min_size:Int,
    val upload_video_max_time:Int,
    val open_aliyun_mod:Int,
    val format:String,
    val definition:String,
    val region:String,
    val is_open_compress:Int,
    val max_code_rate:Int
)
