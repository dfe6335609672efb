/*
 * Hosts TaskRuleFragment for an OrdinaryUserTask in a window that dims what lies behind it. The
 * task comes from the ARouter @Autowired field, or from the PARAMS extra when that is present. The
 * activity reports itself shown to HzhuDialogUtils once in onCreate and dismissed only when it
 * pauses while finishing.
 */
package com.lorroro.dialog.ui

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.OrdinaryUserTask
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.base.BaseActivity
import com.lorroro.dialog.HzhuDialogUtils
import com.lorroro.dialog.R
import kotlin.jvm.JvmField

@Route(path = "/task/rule")
class TaskRuleActivity : BaseActivity() {

    @Autowired
    @JvmField
    var dialogBean: OrdinaryUserTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lp: WindowManager.LayoutParams = window.attributes
        // The value 0.5 dims the content behind this window halfway, and it only takes effect with
        // FLAG_DIM_BEHIND, which is added below.
        lp.dimAmount = 0.5f //空白区域透明度
        window.attributes = lp
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setContentView(R.layout.d_activity_with_fragment)
        HzhuDialogUtils.markDialogShown(this)
        // A non-null extra under PARAMS replaces whatever the injection put in dialogBean.
        if (intent.getParcelableExtra<OrdinaryUserTask?>(PARAMS) != null) {
            dialogBean = intent.getParcelableExtra(PARAMS)
        }
        // After recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = TaskRuleFragment.newInstance(dialogBean)
        val tag = TaskRuleFragment::class.java.simpleName
        val addedTransaction = transaction.add(R.id.fl_content, fragment, tag)
        // VdsAgent is given the transaction details before commit().
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, addedTransaction)
        addedTransaction.commit()
    }

    override fun onPause() {
        // A pause that is not finishing, such as another activity opening on top, leaves the
        // dialog marked as shown.
        if (isFinishing) {
            HzhuDialogUtils.onDialogDismissed(this)
        }
        super.onPause()
    }

    companion object {
        /**
         * This is the extra key read in onCreate; it matches the name of the injected field.
         */
        const val PARAMS = "dialogBean"
    }
}
