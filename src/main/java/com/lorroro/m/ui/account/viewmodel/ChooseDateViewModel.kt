/*
 * Holds date-picker settings that loadArguments reads from an arguments Bundle. Until it runs, the
 * fields keep their initial zero, null or false values.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.os.Bundle

import com.alvolia.commonui.widget.calendarview.HhzCalendarView
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

class ChooseDateViewModel(application: Application) : BaseAndroidViewModel(application) {

    var startYear: Int = 0
    var endYear: Int = 0

    var birthDate: String? = null
    var minDay: String? = null
    var maxDay: String? = null
    var dismissDay: Boolean = false
    var limitDate: Boolean = false


    fun loadArguments(arguments: Bundle) {
        // Missing string keys leave birthDate, minDay and maxDay null.
        birthDate = arguments.getString("birth")
        minDay = arguments.getString("minDay")
        maxDay = arguments.getString("maxDay")

        dismissDay = arguments.getBoolean("dismiss_day",false)
        // limit_date defaults to true when the key is absent, unlike dismiss_day, which defaults
        // to false.
        limitDate = arguments.getBoolean("limit_date",true)

        // Without explicit keys the year range runs from 1900 to the calendar view's
        // DEFAULT_END_YEAR.
        startYear = arguments.getInt("start_year",1900)
        endYear = arguments.getInt("end_year",HhzCalendarView.DEFAULT_END_YEAR)

    }
}
