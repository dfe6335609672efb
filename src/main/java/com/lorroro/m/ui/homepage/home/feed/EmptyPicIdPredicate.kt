package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils

import com.entity.PicEntity

import f.d.a.f.d_2

internal object EmptyPicIdPredicate: d_2<PicEntity> {

    override fun test(picEntity: PicEntity): Boolean {
        // True for a null or empty pic_id, so such pictures match the filter.
        return TextUtils.isEmpty(picEntity.pic_id)
    }

}
