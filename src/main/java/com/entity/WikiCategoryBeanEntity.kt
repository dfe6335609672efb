package com.entity

/**
 * 瀑布流中的商品类目卡片
 */
class WikiCategoryBeanEntity(val category_info: WikiCategoryBean? = null)
