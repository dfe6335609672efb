/*
 * Hosts a note-list fragment under a routed path and titles the page. It passes the user id, type
 * and idea-book flag from the launching intent on to that fragment.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityDesignerNoteListBinding

@Route(path = "/decoration/designer/note_list")
class DesignerNoteListActivity : BaseLifyCycleActivity() {

    // Inflated reflectively on first access, which also sets it as the content view
    private val viewBinding: ActivityDesignerNoteListBinding by lazy {
        val binding = ActivityDesignerNoteListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDesignerNoteListBinding
        setContentView(binding.root)
        binding
    }

    private fun bindFragment() {
        // Missing extras become empty strings, and showIdeaBook defaults to true.
        val userId = intent.getStringExtra(PARAM_USER_ID) ?: ""
        val type = intent.getStringExtra(PARAM_TYPE) ?: ""
        val showIdeaBook = intent.getBooleanExtra(PARAM_SHOW_IDEA_BOOK, true)

        // The fragment goes into fl_content, tagged with its simple class name.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, DesignerNoteListFragment.newInstance(userId, type, showIdeaBook), DesignerNoteListFragment::class.simpleName)
            .commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.viewHead.mainTitleText.text = "全部笔记"
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            bindFragment()
        }
    }

    companion object {
        const val PARAM_USER_ID = "param_user_id"
        const val PARAM_TYPE = "param_type"
        const val PARAM_SHOW_IDEA_BOOK = "param_show_idea_book"
    }

}
