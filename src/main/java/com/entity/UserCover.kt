/*
 * Wraps one cover_img string; as a plain class it compares by identity.
 */
package com.entity

class UserCover(
    val cover_img: String,
)
