/*
 * Opens a screen that hosts FilterUserArticleFragment and passes it the user, the selected tag and
 * the tag list read from the starting intent.
 */
package com.lorroro.m.ui.userCenter.filterArticle

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.HZUserInfo
import com.entity.UserCenterDesignerWorksTitle
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity

@Route(path = "/user_center/filter_article")
class FilterUserArticleActivity : BaseLifyCycleActivity() {
    private lateinit var mUserInfo: HZUserInfo
    private var mTag: String = ""
    private val mTagList = ArrayList<UserCenterDesignerWorksTitle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_with_fragment)

        intent?.run {
            // ARGS_USER is required: a missing user makes !! throw, and the screen fails to start.
            mUserInfo = getParcelableExtra(ARGS_USER)!!
            mTag = getStringExtra(ARGS_TAG) ?: ""
            // The tag list is copied only when it is present and non-empty, so mTagList otherwise
            // stays empty.
            getParcelableArrayListExtra<UserCenterDesignerWorksTitle>(ARGS_TAG_LIST)?.let {
                if (it.size > 0) {
                    mTagList.addAll(it)
                }
            }
        }

        val fragment = FilterUserArticleFragment
            .newInstance(mUserInfo, mTag, mTagList)
        // Adds the fragment into fl_content of the activity_with_fragment layout.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, fragment)
            .commit()
    }

    companion object {
        const val ARGS_USER = "args_user"
        const val ARGS_TAG = "args_tag"
        const val ARGS_TAG_LIST = "args_tag_list"
    }
}
