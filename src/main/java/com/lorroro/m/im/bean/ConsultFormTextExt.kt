package com.lorroro.m.im.bean

/**
 * ext data of a consult form text message: the word of the button that the chat shows for it, the
 * value the form step starts with, and for the budget step the area and its average budget, for
 * the phone step the country code.
 */
class ConsultFormTextExt(
    var button_word: String? = "",
    var default_value: String? = "",
    var area_name: String? = "",
    var avg_dec_budget: String? = "",
    var country_code: String? = ""
)
