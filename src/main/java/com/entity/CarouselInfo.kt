/*
 * Carousel banner rows, possibly null, paired with a Long time value.
 */
package com.entity

data class CarouselInfo(val bannerRows: List<ContentInfo>?, val time: Long) {
}
