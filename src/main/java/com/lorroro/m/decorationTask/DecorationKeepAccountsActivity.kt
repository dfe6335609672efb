/*
 * Hosts a single DecorationKeepAccounts fragment drawn behind a transparent status bar. The bill
 * and the show-input flag come from the launching intent and reach the fragment only on first
 * creation. On back, the fragment is found again by its class-name tag and can stop the back
 * action. Activity results are forwarded to every attached fragment, and the content view is
 * padded above the soft keyboard while it shows.
 */
package com.lorroro.m.decorationTask

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.DecorationTaskBill
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.utils.aop.aop.ViewOnClickListenerAspectj
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

@Route(path="/newDecorationTask/keepAccount")
class DecorationKeepAccountsActivity : AppCompatActivity() {

    /**
     * Stays null when the intent carries no bill.
     */
    var decorationTaskBill: DecorationTaskBill? = null
    var showInput: Boolean = true

    /**
     * Pads the content's bottom by the keyboard height, for example 800 px while the keyboard
     * shows and 0 once it hides. The insets are returned unchanged.
     */
    private fun applyImeInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

        if (visible) {
            view.setPadding(0, 0, 0, imeHeight)
        } else {
            view.setPadding(0, 0, 0, 0)
        }
        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate and content inflation, so layout runs full
        // screen under a transparent status bar with dark status icons.
        val window: Window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        // showInput is read only when a bill extra is present, and without one it stays true.
        if (intent.getParcelableExtra<Parcelable>(PARAMS_TASK_BILL) != null) {
            decorationTaskBill = intent.getParcelableExtra(PARAMS_TASK_BILL)
            showInput = intent.getBooleanExtra(PARAMS_SHOW_INPUT, true)
        }
        // On recreation the fragment manager restores the fragment itself, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = DecorationKeepAccounts.newInstance(decorationTaskBill, showInput)
            val tag = DecorationKeepAccounts::class.java.simpleName
            val added = transaction.add(R.id.fl_content, fragment, tag)
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, fragment, tag, added)
            added.commit()
        }

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.fl_content)) { v: View, insets: WindowInsetsCompat ->
            applyImeInsets(v, insets)}

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each attached fragment gets the result, whether or not it started the request.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // the click aspect is told of every back press, however it ends
        val point: JoinPoint = Factory.makeJP(onBackPressedPoint, this, this)
        try {
            // Lookup depends on the tag used when adding. If the fragment's onBackPressed returns
            // false, the activity does not go back; with no fragment, or a true return, the
            // default back runs.
            val fragment = supportFragmentManager.findFragmentByTag(
                DecorationKeepAccounts::class.java.simpleName
            ) as? DecorationKeepAccounts
            if (fragment != null && !fragment.onBackPressed()) {
                return
            }
            super.onBackPressed()
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(point)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideKeyboard(this)
    }


    companion object {
        /**
         * Built once for the class and reused for every back press reported to the click aspect.
         */
        private val onBackPressedPoint: JoinPoint.StaticPart =
            Factory("DecorationKeepAccountsActivity.kt", DecorationKeepAccountsActivity::class.java).run {
                makeSJP(
                    "method-execution",
                    makeMethodSig("1", "onBackPressed", "com.lorroro.m.decorationTask.DecorationKeepAccountsActivity", "", "", "", "void"),
                    65
                )
            }

        /**
         * Intent extra keys; a launcher must use them for the bill and the input flag to reach the
         * fragment.
         */
        const val PARAMS_TASK_BILL = "obj_params"
        const val PARAMS_SHOW_INPUT = "showInput"
    }
}
