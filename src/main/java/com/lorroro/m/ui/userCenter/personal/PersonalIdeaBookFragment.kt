/*
 * Shows a user's collection folders as a row of text tabs above a content area, switching among
 * child fragments that each list one kind of folder. onCreate reads the user, the starting tab and
 * the analysis info from the arguments and works out whether the user is the signed-in one;
 * onViewCreated then builds the tabs and shows the chosen one. The signed-in user gets two tabs
 * (created, followed), anyone else three (all, created, followed), so the same index maps to
 * different fragments. A tab click updates currentTab and calls chooseTab, which passes the mapped
 * child to showTab; refresh calls go to whichever child is shown now.
 */
package com.lorroro.m.ui.userCenter.personal

import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentPersonalIdeaBookBinding
import com.lorroro.m.ui.homepage.me.collection.CollectionListFragment
import com.lorroro.m.ui.homepage.me.collection.FollowCollectionFragment

class PersonalIdeaBookFragment : BaseFragment<FragmentPersonalIdeaBookBinding>() {

    private lateinit var userInfo: HZUserInfo
    /**
     * Requested starting tab from the arguments; initTab copies it into currentTab only when it is
     * in range for the tab layout in use.
     */
    private var tab = 0
    /**
     * Index of the selected tab; what each index shows depends on isMe, as mapped in chooseTab.
     */
    private var currentTab = 0
    /**
     * Sum of the user's favorite counters, handed to the created-folders list; stays 0 when the
     * user has no counter.
     */
    private var count = 0
    private var isMe = false
    private lateinit var uid: String

    private val dp1 by lazy { DisplayUtils.dipToPx(context, 1f) }

    /**
     * Each lazy child first looks for an instance the child FragmentManager already holds under
     * the class simple name, the tag showTab adds it with, so a restored fragment is reused rather
     * than added twice. They read userInfo, so they must not be touched before onCreate.
     */
    private val ideaBookListFragment by lazy {
        childFragmentManager.findFragmentByTag(CollectionListFragment::class.java.simpleName) as? CollectionListFragment
            ?: CollectionListFragment.newInstanceForUser(
            count,
            userInfo, true
        )
    }
    private val allIdeaBookFragment by lazy {
        childFragmentManager.findFragmentByTag(PersonalAllIdeaBookFragment::class.java.simpleName) as? PersonalAllIdeaBookFragment
            ?: PersonalAllIdeaBookFragment.newInstance(userInfo)
    }
    private val followInspriationFragment by lazy {
        childFragmentManager.findFragmentByTag(FollowCollectionFragment::class.java.simpleName) as? FollowCollectionFragment
            ?: FollowCollectionFragment.newInstanceWithUserCenter(userInfo, 0, 0, true)
    }

    private lateinit var fromAnalysisInfo: FromAnalysisInfo

    /**
     * Child currently visible in flContent; null until the first showTab.
     */
    private var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The user info argument is required; without it this line throws.
            userInfo = getParcelable(PARAM_USER_INFO)!!
            tab = getInt(PARAM_FROM_TAB)
            uid = userInfo.uid
            fromAnalysisInfo = getParcelable(PARAM_FROM_ANALYSIS) ?: FromAnalysisInfo()
            userInfo.counter?.let {
                // For example, 3 photos, 2 articles and zeros elsewhere give a count of 5.
                count = with(it) {
                    favorite_photo + favorite_article + favorite_blank_guide + favorite_answer + fav_spu + favorite_diary
                }
            }
            isMe = isCurrentUser(userInfo.uid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        chooseTab()
    }

    /**
     * For the signed-in user 0 shows created folders and 1 followed folders; for others 0 shows
     * all, 1 created and 2 followed. Any other index shows nothing.
     */
    private fun chooseTab() {
        if (isMe) {
            when (currentTab) {
                0 -> showTab(ideaBookListFragment)
                1 -> showTab(followInspriationFragment)
                else -> {
                }
            }
        } else {
            when (currentTab) {
                0 -> showTab(allIdeaBookFragment)
                1 -> showTab(ideaBookListFragment)
                2 -> showTab(followInspriationFragment)
                else -> {

                }
            }
        }
    }

