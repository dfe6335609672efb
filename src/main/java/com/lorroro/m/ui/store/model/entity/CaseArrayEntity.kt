/*
 * Holds one page of CaseInfo items along with a total count and an is_over flag.
 */
package com.lorroro.m.ui.store.model.entity

import java.util.ArrayList

class CaseArrayEntity(

    val list: ArrayList<CaseInfo>,
    val total: Int,
    val is_over: Int

)
