/*
 * Stream predicate that is true for pictures whose pic_id is null or empty, as TextUtils.isEmpty
 * defines it.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.text.TextUtils

import com.entity.PicEntity

import com.annimon.stream.function.Predicate

internal object EmptyPicIdPredicate: Predicate<PicEntity> {

    override fun test(picEntity: PicEntity): Boolean {
        return TextUtils.isEmpty(picEntity.pic_id)
    }

}
