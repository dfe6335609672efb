/*
 * Builds and shows a centered dialog that shows the empty-state info's extra text. Its confirm
 * button closes it through DismissDialogClickListener. The click is wrapped in the same tracking
 * as the other listeners: VdsAgent is told first, and the aspect runs in finally. The fragment
 * supplies only the context, and the text comes from CustomEmptyInfo.extra_info.
 */
package com.lorroro.m.ui.userCenter

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.entity.CustomEmptyInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class EmptyDialogClickListener(private val info: CustomEmptyInfo, private val fragment: PersonalWaterFallFragment) : View.OnClickListener{
    companion object {
        private val joinPoint: JoinPoint.StaticPart?
        init {
            val factory = Factory("PersonalWaterFallFragment.kt", EmptyDialogClickListener::class.java)
            joinPoint= factory.makeSJP("method-execution",factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.userCenter.PersonalWaterFallFragment\$showEmpty\$\$inlined\$let\$lambda\$1", "android.view.View", "it", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        val constraint = Factory.makeJP(joinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            // A new dialog is made on each click, using the fragment's context as read at that
            // moment.
            val dialog = Dialog(fragment.context, 2131952507)
            dialog.setContentView(2131558795)
            dialog.window!!.setGravity(Gravity.CENTER)
            // The attributes are read, their width is changed, and they are set back, so the
            // window applies the new width. The width is the screen width minus dp2px(106). For
            // example, if dp2px gives 318 on a 1080-pixel-wide screen, the dialog is 762 pixels
            // wide.
            dialog.window!!.attributes = dialog.window!!.attributes.also { it.width = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(dialog.context, 106f) }
            dialog.setCanceledOnTouchOutside(true)
            // extra_info is shown as-is. Its value is read at click time, so a later change to
            // info shows up in the next dialog.
            dialog.findViewById<TextView>(R.id.tvDesc).text = info.extra_info
            // The listener holds this very dialog, so the confirm button closes only this
            // instance.
            dialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener(DismissDialogClickListener(dialog))
            dialog.show()
            // The dialog is reported to VdsAgent only after show() has been called.
            VdsAgent.showDialog(dialog)
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(constraint)
        }
    }
}
