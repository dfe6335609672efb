/*
 * Implements IDialogService for the host app. Show requests are forwarded to DialogRouter, and
 * task dialogs open the ARouter route "/task/rule" with the bean and the previous page. The setter
 * methods store host-supplied callbacks in public fields that other code here reads, for example
 * DialogApp.linkHandler wrapping actionWithContext. canShowDialog reports whether an activity is
 * one of the module's own dialog screens.
 */
package com.lorroro.dialog.app

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.entity.OrdinaryUserTask
import com.lorroro.component.service.IDialogService
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.dialog.ui.DialogCommonActivity
import com.lorroro.dialog.ui.DialogCommonSpecialActivity
import com.lorroro.dialog.ui.DialogSurveyActivity
import com.lorroro.lib.web.dialog.SystemDialogBean

class DialogServiceImpl : IDialogService {

    /**
     * All callbacks stay null until the host app calls the matching setter.
     */
    var actionWithContext: ((Context, String, String) -> Unit)? = null
    var dismissAction: (() -> Unit)? = null
    var countProvider: (() -> Int)? = null
    var sourceProvider:(() -> String)? = null

    override fun show(dialogBean: SystemDialogBean, type: Int) {
        DialogRouter.showDialogByType(dialogBean, type)
    }

    override fun showTaskDialog(dialogBean: OrdinaryUserTask, pre_page: String) {
        // Passes the task as a Parcelable extra "dialogBean" and the calling page as "pre_page".
        ARouter.getInstance()
            .build("/task/rule")
            .withParcelable("dialogBean", dialogBean)
            .withString("pre_page" , pre_page)
            .navigation()
    }

    override fun setTokenProvider(action: () -> String) {
        // The token provider is stored in sourceProvider.
        sourceProvider = action
    }

    override fun setDismissListener(action: () -> Unit) {
        dismissAction = action
    }

    override fun setCodeProvider(action: () -> Int) {
        // The code provider is stored in countProvider.
        countProvider = action
    }

    override fun setContextCallback(action: (Context, String, String) -> Unit) {
        actionWithContext = action
    }

    override fun showSystemDialog(dialogBean: SystemDialogBean) {
        DialogRouter.showDialog(dialogBean)
    }

    override fun canShowDialog(activity: Activity): Boolean {
        // True only for DialogCommonActivity, DialogSurveyActivity and
        // DialogCommonSpecialActivity; false for any other activity.
        return when (activity) {
            is DialogCommonActivity,
            is DialogSurveyActivity -> {
                true
            }
            is DialogCommonSpecialActivity -> {
                true
            }
            else -> {
                false
            }
        }
    }

}
