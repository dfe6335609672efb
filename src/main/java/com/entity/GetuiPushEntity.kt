/*
 * Immutable push message record holding a from code, a link and a push id.
 */
package com.entity

data class GetuiPushEntity(val from: Int, val link: String, val push_id: String)
