/*
 * Hosts UserCreatedFavoritesFragment for the current user inside fl_content, with a close button
 * that finishes the screen. The fragment is added only on a fresh start.
 */
package com.lorroro.m.ui.collect.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityImChooseIdeabookLayoutBinding
import com.lorroro.m.ui.collect.fragment.UserCreatedFavoritesFragment

@Route(path = "/im/my_ideabook_list")
class IMChooseIdeaBookActivity : BaseLifyCycleActivity() {

    val viewBinding: ActivityImChooseIdeabookLayoutBinding by lazy {
        ActivityImChooseIdeabookLayoutBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.tvClose.setOnClickListener {
            finish()
        }

        // After recreation the fragment manager restores the fragment on its own, so adding it
        // again would stack a duplicate. It is tagged with the class's simple name.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_content,
                UserCreatedFavoritesFragment.newInstance(currentUserUid(), 0, true),
                UserCreatedFavoritesFragment::class.java.simpleName
            )
            .commit()
    }
}
