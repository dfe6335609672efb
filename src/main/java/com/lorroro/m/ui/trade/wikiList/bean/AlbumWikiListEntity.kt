/*
 * Wraps a single list of EditWikiEntity goods for an album.
 */
package com.lorroro.m.ui.trade.wikiList.bean

import java.util.ArrayList

class AlbumWikiListEntity(val goods_list: ArrayList<EditWikiEntity>)
