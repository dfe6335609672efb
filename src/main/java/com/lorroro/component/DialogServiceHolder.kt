package com.lorroro.component

import com.lorroro.component.service.IDialogService
import dialog.DefaultDialogService

object DialogServiceHolder {
    private var dialogServiceImpl: IDialogService? = null

    fun setDialogService(dialogService: IDialogService) {
        dialogServiceImpl = dialogService
    }

    fun getDialogService(): IDialogService {
        // With nothing registered, each call builds a new DefaultDialogService; nothing is cached.
        return dialogServiceImpl ?: DefaultDialogService()
    }
}
