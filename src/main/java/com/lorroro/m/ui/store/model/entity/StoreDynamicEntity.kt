/*
 * Holds dynamic_list of ContentInfo items with integer start_id and is_over fields.
 */
package com.lorroro.m.ui.store.model.entity

import com.entity.ContentInfo
import java.util.ArrayList

class StoreDynamicEntity(val dynamic_list: ArrayList<ContentInfo>, val start_id: Int, val is_over: Int)
