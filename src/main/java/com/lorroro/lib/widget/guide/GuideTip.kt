/*
 * Holds the settings for one guide tip: gravity, width, title, and the highlighted part with its
 * color. Each setter returns the same instance so calls can be chained, and GuideTools reads these
 * values when it places the tip.
 */
package com.lorroro.lib.widget.guide

import android.view.Gravity
import android.view.ViewGroup

class GuideTip {
    var gravity = Gravity.BOTTOM
        private set
    /**
     * MATCH_PARENT here means the tip takes its measured content width instead of a fixed one.
     */
    var width = ViewGroup.LayoutParams.MATCH_PARENT
        private set
    var title = ""
        private set
    var highLightTitle = ""
        private set
    var highLightColor = ""
        private set

    fun setGravity(gravity: Int): GuideTip {
        this.gravity = gravity
        return this
    }

    fun setHighLightColor(title: String): GuideTip {
        this.highLightColor = title
        return this
    }

    fun setHighLightTitle(title: String): GuideTip {
        this.highLightTitle = title
        return this
    }

    fun setTitle(title: String): GuideTip {
        this.title = title
        return this
    }

    fun setWidth(width: Int): GuideTip {
        this.width = width
        return this
    }

}
