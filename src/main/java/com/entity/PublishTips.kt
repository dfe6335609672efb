/*
 * Immutable publishing tip with five non-null strings: sign, title, description, link and icon.
 */
package com.entity

data class PublishTips(val statSign : String, val title : String, val desc : String, val link : String, val icon : String)
