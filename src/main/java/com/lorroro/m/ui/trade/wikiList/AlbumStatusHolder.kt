/*
 * Holds an optional title together with an AlbumStatus as two read-only properties.
 */
package com.lorroro.m.ui.trade.wikiList

class AlbumStatusHolder(val title: String?, val status: AlbumStatus)
