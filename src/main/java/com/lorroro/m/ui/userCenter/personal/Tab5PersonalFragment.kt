/*
 * Builds a user's home page from the user in its arguments. The header shows the avatar, cover,
 * name, intro and counters. A horizontal list shows the home blocks loaded through
 * UserCenterViewModel, and a pager holds the publish and collect pages. UserCenterViewModel comes
 * through a store and a factory made from this fragment, while UserOperationViewModel reports
 * follow and unfollow results. onCreate reads the arguments and decides isMe before onViewCreated
 * binds anything. A later change to the user, from a follow or an edit, updates mHZUserInfo and
 * then calls bindHead again.
 */
package com.lorroro.m.ui.userCenter.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.HomePageBlockBeanItem
import com.entity.NewHomePageBlockEntity
import com.lorroro.account.api.isCurrentUser
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.formatCountW
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentTab5PersonalBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.UserCenterViewModel
import com.lorroro.m.ui.viewModel.UserOperationViewModel
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * 用户主页: the page of an ordinary user (types 0, 3, 5 and 11, and brands without a brand page)
 * that UserCenterActivity opens. The header shows the user and the blocks of their home (diary,
 * my home, circles, lists, collections); the pager below holds what they published and what they
 * collected. View models are shared with the host activity, which loads the user.
 */
class Tab5PersonalFragment : BaseFragment<FragmentTab5PersonalBinding>() {

    /**
     * The user on the page. Null makes bindHead, initPager and block taps do nothing; it is
     * replaced when the user edits their info.
     */
    private var mHZUserInfo: HZUserInfo? = null
    private var keyword: String? = null
    /**
     * Analysis info handed to every route and child page; an empty one is used when none is given.
     */
    private var fromAna: FromAnalysisInfo = FromAnalysisInfo()
    /**
     * Source page name that the routes here pass on.
     */
    private val pre_page = "userDetail"

    /** The user on the page is the one logged in. */
    internal var isMe = false

    /**
     * Built through store and factory objects made from this fragment instead of viewModels, so
     * those two classes decide which owner keeps it.
     */
    private val userCenterViewModel: UserCenterViewModel by createViewModelLazy(
        UserCenterViewModel::class,
        Tab5PersonalFragmentViewModelStore(this),
        factoryProducer = Tab5PersonalFragmentViewModelFactory(this)
    )

    /**
     * Scoped to this fragment; the follow clicks in the header go through it.
     */
    private val userOperationViewModel by viewModels<UserOperationViewModel>()

    /**
     * Lazy, so the adapter and its providers are created on first use, when onViewCreated sets it
     * on the block list.
     */
    private val blockAdapter by lazy {
        MultiViewBindingAdapter(
            MultiTypeViewBindingProviderSet(createProvider()),
            Tab5PersonalFragmentUserBlockBinder(this)
        )
    }

