/*
 * Closes a dialog with dismiss, wrapped in click tracking. A static join-point part is made once
 * at class load, VdsAgent is notified first, then the dialog is dismissed, and the aspect is
 * called in finally. EmptyDialogClickListener puts it on the confirm button of the dialog it
 * builds, so one click closes that dialog.
 */
package com.lorroro.m.ui.userCenter

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class DismissDialogClickListener(private val dialog:Dialog):View.OnClickListener{
    companion object {
        private val joinPoint: JoinPoint.StaticPart?
        init {
            val factory = Factory("PersonalWaterFallFragment.kt", DismissDialogClickListener::class.java)
            joinPoint= factory.makeSJP("method-execution",factory.makeMethodSig("11", "onClick", "com.lorroro.m.ui.userCenter.PersonalWaterFallFragment\$showEmpty\$\$inlined\$let\$lambda\$1\$1", "android.view.View", "it", "", "void"), 0)
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        val constraint = Factory.makeJP(joinPoint, this, this, view)
        try {
            VdsAgent.onClick(this, view)
            // dismiss, not cancel, so no cancel listener on the dialog is run.
            dialog.dismiss()
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(constraint)
        }
    }
}
