/*
 * Holds one info string. It is a separate class from InfoMessage, so receivers can tell the two
 * apart by type.
 */
package com.lorroro.m.event

class InfoNotice(val info: String)
