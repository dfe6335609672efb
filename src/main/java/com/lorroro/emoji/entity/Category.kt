/*
 * Holds the title text shown in a header row.
 */
package com.lorroro.emoji.entity

class Category(val title: String)
