/*
 * Holds the reply to store/caselist: the case rows together with their total and is_over values.
 */
package com.lorroro.m.ui.trade.store.model.entity

import java.util.ArrayList

class CaseArrayEntity(
        val list: ArrayList<CaseInfo>,
        val total: Int,
        val is_over: Int
)
