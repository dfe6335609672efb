/*
 * On a dialog background click, tracks event 9 with the link and stat sign when a sign exists,
 * then routes to any link.
 */
package com.lorroro.m.dialog

import android.view.View
import com.lorroro.base.net.SystemDialogBg
import com.lorroro.m.event.EventTracker
import com.lorroro.m.event.EventTracker2
import com.lorroro.m.router.LinkRouter
import kotlin.jvm.internal.Ref

class BgClickListener(
    private val bg: Ref.ObjectRef<SystemDialogBg>,
    private val fragment: DialogFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        // Reads the ref at click time, so later assignments are seen; a null element throws.
        val pasterBg = bg.element!!.statSign
        if (pasterBg != null) {
            EventTracker2.create(EventTracker::class.java).track(9,
                    bg.element!!.link,
                    pasterBg,
                    "")
        }
        bg.element!!.link?.let {
            LinkRouter.open(fragment.activity, it, "DialogFragment", null, null)
        }
    }
}
