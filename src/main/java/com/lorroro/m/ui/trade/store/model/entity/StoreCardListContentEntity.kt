/*
 * Pairs an integer type with a single ContentInfo item from com.entity.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.entity.ContentInfo

class StoreCardListContentEntity (val type: Int, val contentInfo: ContentInfo)
