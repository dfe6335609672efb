package com.entity

/**
 ** 美店模块 单页
 **/
class CommodityPageEntity constructor(var mallRecommend: ApiList<ContentInfo>, var wikiChannelHeadEntity: WikiChannelHeadEntity)
