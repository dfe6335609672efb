/*
 * Holds counts, text and a link. Numbers default to zero, and nullable strings default to empty.
 */
package com.lorroro.m.ui.main.model.entity

class TieCard(var exposure_num: Int = 0, var flow_addition: String? = "", var prompt_string: String? = "",
    var no_flow_num: Int = 0, var communicate_num: Int = 0, var handle_num: Int = 0, var link: String? = "", var statSign : String? = "")
