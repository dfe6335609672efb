/*
 * An immutable message that carries a single string code.
 */
package com.lorroro.m.event

class CodeMessage(val code: String)
