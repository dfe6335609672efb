package com.entity

/**
 * @param tag_id 装修服务商首页的tagId
 */
class DecorateParam(val tag_id: String)
