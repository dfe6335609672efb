package com.lorroro.m.im.bean

/**
 * ext data of a consult form text message: the word of the button that the chat shows for it.
 */
class ConsultFormTextExt(var button_word: String? = "")
