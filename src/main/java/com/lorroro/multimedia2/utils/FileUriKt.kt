package com.lorroro.multimedia2.utils

fun String.withFileScheme(): String {
    return if (!this.startsWith("content://")) "file://$this" else this
}