    /**
     * Builds one tab as a horizontal layout holding a TextView with id tvTitle and, when showDot
     * is set, a hidden red dot with id viewNotify. Only the first tab gets the 16dp left margin.
     * Layout and text start selected when index equals currentTab, so initTab must set currentTab
     * before calling this.
     */
    private fun getTabView(index: Int, text: String, showDot: Boolean = false): LinearLayout {
        val layout = LinearLayout(context).apply {
            // the tab container whose children are kept in sync on click
            val llTagView = this@PersonalIdeaBookFragment.viewBinding.llTag
            orientation = LinearLayout.HORIZONTAL
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.leftMargin = if (index == 0) {
                16 * dp1
            } else {
                0
            }
            layoutParams = lp

            setPadding(12 * dp1, 4 * dp1, 12 * dp1, 4 * dp1)

            // Selected tabs get the rounded gray background; unselected ones have none.
            val selectorBg = StateListDrawable()
            selectorBg.addState(
                intArrayOf(android.R.attr.state_selected),
                ContextCompat.getDrawable(context, R.drawable.bg_gray_corner_90)
            )
            selectorBg.addState(intArrayOf(-android.R.attr.state_selected), null)
            background = selectorBg

            // A click marks only the clicked child of llTag and its title as selected, sets
            // currentTab to that child's position and shows the matching fragment. This relies on
            // each tab's position in llTag matching the index it was built with.
            setOnClickListener {
                for (i in 0 until llTagView.childCount) {
                    val isSelect = it == llTagView.getChildAt(i)
                    llTagView.getChildAt(i).isSelected = isSelect
                    llTagView.getChildAt(i).findViewById<View>(R.id.tvTitle).isSelected = isSelect
                    if (isSelect) {
                        currentTab = i
                    }
                }

                chooseTab()

            }

            isSelected = index == currentTab
        }


        val textView = TextView(layout.context).apply {
            id = R.id.tvTitle
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            this.setTextColor(ContextCompat.getColorStateList(context, R.color.personal_homepage_tab_select_color))
            this.text = text
            isSelected = index == currentTab
        }
        layout.addView(textView)

        if (showDot) {
            val dot = View(layout.context).apply {
                layoutParams = LinearLayout.LayoutParams(5 * dp1, 5 * dp1)
                background = ContextCompat.getDrawable(context, R.drawable.icon_dot_red)
                visibility = View.GONE
                id = R.id.viewNotify
            }
            layout.addView(dot)
        }
        return layout
    }

    /**
     * An out-of-range tab leaves currentTab at 0; for example, tab 2 for the signed-in user opens
     * the first tab. removeAllViews keeps a recreated view from stacking a second set of tabs.
     */
    private fun initTab() {
        if (isMe) {
            if (tab < 2) {
                currentTab = tab
            }
            viewBinding.llTag.apply {
                removeAllViews()
                addView(getTabView(0, "创建的收藏夹"))
                addView(getTabView(1, "关注的收藏夹"))
            }
        } else {
            if (tab < 3) {
                currentTab = tab
            }
            viewBinding.llTag.apply {
                removeAllViews()
                addView(getTabView(0, "全部收藏"))
                addView(getTabView(1, "创建的收藏夹"))
                addView(getTabView(2, "关注的收藏夹"))
            }
        }
    }

    /**
     * Shows one child in flContent and hides the previous one; a newly added child is tagged with
     * its class simple name so the lazy properties find it again later. Asking for the visible
     * child returns early.
     */
    private fun showTab(fragment: Fragment) {
        if (fragment == currentFragment) {
            return
        }
        val ft = childFragmentManager.beginTransaction()
        // On the first call, children the FragmentManager restored into flContent may still be
        // visible, so every one but the target is hidden.
        if (currentFragment == null) {
            childFragmentManager.fragments.filter { it != fragment && it.id == R.id.flContent }.forEach { ft.hide(it) }
        }
        if (!fragment.isAdded) {
            currentFragment?.run { ft.hide(this) }
            ft.add(
                R.id.flContent,
                fragment,
                fragment.javaClass.simpleName
            )
        } else {
            currentFragment?.run { ft.hide(this) }
            ft.show(fragment)
        }

        currentFragment = fragment
        // commitAllowingStateLoss does not throw once the state is saved, but then the switch may
        // not survive a restore.
        ft.commitAllowingStateLoss()
    }

    companion object {

        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_TAB = "param_from_tab"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"

        /**
         * Packs the user, the starting tab index and the analysis info into arguments; the index
         * is read against the viewer's own tab layout, see chooseTab.
         */
        @JvmStatic
        fun newInstance(
            hzUserInfo: HZUserInfo,
            tab: Int,
            fromAnalysisInfo: FromAnalysisInfo
        ): PersonalIdeaBookFragment {
            val fragment = PersonalIdeaBookFragment()
            val bundle = Bundle()
            bundle.apply {
                putParcelable(PARAM_USER_INFO, hzUserInfo)
                putInt(PARAM_FROM_TAB, tab)
                putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            }
            fragment.arguments = bundle
            return fragment
        }

    }


    /**
     * Forwards a refresh to the child now shown; does nothing before any tab has been shown.
     */
    fun refresh() {
        when (currentFragment) {
            is CollectionListFragment -> (currentFragment as CollectionListFragment).refreshFragment()
            is PersonalAllIdeaBookFragment -> (currentFragment as PersonalAllIdeaBookFragment).refreshFragment()
            is FollowCollectionFragment -> (currentFragment as FollowCollectionFragment).onRefresh()
        }
    }

    /**
     * Passes from, to and data on to the child now shown, each type through its own method.
     */
    fun refresh(
        from: Int,
        to: Int,
        data: Intent?
    ) {
        when (currentFragment) {
            is CollectionListFragment -> (currentFragment as CollectionListFragment).refreshFragment(from,to,data)
            is PersonalAllIdeaBookFragment -> (currentFragment as PersonalAllIdeaBookFragment).refreshFragment(from,to,data)
            is FollowCollectionFragment -> (currentFragment as FollowCollectionFragment).refreshFragment(from,to,data)
        }
    }
}
