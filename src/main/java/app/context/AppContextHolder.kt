/*
 * Keeps one Context for the process; getAppContext throws UninitializedPropertyAccessException
 * until setAppContext has run.
 */
package app.context

import android.content.Context

private lateinit var application: Context

fun getAppContext(): Context = application

fun setAppContext(context: Context) {
    application = context
}
