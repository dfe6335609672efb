/*
 * Opens a screen that only inflates the activity_debug_imdebug layout, and the companion start
 * function launches it from any Context with an explicit Intent.
 */
package com.lorroro.m.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

class IMDebugActivity : BaseLifyCycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_imdebug)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IMDebugActivity::class.java))
        }
    }
}
