/*
 * Pairs a count with avatar strings; count defaults to an empty string but also accepts null.
 */
package com.entity

class WelfareAgencyUserInfo(
    val count: String? = "",
    val avatars: ArrayList<String>
)
