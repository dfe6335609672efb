/*
 * Stream consumer that appends each PicEntity it receives to the list given at construction;
 * callers read the results there.
 */
package com.lorroro.m.ui.homepage.home.feed

import com.entity.PicEntity

import com.annimon.stream.function.Consumer

import java.util.ArrayList

internal class PicCollector(private val list: ArrayList<PicEntity>): Consumer<PicEntity> {

    override fun accept(picEntity: PicEntity) {
        list.add(picEntity)
    }

}
