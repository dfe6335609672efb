package com.entity

/**
 * 视频
 */
const val VIDEO = "video"

/**
 * 商铺
 */
const val SHOP = "shop"

/**
 * 商品
 */
const val SITEM = "sitem"

/**
 * 话题
 */
const val TOPIC = "topic"

/**
 * 杂志
 */
const val EVALUATION = "evaluation"

/**
 * 评论
 */
const val COMMENT = "comment"


/**
 * 装修日记
 */
const val DECO_DIARY = "decoDiary"

/**
 * 笔记
 */
const val NOTE = "note"

/**
 * 留白
 */
const val BLANK = "blank"

/**
 * 留白-详情页
 */
const val BLANK_DETAIL = "blankDetail"

/**
 * 图片
 */
const val PIC = "pic"

/**
 * 文章
 */
const val ARTICLE = "article"

/**
 * 文章-详情页
 */
const val ARTICLE_DETAIL = "articleDetail"

/**
 * 攻略
 */
const val GUIDE = "guide"
/**
 * 活动
 */
const val SPECIAL_ACTIVITY = "specialActivity"

/**
 * 系统消息
 */
const val SYS_NOTICE = "sysNotice"

/**
 * 精选
 */
const val FEED = "feed"

/**
 * These detail-page keys have no doc comment. Each string value must differ from its list key,
 * such as topic.
 */
const val TOPIC_DETAIL = "topicDetail"

const val GOODS_TAB = "goodsTab"

const val PHOTO_DETAIL = "photoDetail"

/**
 * Code matches on the string value, which is collectionDetail, not on the constant name.
 */
const val COLLECT_DETAIL = "collectionDetail"

/**
 * The name is used as it stands. The value is videoDetail.
 */
const val VDEO_DETAIL = "videoDetail"

// 专题
const val SPECIAL = "special"

// 设计师精选
const val DESIGNER_A = "designerA"

// 业主秀场
const val DESIGNER_B = "designerB"

// 用户
const val USER = "user"

// 课程
const val COURSE = "course"
//广告
const val ADS_A = "adsA"
//家装任务
const val DECO_TASK = "deco_task"
//装修主题
const val DECO_THEME = "deco_theme"
//装修任务列表
const val DECO_TASK_LIST = "decoTaskList"
//装修任务详情
const val DECO_TASK_DETAIL = "decoTaskDetail"
//设计师用户
const val DESIGNER_USER = "designer_user"
//徽章
const val BADGE = "badge"
//收藏夹
const val COLLECTION = "collection"
//收藏夹
const val IDEABOOK = "ideabook"

//搜索专题 品牌
const val SEARCH_SPECIAL_BRAND = "branddetail"
//搜索专题 话题
const val SEARCH_SPECIAL_TOPIC = "decotheme"

//wiki
const val WIKI = "wiki"
