/*
 * Pairs a key with cnkey and a mutable checked flag.
 */
package com.lorroro.m.widget

class KeyOption(val key: String, val cnkey: String, var checked: Boolean)
