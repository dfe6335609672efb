/*
 * Holds a list of ContentInfo items with integer total and is_over fields.
 */
package com.lorroro.m.ui.store.model.entity

import com.entity.ContentInfo
import java.util.ArrayList

class StoreContentEntity(val list: ArrayList<ContentInfo>, val total: Int, val is_over: Int)
