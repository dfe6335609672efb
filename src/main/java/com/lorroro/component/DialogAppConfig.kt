/*
 * Keeps a replaceable array of dialog app class names, one default.
 */
package com.lorroro.component

object DialogAppConfig {
    private const val DEFAULT_DIALOG_APP = "com.lorroro.dialog.app.DialogApp"

    var dialogAppNames: Array<String> = arrayOf(
        DialogAppConfig.DEFAULT_DIALOG_APP
    )
}
