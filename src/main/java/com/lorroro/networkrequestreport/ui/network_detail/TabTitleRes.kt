package com.lorroro.networkrequestreport.ui.network_detail

import com.lorroro.networkrequestreport.R

/**
 * The titles of the detail page's two tabs: the request, then the response.
 */
object TabTitleRes {
    fun tabTitles(): IntArray = intArrayOf(R.string.network_tab_request, R.string.network_tab_response)
}
