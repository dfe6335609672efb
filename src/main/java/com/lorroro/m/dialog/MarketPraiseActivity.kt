/*
 * Shows the market-praise popup as an activity whose window dims the screen behind it, hosting a
 * MarketPraiseFragment built from the dialog bean. The bean comes from the dialogBean field or
 * from the intent extra. onResume and onPause call into HzhuDialogUtils, so showing and dismissal
 * are reported each time the activity gains or loses the foreground.
 */
package com.lorroro.m.dialog

import com.lorroro.dialog.HzhuDialogUtils
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/market/praise")
class MarketPraiseActivity : BaseLifyCycleActivity() {
    companion object {
        /**
         * Extra key that onCreate reads the dialog bean from.
         */
        const val PARAMS = "dialogBean"
    }

    @JvmField
    @Autowired
    var dialogBean: SystemDialogBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is set next; 0.5
        // darkens the content behind by half.
        window.attributes = window.attributes.apply {
            dimAmount = 0.5f
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setContentView(R.layout.activity_with_fragment)
        // An intent extra, when present, replaces the current dialogBean; otherwise the field
        // keeps its value, possibly null, and that is what the fragment receives.
        if (intent.getParcelableExtra<SystemDialogBean>(PARAMS) != null) {
            dialogBean = intent.getParcelableExtra(PARAMS)
        }
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(
            R.id.fl_content,
            MarketPraiseFragment.newInstance(dialogBean),
            MarketPraiseFragment::class.java.simpleName
        ).commit()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onDialogDismissed in onPause, so a dialog that comes back to the
        // foreground is marked as showing again.
        HzhuDialogUtils.markDialogShown(this)
    }

    override fun onPause() {
        HzhuDialogUtils.onDialogDismissed(this)
        super.onPause()
    }
}
