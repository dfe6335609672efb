/*
 * Pairs a dark flag with a darkColor string. Both are fixed at construction.
 */
package com.lorroro.m.event

class StatusBarStyle(val dark: Boolean, val darkColor: String)
