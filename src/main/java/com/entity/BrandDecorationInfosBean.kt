/*
 * Wraps decoration sections with optional ranking and blind-box activity data.
 */
package com.entity

import java.util.ArrayList

class BrandDecorationInfosBean(val rows:ArrayList<BrandDecorationInfoBean>,val ranking_info:RankingEntity?,val brand_activity:BlindBoxActivity?)
