/*
 * Holds a list of keyword and package name pairs plus a toast string.
 */
package com.entity

class WebConfig(
    val word_list:ArrayList<WebConfigSet>,
    val toast:String
)
