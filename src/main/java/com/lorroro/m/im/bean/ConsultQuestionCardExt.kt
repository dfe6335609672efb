package com.lorroro.m.im.bean

/**
 * ext data of the consult question card: the designer's reply status, accept reason and the
 * reason typed in when none of the preset ones fits.
 */
class ConsultQuestionCardExt(
    var replyStatus: Int = 0,
    var acceptReason: Int = 0,
    var otherReason: String? = null
)
