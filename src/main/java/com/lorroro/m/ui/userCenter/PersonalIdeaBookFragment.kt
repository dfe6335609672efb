/*
 * Hosts a user's collection pages as a row of tab chips that swaps child fragments inside the
 * container R.id.rl. onCreate reads the user, starting tab and counts from the arguments and
 * decides whether the user is the signed-in one; onViewCreated then builds the chips and shows the
 * starting tab. A chip click updates currentTab and calls chooseTab, which maps the index to one
 * of three lazily created child fragments and passes it to showTab to hide the old page and show
 * or add the new one. The refresh methods forward to whichever child is showing.
 */
package com.lorroro.m.ui.userCenter

import android.content.Intent
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.account.AccountHub
import com.lorroro.m.ui.homepage.me.favorite.ideaBook.IdeaBookFragment
import com.lorroro.m.ui.homepage.me.userFollow.FollowInspriationFragment
import kotlinx.android.synthetic.main.activity_personal_tab.*

class PersonalIdeaBookFragment : BaseLifeCycleSupportFragment() {
    // Index of the selected chip, which is also its position among llTag's children; chooseTab
    // maps it to a fragment differently depending on isMe.
    private var currentTab = 0

    // True when the shown user is the signed-in account; decides whether two or three tabs exist.
    private var isMe = false

    private lateinit var uid: String
    // Requested starting tab from the arguments; it is copied into currentTab only if it is in
    // range, so an out-of-range value falls back to tab 0.
    private var tab: Int = 0
    // Total favorites passed to IdeaBookFragment; stays 0 when the user has no counter.
    private var count: Int = 0

    // The child now visible in R.id.rl, or null before the first showTab call.
    private var currentFragment: Fragment? = null
    private lateinit var userInfo: HZUserInfo
    private var fromAnalysisInfo: FromAnalysisInfo? = null

    override fun getFragmentLayout(): Int {
        return R.layout.activity_personal_tab
    }

    // Pixel size of 1dp; sizes are written as multiples of it, so if dp1 is 3 the 16dp left margin
    // becomes 48 px.
    private val dp1 by lazy {
        DisplayUtils.dp2px(context, 1f)
    }

    // Reuses a child that childFragmentManager restored under the class-name tag that showTab adds
    // it with, so recreation does not create a duplicate; the lazy block needs userInfo and count,
    // which onCreate sets.
    private val ideaBookFragment by lazy {
        childFragmentManager.findFragmentByTag(IdeaBookFragment::class.java.simpleName) as? IdeaBookFragment
            ?: IdeaBookFragment.newInstance(count, userInfo, true)
    }

    private val allIdeaBookFragment by lazy {
        childFragmentManager.findFragmentByTag(PersonalAllIdeaBookFragment::class.java.simpleName) as? PersonalAllIdeaBookFragment
            ?: PersonalAllIdeaBookFragment.newInstance(userInfo)
    }

    private val followInspriationFragment by lazy {
        childFragmentManager.findFragmentByTag(FollowInspriationFragment::class.java.simpleName) as? FollowInspriationFragment
            ?: FollowInspriationFragment.newInstance(userInfo, 0, 0, true)
    }

    /**
     * The own page has two tabs, another user's page has an extra "all" tab in front.
     */
    private fun initTab() {
        if (isMe) {
            if (tab < 2) {
                currentTab = tab
            }
            llTag.removeAllViews()
            llTag.addView(getTabView(0, "创建的收藏夹"))
            llTag.addView(getTabView(1, "关注的收藏夹"))
        } else {
            if (tab < 3) {
                currentTab = tab
            }
            llTag.removeAllViews()
            llTag.addView(getTabView(0, "全部收藏"))
            llTag.addView(getTabView(1, "创建的收藏夹"))
            llTag.addView(getTabView(2, "关注的收藏夹"))
        }
    }

