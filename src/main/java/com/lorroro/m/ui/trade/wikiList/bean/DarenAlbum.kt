/*
 * Wraps a single list of StarAlbum items.
 */
package com.lorroro.m.ui.trade.wikiList.bean

import java.util.ArrayList

class DarenAlbum(val list : ArrayList<StarAlbum>)
