/*
 * Hosts ContainPhotoIdeaListFragment on the route path. The fragment is built from three string
 * extras of the launching intent. Without obj_id the activity finishes at once. On a restore it
 * does not add a second fragment.
 */
package com.lorroro.m.ui.ideabook.photoidea

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.decorationTask.ContainPhotoIdeaListFragment

@Route(path = "/photoIdea/containPhotoIdeaList")
class ContainPhotoIdeaListActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * These keys are read from the intent extras in onCreate.
         */
        const val OBJ_ID = "obj_id"
        const val HEAD_IMG = "head_img"
        const val BELONG_COUNT = "belong_count"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558528)
        // Only obj_id is required. If belong_count or head_img is missing, getStringExtra returns
        // null for it.
        if (intent.hasExtra(OBJ_ID)) {
            // A restored activity already holds its fragment.
            if (savedInstanceState != null) return
            val objId = intent.getStringExtra(OBJ_ID)
            val belongCount = intent.getStringExtra(BELONG_COUNT)
            val headImg = intent.getStringExtra(HEAD_IMG)
            val transaction = supportFragmentManager.beginTransaction()
            val fragment = ContainPhotoIdeaListFragment.newInstance(objId, belongCount, headImg)
            val tag = ContainPhotoIdeaListFragment::class.java.simpleName
            // The fragment goes into the ll_root container under its simple class name as tag.
            val added = transaction.add(R.id.ll_root, fragment, tag)
            // Reports the add to the analytics agent with the same container, fragment and tag
            // before the commit.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.ll_root, fragment, tag, added)
            added.commit()
        } else {
            finish()
        }
    }
}
