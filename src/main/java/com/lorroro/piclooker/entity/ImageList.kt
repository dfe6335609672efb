/*
 * Holds image URLs and a current position; nothing ties currentIndex to the list's size.
 */
package com.lorroro.piclooker.entity

class ImageList(var urls: List<String> = ArrayList<String>(), var currentIndex: Int = 0)
