/*
 * Wraps a replaceable list of IssueInfo entries with an integer total.
 */
package com.lorroro.m.ui.trade.store.model.entity

import java.util.ArrayList

class IssueArrayEntity (var list: ArrayList<IssueInfo>, val total: Int)
