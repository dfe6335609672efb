/*
 * Hosts TaskRuleFragment in a dimmed, dialog-style window reached by the ARouter path /task/rule.
 * It passes the fragment an OrdinaryUserTask taken from the autowired field or, when present, the
 * intent extra.
 */
package com.lorroro.m.dialog

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.OrdinaryUserTask
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import kotlin.jvm.JvmField

@Route(path = "/task/rule")
class TaskRuleActivity : BaseLifyCycleActivity() {
    @JvmField
    @Autowired
    var dialogBean: OrdinaryUserTask? = null

    companion object {
        const val PARAMS = "dialogBean"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wl = window.attributes
        // Dims what lies behind at half strength; the dim amount takes effect only together with
        // FLAG_DIM_BEHIND, added next.
        wl.dimAmount = .5f
        window.attributes = wl
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setContentView(R.layout.activity_with_fragment)
        HzhuDialogUtils.updateDialogState(this)
        // The extra replaces the field only when it is non-null, so a value already in the field
        // survives a missing extra.
        if (intent.getParcelableExtra<OrdinaryUserTask>(PARAMS) != null) {
            dialogBean = intent.getParcelableExtra<OrdinaryUserTask>(PARAMS)
        }
        // Adding the fragment only on a fresh start avoids a second copy after recreation, when
        // the fragment manager restores the first.
        if (savedInstanceState == null) supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, TaskRuleFragment.newInstance(dialogBean), MarketPraiseFragment::class.java.simpleName)
                .commit()

    }

    override fun onPause() {
        // Updates the dialog state again on pause, as onCreate does after setting the content
        // view.
        HzhuDialogUtils.updateDialogState(this)
        super.onPause()
    }
}