    /**
     * Opens what a block stands for; Tab5BlockBinder stores the block on the view under tag_item.
     * A diary tap is recorded, so the "update today" tip stops showing for the rest of the day.
     */
    internal val blockClickListener = View.OnClickListener { view ->
        val block = view.getTag(R.id.tag_item) as? NewHomePageBlockEntity ?: return@OnClickListener
        // A block without info, or a page without a user, does nothing.
        val info = block.info ?: return@OnClickListener
        val uid = mHZUserInfo?.uid ?: return@OnClickListener
        // Block types not listed here are ignored.
        when (info.type) {
            HomePageBlockBeanItem.TYPE_DIARY -> {
                // The time is stored before the bookId check, so a diary block with no book still
                // counts as tapped.
                SpUtils.putLong(view.context, "diary_click_time", System.currentTimeMillis())
                if (!info.bookId.isNullOrEmpty()) {
                    RouteNavigator.toDecorationTaskDiary(pre_page, info.bookId, isMe)
                }
            }
            HomePageBlockBeanItem.TYPE_ARTICLE -> if (!info.aid.isNullOrEmpty()) {
                RouteNavigator.toArticleDetail(pre_page, null, info.aid, fromAna, false)
            }
            HomePageBlockBeanItem.TYPE_CIRCLE -> RouteNavigator.toFindAndMyCircleOfUser(uid, pre_page)
            // Circle and collection taps need no id from the block, only the page's uid; the
            // collection count falls back to 0.
            HomePageBlockBeanItem.TYPE_COLLECT -> RouteNavigator.toUserFavorites(pre_page, 0, info.num ?: 0, uid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mHZUserInfo = it.getParcelable(PARAM_USER_INFO)
            keyword = it.getString(PARAM_KEYWORD)
            fromAna = it.getParcelable(PARAM_FROM_ANA) ?: FromAnalysisInfo()
        }
        // Decided once from the argument user and not recomputed when changeUserInfo swaps the
        // user.
        isMe = isCurrentUser(mHZUserInfo?.uid)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.dlBase.addDrawerListener(InitLayoutDrawerListener())
        // The blocks scroll sideways in a single row.
        viewBinding.flHead.rvBlockContent.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.flHead.rvBlockContent.addItemDecoration(InitViewItemDecoration())
        viewBinding.flHead.rvBlockContent.adapter = blockAdapter
        // The header and the pager are bound from the argument user before any data arrives; both
        // do nothing without a user.
        bindHead()
        initPager()
        userCenterViewModel.homePageBlocks.observe(viewLifecycleOwner) {
            // A null data list is treated as empty, which hides the block row.
            val blocks = it.data ?: arrayListOf()
            blockAdapter.setItems(blocks)
            viewBinding.flHead.rvBlockContent.visibility = if (blocks.isEmpty()) View.GONE else View.VISIBLE
        }
        // Requested after the observer is attached, so the result is shown whenever it arrives.
        userCenterViewModel.loadHomePageBlock(mHZUserInfo?.uid)
        // the viewer became (or stopped being) one of the user's fans
        userOperationViewModel.followResult.observe(viewLifecycleOwner) { mHZUserInfo?.counter?.let { c -> c.fans++ }; mHZUserInfo?.is_follow_new = it.first.data.is_follow_new; bindHead() }
        // An unfollow takes one off the fans count, so 10 fans show as 9. Both results copy
        // is_follow_new from the response and rebind the header.
        userOperationViewModel.unFollowResult.observe(viewLifecycleOwner) { mHZUserInfo?.counter?.let { c -> c.fans-- }; mHZUserInfo?.is_follow_new = it.first.data.is_follow_new; bindHead() }
    }

    /**
     * Rebinds every header view from mHZUserInfo, so follow results and edits only need to change
     * the user and call it.
     */
    private fun bindHead() {
        val userInfo = mHZUserInfo ?: return
        val head = viewBinding.flHead
        BaseHhzImageLoader.loadImage(head.ivAvatar, userInfo.avatar)
        BaseHhzImageLoader.loadImage(head.ivBg, userInfo.cover_img)
        head.tvName.text = userInfo.nick
        head.tvIntro.text = userInfo.profile
        // An empty profile hides the intro line instead of leaving a blank one.
        head.tvIntro.visibility = if (userInfo.profile.isNullOrEmpty()) View.GONE else View.VISIBLE
        userInfo.counter?.let {
            head.tvAttent.text = formatCountW(it.follow)
            head.tvFollowed.text = formatCountW(it.fans)
            // The third counter adds likes and favourites, so 120 likes and 30 favourites give 150
            // before formatCountW formats it.
            head.tvLikecollect.text = formatCountW(it.beliked + it.befavorited)
        }
        // Both counters open the same route and differ only in the third argument.
        head.llAttentDiv.setOnClickListener { RouteNavigator.toAttentionAndFans(pre_page, mHZUserInfo, true, true) }
        head.llFollowedDiv.setOnClickListener { RouteNavigator.toAttentionAndFans(pre_page, mHZUserInfo, false, true) }
        head.ivSetting.visibility = if (isMe) View.VISIBLE else View.GONE
        // The viewer's own page has no follow button; on other pages its text follows the user's
        // follow state.
        if (isMe) head.tvAttention.visibility = View.GONE else FollowUtils.setAttentionText(head.tvAttention, userInfo)
        // The handler captures this userInfo and is set again each time bindHead runs.
        head.tvAttention.setOnClickListener { FollowUtils.handleAttentionClick(context, userInfo, userOperationViewModel, fromAna) }
        head.ivSetting.setOnClickListener { RouteNavigator.toSettingUserInfo(false, "", pre_page) }
    }

    private fun initPager() {
        val userInfo = mHZUserInfo ?: return
        val titles = arrayOf(getString(R.string.tab5_personal_publish), getString(R.string.tab5_personal_collect))
        // Only the visible page is resumed, and pages off screen can be destroyed and rebuilt
        // through getItem.
        viewBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            // Position 0 holds the published content and any other position the collected idea
            // books, so the titles must stay in the same order.
            override fun getItem(position: Int): Fragment = if (position == 0) {
                PersonalWaterFallFragment.newInstance(userInfo, fromAna, false)
            } else {
                PersonalIdeaBookFragment.newInstance(userInfo, 0, fromAna)
            }

            override fun getPageTitle(position: Int) = titles[position]
        }
        // The tab titles come from getPageTitle, so the tabs follow the titles array.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }

    /** The host's back key closes the side drawer first. */
    fun onBackPressed() {
        // With the drawer closed, the call does nothing.
        if (viewBinding.dlBase.isDrawerOpen(GravityCompat.START)) {
            viewBinding.dlBase.closeDrawer(GravityCompat.START)
        }
    }

    /** The user edited their info (UserCenterActivity's CHANGE_USER_INFO result): show the new one. */
    fun changeUserInfo(data: Intent?) {
        // Without data, or without a user in it, the page keeps its current user.
        val userInfo = data?.getParcelableExtra<HZUserInfo>(PARAM_USER_INFO) ?: return
        mHZUserInfo = userInfo
        bindHead()
    }

    companion object {
        const val PARAM_USER_INFO = "user_info"
        private const val PARAM_KEYWORD = "keyword"
        private const val PARAM_FROM_ANA = "fromAna"

        /**
         * All three values may be null; onCreate falls back to an empty analysis info.
         */
        fun newInstance(userInfo: HZUserInfo?, keyword: String?, fromAna: FromAnalysisInfo?): Tab5PersonalFragment {
            val fragment = Tab5PersonalFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(PARAM_USER_INFO, userInfo)
                putString(PARAM_KEYWORD, keyword)
                putParcelable(PARAM_FROM_ANA, fromAna)
            }
            return fragment
        }
    }
}
