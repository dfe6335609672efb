/*
 * An open ConstraintLayout base that carries a settable BaseCoverListener and offers the three
 * usual view constructors, so subclasses can be created in code or inflated from XML.
 */
package com.lorroro.piclooker.entity

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class HHZBaseImageBrowseCover : ConstraintLayout {
    var coverListener: BaseCoverListener? = null

    constructor(context: Context) : super(context) {}
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }
}
