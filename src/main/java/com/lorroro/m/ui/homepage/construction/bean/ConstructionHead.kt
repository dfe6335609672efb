/*
 * Head data that groups the categories, the top banner and the original-column entries.
 */
package com.lorroro.m.ui.homepage.construction.bean

import java.util.ArrayList

class ConstructionHead(val category_info: ArrayList<ConstructionCategoryItem>, val top_banner: BannerInfo,val original_column: ArrayList<OriginalMedia>)
