/*
 * Shows a three-tab pager for one user: recommended users, the users they follow, and their
 * followers, with the follow and fans counts as tab subtitles. onCreate reads the Bundle written
 * by newInstance, and the lazy adapter uses those values. onViewCreated wires up the pager, tabs
 * and listeners, then bindViewModel observes count updates from a shared view model, which reloads
 * the counts on every resume. Page-visit analytics pair an end report for the tab being left with
 * a start report for the tab being entered, and prevPagePosition tracks which tab is currently
 * open.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.entity.HZUserInfo
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.isCurrentUser
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.base.BaseActivity
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentAttentionAndFansBinding
import com.lorroro.m.event.FollowStateEvent
import com.lorroro.m.ui.userCenter.model.viewmodle.AttentionAndFansViewModle
import com.lorroro.m.widget.TabLayoutHelper
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class AttentionAndFansFragment : BaseFragment<FragmentAttentionAndFansBinding>() {

    /*关于 关注数&&粉丝数 修改*/
    private var isFollow = false
    private var isFromUserManager: Boolean = false
    private var isFromUsercenter: Boolean = false
    private var userInfo: HZUserInfo? = null

    /**
     * Scoped to the host activity when one is attached, so other fragments in that activity share
     * the counts; otherwise it is scoped to this fragment. Because it is lazy, bindViewModel
     * creates it first, in onViewCreated.
     */
    private val attentionAndFansViewModle by lazy {
        if (activity == null) {
            ViewModelProvider(this).get(AttentionAndFansViewModle::class.java)
        } else {
            ViewModelProvider(requireActivity()).get(AttentionAndFansViewModle::class.java)
        }
    }
    /**
     * Lazy so that it is built after onCreate has read the arguments; building it earlier would
     * pass the default null and false values.
     */
    private val adapter: AttentionAndFansAdapter by lazy {
        AttentionAndFansAdapter(childFragmentManager, userInfo,isFromUsercenter,isFromUserManager,pre_page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userInfo = it.getParcelable(AttentionAndFansActivity.ARG_USER_INFO)
            isFollow = it.getBoolean(AttentionAndFansActivity.FOLLOW_OR_FANS)
            isFromUsercenter = it.getBoolean(AttentionAndFansActivity.FROM_USERCENTER)
            isFromUserManager = it.getBoolean(AttentionAndFansActivity.FROM_USER_MANAGER)
            pre_page = it.getString(AttentionAndFansActivity.ARG_PRE_PAGE)
        }
    }

    /**
     * The initialiser sets this to empty before onCreate runs; onCreate then overwrites it with
     * the argument, which may be null.
     */
    private var pre_page: String? = ""

    private val tabs = arrayOf("推荐", "关注", "被关注")

    /**
     * Stays -1 until the first resume; after that it holds the tab whose visit is open, so onPause
     * and page changes can close that visit.
     */
    private var prevPagePosition = -1

    override fun onPause() {
        super.onPause()
        // Closes the visit for the tab on screen when the fragment leaves the foreground; onResume
        // reopens it.
        setPv(prevPagePosition, false)

    }

    override fun onResume() {
        super.onResume()
        // Reloads the counts on every resume, so changes made on other screens reach the tab
        // subtitles through userCounterLiveData.
        attentionAndFansViewModle.loadFollowsAndFansCount()//这里刷新粉丝关注数量
        prevPagePosition = viewBinding.viewPager.currentItem
        setPv(prevPagePosition, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            viewPager.adapter = adapter
            // With only three pages, a limit of 3 keeps every page alive, so switching tabs does
            // not recreate the list fragments.
            viewPager.offscreenPageLimit = 3
            tabLayout.setupWithViewPager(viewPager)
            // When counter is null, toString gives the text "null"; the recommend tab gets an
            // empty subtitle.
            val follow = userInfo?.counter?.follow.toString()
            val fans  = userInfo?.counter?.fans.toString()

            TabLayoutHelper.setSubtitleTabViews(tabLayout, tabs.toList(),
                listOf(
                    "",follow,fans
                ), R.layout.layout_tab_fans
            )
            // Opens following (1) when isFollow is true and followers (2) otherwise, so the
            // recommend tab is never the starting page. This is set before the listener is added,
            // so the initial switch sends no analytics.
            viewPager.currentItem = if (isFollow) 1 else 2
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // The old tab's visit is closed before the new one opens, and only then does
                    // prevPagePosition move on. Example: moving from 2 to 1 ends followers_page
                    // and starts following_page.
                    setPv(prevPagePosition, false)
                    setPv(position, true)
                    prevPagePosition = position
                    if (position == 1) {
                        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventInfo("user", "following", "link")
                    }
                    if (position == 2) {
                        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickEventInfo("user", "followers", "link")
                    }
                }
            })
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        bindViewModel()
    }

    private fun bindViewModel() {
        // Passes the viewed user's uid to the view model, or null when there is no user info.
        attentionAndFansViewModle.startId = userInfo?.uid
        attentionAndFansViewModle.userCounterLiveData.observe(viewLifecycleOwner) {
            TabLayoutHelper.updateTabTitles(viewBinding.tabLayout, tabs.toList(),
                    listOf("", it.follow.toString(), it.fans.toString()),
                    R.id.tvTabTitle, R.id.tvTabSubTitle)
        }
        attentionAndFansViewModle.fansEventLiveData.observe(viewLifecycleOwner) {
            updateCount(it)
        }
    }

    /**
     * Positions 0 to 2 map to page tags, and any other value, such as -1, gives an empty tag. Both
     * branches call reportPageEnter: a start passes the current time in the enter slot and null
     * for leave, while an end passes null followed by the time. Nothing is reported when the host
     * is not a BaseActivity.
     */
    private fun setPv(position: Int, isStart: Boolean = true) {
        val tag = when (position) {
            0 -> "recommend_page"
            1 -> "following_page"
            2 -> "followers_page"
            else -> ""
        }
        val activity = requireActivity()
        if (activity !is BaseActivity) return
        if (isStart) {
            //开始访问 页面
            AnalysisReporter.reportPageEnter(
                currentUserUid(), tag,
                activity.pageRecordId,
                PageVisitTracker.getCurrentTimeStamp(),
                null, pre_page,
                activity.pageRecordId, activity.showId,
                this::class.java.simpleName, activity.from_c_id
            )

        } else {
            //退出页面或离开tab
            AnalysisReporter.reportPageEnter(
                currentUserUid(), tag,
                activity.pageRecordId, null,
                PageVisitTracker.getCurrentTimeStamp(),
                pre_page, activity.pageRecordId,
                activity.showId, this::class.java.simpleName,
                activity.from_c_id
            )

        }
    }

    /**
     * Changes the following count on tab 1 by +1 for a follow event and -1 for any other event,
     * and only when the viewed user is the signed-in user. Example: a subtitle of "12" and a
     * follow event gives "13". It parses the text on screen, so the subtitle must hold a number.
     */
    fun updateCount(event: FollowStateEvent?) {
        with(viewBinding) {
            event ?: return
            if(!isCurrentUser(userInfo?.uid)) return
            val modified = if (event.isFollow) 1 else {
                -1
            }
            tabLayout.getTabAt(1)?.customView?.run {
                findViewById<TextView>(R.id.tvTabSubTitle)?.run {
                    text = (text.toString().toInt() + modified).toString()
                }
            }
        }
    }

    companion object {
        /**
         * Packs the options into the arguments Bundle under the activity's keys, so they survive
         * fragment recreation and onCreate reads them back.
         */
        fun newInstance(
            isFollow: Boolean,
            isFromUsercenter: Boolean,
            isFromManager: Boolean,
            info: HZUserInfo?,
            pre_page: String?
        ): AttentionAndFansFragment =
            AttentionAndFansFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(AttentionAndFansActivity.ARG_USER_INFO, info)
                    putBoolean(AttentionAndFansActivity.FOLLOW_OR_FANS, isFollow)
                    putBoolean(AttentionAndFansActivity.FROM_USERCENTER, isFromUsercenter)
                    putBoolean(AttentionAndFansActivity.FROM_USER_MANAGER, isFromManager)
                    putString(AttentionAndFansActivity.ARG_PRE_PAGE, pre_page)
                }
            }
    }

    /**
     * Page 0 shows recommended users, page 1 the following list (true) and page 2 followers
     * (false). With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
     */
    class AttentionAndFansAdapter(fm: FragmentManager,private val userInfo: HZUserInfo?, private val isFromUsercenter: Boolean, private val isFromUserManager: Boolean, private val pre_page: String?) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        private val registeredFragments = SparseArray<Fragment>()

        init {
            // Three null entries fix the page count, because getCount returns the array's size.
            registeredFragments.append(0, null)
            registeredFragments.append(1, null)
            registeredFragments.append(2, null)
        }

        override fun getCount(): Int {
            return registeredFragments.size()
        }

        override fun getItem(position: Int): Fragment {
            // Every slot is null, so each call creates a new fragment; FragmentPagerAdapter calls
            // getItem only when the fragment manager holds no fragment for that position.
            val fragment = registeredFragments[position] ?: if (position == 0) {
                FansRecommendUsers.newInstance(pre_page)
            } else if(position == 1){
                FansFragment.newInstance(true, isFromUsercenter, isFromUserManager, userInfo, pre_page)
            } else {
                FansFragment.newInstance(false, isFromUsercenter, isFromUserManager, userInfo, pre_page)
            }
            return fragment
        }

        fun getFragment(position: Int): Fragment {
            return registeredFragments[position]
        }

    }


}
