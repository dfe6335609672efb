/*
 * Routed entry screen for the collection tabs. Fields filled from the launch intent pick the start
 * tab and item count, onCreate places CollectionMyAndFollowFragment in its container, and activity
 * results are passed down to that fragment. A child fragment reports photo edits through
 * onCollectPhotoChanged, and back navigation turns that flag into RESULT_OK for the caller.
 */
package com.lorroro.m.ui.homepage.me.collection

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.account.api.currentUserInfo
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoFragment
import kotlin.jvm.JvmField

@Route(path = "/usercenter/TopicAndInspriation")
class CollectionTabActivity : BaseLifyCycleActivity(), AllCollectPhotoFragment.OnCollectPhotoChangedListener {

    @Autowired
    @JvmField
    var tab: Int = 0

    @Autowired
    @JvmField
    var pre_page = ""

    @Autowired
    @JvmField
    var contentCount: Int = 0

    private var editIdeaBookSuccess: Boolean = false

    /**
     * Kept so onActivityResult can forward results to the hosted fragment.
     */
    var mFragment: CollectionMyAndFollowFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mFragment?.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // The caller gets RESULT_OK only if an edit was reported; otherwise the activity finishes
        // with the default result.
        if (editIdeaBookSuccess) setResult(RESULT_OK)
        finish()
    }

    override fun onCollectPhotoChanged(editIdeaBookSuccess: Boolean) {
        this.editIdeaBookSuccess = editIdeaBookSuccess
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        // Reuses a fragment already in fl_content, as after recreation, before making a new one
        // that is passed the user's followed-ideabook count.
        mFragment = supportFragmentManager.findFragmentById(R.id.fl_content) as? CollectionMyAndFollowFragment
                ?: CollectionMyAndFollowFragment.newInstance(tab, contentCount, currentUserInfo().counter.follow_ideabook)
        mFragment?.let {
            // The isAdded check keeps a reused fragment from being added twice.
            if (!it.isAdded) supportFragmentManager.beginTransaction()
                    .add(R.id.fl_content, it)
                    .commit()
        }
        EventTracker.trackPage(this, "followingTopic", null, pre_page)
    }

    companion object {
        /**
         * PARAMS_TAB and CONTENT_COUNT equal the extra names the route injector reads, "tab" and
         * "contentCount".
         */
        const val PARAMS_TAB = "tab"
        const val CONTENT_COUNT = "contentCount"
        const val PARAMS_INSPRIATION = "inspriation"
    }
}
