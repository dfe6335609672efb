/*
 * One prize with its image, price and title, all kept as strings.
 */
package com.entity

class SimplePrize (
        val prize_img: String,
        val prize_price: String,
        val prize_title: String
)