    // Builds one chip whose selected state drives both its gray background and its title's color
    // state list; index must equal the chip's final position in llTag, since the click handler
    // reads the position, not index.
    private fun getTabView(index: Int, title: String, showDot: Boolean = false): LinearLayout {
        val llItem = LinearLayout(context)
        val llTagView = llTag
        llItem.orientation = LinearLayout.HORIZONTAL
        val itemParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the first chip gets the left inset so the row starts 16dp from the edge.
        if (index == 0) {
            itemParams.leftMargin = dp1 * 16
        }
        llItem.layoutParams = itemParams
        llItem.setPadding(dp1 * 12, dp1 * 4, dp1 * 12, dp1 * 4)
        val states = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(llItem.context, R.drawable.bg_gray_radius_shape))
            addState(intArrayOf(-android.R.attr.state_selected), null)
        }
        llItem.background = states
        llItem.setOnClickListener {
            // Marks just the clicked chip and its title as selected and stores its position as
            // currentTab before chooseTab switches the page.
            for (i in 0 until llTagView.childCount) {
                val selected = it == llTagView.getChildAt(i)
                llTagView.getChildAt(i).isSelected = selected
                (llTagView.getChildAt(i).findViewById<View>(R.id.tvTitle)).isSelected = selected
                if (selected) currentTab = i
            }
            chooseTab()
        }
        llItem.isSelected = index == currentTab
        val titleTextView = TextView(llItem.context).apply {
            id = R.id.tvTitle
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            setTextColor(ContextCompat.getColorStateList(context, R.color.color_444444_666666_state))
            text = title
            isSelected = index == currentTab
        }
        llItem.addView(titleTextView)
        if (showDot) {
            val dotView = View(llItem.context).apply {
                layoutParams = LinearLayout.LayoutParams(dp1 * 5, dp1 * 5)
                background = ContextCompat.getDrawable(context, R.drawable.bg_red_point)
                this.visibility = View.GONE
                id = R.id.tvDot
            }
            llItem.addView(dotView)
        }
        return llItem
    }

    // With isMe, position 0 is the created list and 1 is the followed list; for other users every
    // page shifts right by one behind the all-collections page, matching the order initTab adds
    // chips.
    private fun chooseTab() {
        if (isMe) {
            when (currentTab) {
                0 -> {
                    showTab(ideaBookFragment)
                }
                1 -> {
                    showTab(followInspriationFragment)
                }
            }
        } else {
            when (currentTab) {
                0 -> {
                    showTab(allIdeaBookFragment)
                }
                1 -> {
                    showTab(ideaBookFragment)
                }
                2 -> {
                    showTab(followInspriationFragment)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must come from newInstance; without them userInfo is never set and the first
        // lazy fragment access fails.
        if (arguments != null) {
            userInfo = arguments!!.getParcelable(PARAM_USER_INFO)!!
            tab = arguments!!.getInt(PARAM_FROM_TAB, 0)
            uid = userInfo.uid
            fromAnalysisInfo = arguments!!.getParcelable(PARAM_FROM_ANALYSIS) ?: FromAnalysisInfo()

            // Sums the six favorite counters, e.g. 3 photos plus 2 articles with the rest 0 gives
            // count 5.
            userInfo.counter?.run {
                count = favorite_photo + favorite_article + favorite_blank_guide + favorite_answer + fav_spu + favorite_diary
            }

            val session = AccountHub.userSession
            isMe = session.isCurrentUser(userInfo.uid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        chooseTab()
    }

    // Re-selecting the visible page does nothing, so clicking the active chip commits no
    // transaction.
    private fun showTab(fragment: Fragment) {
        if (fragment == currentFragment) {
            return
        }

        val transaction = childFragmentManager.beginTransaction()
        // On the first show, which includes after recreation, any children the manager restored
        // into R.id.rl are hidden so they do not stack under the chosen page.
        if (currentFragment == null) {
            childFragmentManager.fragments.filter { it != fragment && it.id == R.id.rl }.forEach { transaction.hide(it) }
        }
        if (!fragment.isAdded) {
            currentFragment?.let {
                transaction.hide(it)
            }
            // The class-name tag is what the lazy properties look up to find this fragment again.
            transaction.add(R.id.rl, fragment, fragment.javaClass.simpleName)
        } else {
            currentFragment?.let {
                transaction.hide(it)
            }
            transaction.show(fragment)
        }
        currentFragment = fragment
        // Allows the switch even after state has been saved; the change may then be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    // Forwards a result only to the visible child; does nothing when no page has been shown yet.
    fun refresh(request: Int, response: Int, data: Intent?) {
        when (currentFragment) {
            is IdeaBookFragment -> {
                (currentFragment as IdeaBookFragment).refreshFragment(request, response, data)
            }
            is PersonalAllIdeaBookFragment -> {
                (currentFragment as PersonalAllIdeaBookFragment).refreshFragment(request, response, data)
            }
            is FollowInspriationFragment -> {
                (currentFragment as FollowInspriationFragment).refreshFragment(request, response, data)
            }
        }
    }

    fun refresh() {
        when (currentFragment) {
            is IdeaBookFragment -> {
                (currentFragment as IdeaBookFragment).refreshFragment()
            }
            is PersonalAllIdeaBookFragment -> {
                (currentFragment as PersonalAllIdeaBookFragment).refreshFragment()
            }
            is FollowInspriationFragment -> {
                (currentFragment as FollowInspriationFragment).onRefresh()
            }
        }
    }

    companion object {
        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_TAB = "param_from_tab"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"

        @JvmStatic
        fun newInstance(hzUserInfo: HZUserInfo, fromTab: Int, fromAnalysisInfo: FromAnalysisInfo): PersonalIdeaBookFragment {
            return PersonalIdeaBookFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(PARAM_USER_INFO, hzUserInfo)
                bundle.putInt(PARAM_FROM_TAB, fromTab)
                bundle.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                arguments = bundle
            }
        }
    }
}
