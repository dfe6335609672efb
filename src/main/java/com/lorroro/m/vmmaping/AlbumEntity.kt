/*
 * Marks albums for the "Album" mapping space, keyed by their id.
 */
package com.lorroro.m.vmmaping

import com.lorroro.vmmapping.annotation.Mappable
import com.lorroro.vmmapping.annotation.PrimaryKey

@Mappable(mappingSpaces = ["Album"])
class AlbumEntity(@field:PrimaryKey val id: String)
