/*
 * An immutable holder for one info string, sent as a message.
 */
package com.lorroro.m.event

class InfoMessage(val info: String)
