/*
 * Pairs one keyword string with one package name string, both non-null.
 */
package com.entity

class WebConfigSet(
    val keyword:String,
    val package_name:String
)
