/*
 * Registers four callbacks on the shared dialog service: opening links through LinkRouter,
 * supplying the current user uid as token, posting a ScrollTopEvent when a dialog is dismissed,
 * and supplying the configured timeInterval as code.
 */
package com.lorroro.m.app

import com.lorroro.account.api.currentUserUid
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.component.DialogServiceHolder
import com.lorroro.m.event.ScrollTopEvent
import com.lorroro.m.router.LinkRouter
import org.greenrobot.eventbus.EventBus

fun initDialog() {
    DialogServiceHolder.getDialogService().setContextCallback { context, url, type -> LinkRouter.openLink(context, url, type, null, null) }
    DialogServiceHolder.getDialogService().setTokenProvider { currentUserUid() }
    DialogServiceHolder.getDialogService().setDismissListener { EventBus.getDefault().post(ScrollTopEvent()) }
    DialogServiceHolder.getDialogService().setCodeProvider { AppConfigCache.getInstance().getAppInfo().timeInterval }
}
