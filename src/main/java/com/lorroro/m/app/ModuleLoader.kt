/*
 * Reflectively creates each class named in DialogAppConfig.dialogAppNames and calls
 * initMainProcess or initOtherProcess on it. A name whose class is missing or cannot be
 * instantiated is logged and skipped, so the remaining modules still load.
 */
@file:JvmName("ModuleLoader")

package com.lorroro.m.app

import android.app.Application
import com.lorroro.base.app.BaseApp
import com.lorroro.component.DialogAppConfig

fun initModules(application: Application) {
    for (appName in DialogAppConfig.dialogAppNames) {
        try {
            // newInstance needs an accessible no-argument constructor. Instances are not kept, so
            // the two entry points work on separate objects.
            val baseApp: BaseApp = Class.forName(appName).newInstance() as BaseApp
            baseApp.initMainProcess(application)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }
    }
}

fun attachModules(application: Application) {
    for (appName in DialogAppConfig.dialogAppNames) {
        try {
            val baseApp: BaseApp = Class.forName(appName).newInstance() as BaseApp
            baseApp.initOtherProcess(application)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }
    }
}
