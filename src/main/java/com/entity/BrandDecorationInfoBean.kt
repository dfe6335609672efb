/*
 * One brand decoration section: type, optional title and card id, banners.
 */
package com.entity

import com.entity.content.HhzContentExtend

import java.util.ArrayList

class BrandDecorationInfoBean(val type:Int,val title:String?,val card_id:String?,val banner_list:ArrayList<HhzContentExtend<BrandBannerBean>> )
