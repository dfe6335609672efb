package com.lorroro.component

import com.lorroro.component.service.IDialogService
import com.lorroro.dialog.app.DialogServiceImpl

object DialogServiceHolder {
    private var dialogServiceImpl: IDialogService? = null

    fun setDialogService(dialogService: IDialogService) {
        dialogServiceImpl = dialogService
    }

    fun getDialogService(): IDialogService {
        // With nothing registered, each call builds a new DialogServiceImpl; nothing is cached.
        return dialogServiceImpl ?: DialogServiceImpl()
    }
}
