/*
 * Abstract Application base whose subclasses must implement both module initialisation hooks, each
 * given an Application.
 */
package com.lorroro.base.app

import android.app.Application

abstract class BaseApp : Application() {
    abstract  fun initModuleApp(application: Application)

    abstract  fun initModuleData(application: Application)
}
