/*
 * Routed screen that hosts the contain-photo-idea list fragment, passing on its three intent
 * extras. It requires OBJ_ID and closes at once without it.
 */
package com.lorroro.m.ui.main.ideabook.photoidea

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/photoIdea/containPhotoIdeaList")
class ContainPhotoIdeaListActivity : BaseLifyCycleActivity() {

    companion object {
        /**
         * These values match the literal argument keys that the fragment's newInstance writes and
         * onCreate reads.
         */
        const val OBJ_ID = "obj_id"
        const val BELONG_COUNT = "belong_count"
        const val HEAD_IMG = "head_img"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)
        if (intent.hasExtra(OBJ_ID)) {
            // On recreation the fragment manager restores the fragment itself, so adding it again
            // would stack a second copy. Missing string extras become "".
            if (savedInstanceState == null) supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fl_content,
                            ContainPhotoIdeaListFragment.newInstance(
                                    intent.getStringExtra(OBJ_ID) ?: "",
                                    intent.getStringExtra(BELONG_COUNT) ?: "",
                                    intent.getStringExtra(HEAD_IMG) ?: ""
                            ), ContainPhotoIdeaListFragment::class.java.simpleName)
                    .commit()
        } else {
            finish()
        }
    }

}
