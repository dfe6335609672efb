/*
 * Holds a list of issues with a total count; list is a var, so it can be replaced after
 * construction.
 */
package com.lorroro.m.ui.store.model.entity

import java.util.ArrayList

class IssueArrayEntity(
    var list: ArrayList<IssueInfo>,
    val total: Int

)
