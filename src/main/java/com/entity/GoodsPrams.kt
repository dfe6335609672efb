/*
 * Holds a note id, which defaults to empty, plus an optional list of image ids.
 */
package com.entity

import java.util.ArrayList

data class GoodsPrams(var note_id: String? = "", var img_ids: ArrayList<String>? = null)
