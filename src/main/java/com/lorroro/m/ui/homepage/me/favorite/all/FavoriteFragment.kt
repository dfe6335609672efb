/*
 * Hosts the user's favorites as three tabs, each backed by a child fragment that is shown while
 * the others are hidden. Arguments give the starting tab and a book type, and book type 1 hides
 * the title bar and the tabs. Each tab's text also serves as currentTab and as its fragment's tag,
 * so switching tabs and finding or restoring fragments all key on those strings. Tab subtitles
 * show counts from the activity's user-info view model, and EventBus events toggle edit mode or
 * read loadInfo again.
 */
package com.lorroro.m.ui.homepage.me.favorite.all

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.entity.HZUserInfo
import com.google.android.material.tabs.TabLayout
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityFavoriteBinding
import com.lorroro.m.event.BooleanFlagEvent
import com.lorroro.m.event.CouponRefreshEvent
import com.lorroro.m.ui.homepage.me.collection.CollectionListFragment
import com.lorroro.m.ui.homepage.me.favorite.allhouse.FavoriteArticleFragment
import com.lorroro.m.ui.main.ideabook.allCollectPhoto.AllCollectPhotoFragment
import com.lorroro.m.ui.viewModel.UserManagerViewModel
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.TabLayoutHelper
import com.lorroro.m.widget.TabView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteFragment : BaseFragment<ActivityFavoriteBinding>() {

    /**
     * initFragment fills all three of these before any transaction, so showCurrentFragment can use
     * them with !!.
     */
    private var allHouseFragment: FavoriteArticleFragment? = null
    private var blankFragment: FavoriteArticleFragment? = null
    private var mAllCollectPhotoFragment: AllCollectPhotoFragment? = null
    /**
     * Order matters: TARGET_TAB indexes this array, itemCount uses the same indices, and each
     * title is also its fragment's tag.
     */
    private var tabs = arrayOf(
        "图片与视频",
        "整屋",
        "文章"
    )
    /**
     * Shown as tab subtitles, all "0" until user info arrives.
     */
    private val itemCount = arrayOf("0", "0", "0")

    /**
     * Text of the tab whose fragment is shown; it stays on the first tab when no arguments are
     * set.
     */
    private var currentTab = tabs[0]
    /**
     * Set from arguments in onCreate, compared with 1 in onViewCreated and passed on to the photo
     * fragment.
     */
    private var bookType: Int = 0


    /**
     * Scoped to the activity, so other fragments of that activity share this instance and its user
     * info.
     */
    private val userManagerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            UserManagerViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            // Book type 1 is a management view: the close button shows, and the title bar and the
            // tab bar are hidden.
            if (bookType == 1) {
                tvTitle.text = "全部图片与视频"
                ivClose.visibility = View.VISIBLE
                rlTitleBar.visibility = View.GONE
                tvTitle.text = getString(R.string.ideabook_manage_photo)
                tabLayout.visibility = View.GONE
            } else {
                tvTitle.text = getString(R.string.ideabook_all_collect_photo)
            }
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            ivClose.setOnClickListener(onClickListener)
            ivLeft.setOnClickListener(onClickListener)
        }
        initTabLayout()
        viewBinding.tabLayout.getTabAt(tabs.indexOf(currentTab))?.select()
        bindViewModel()
        userManagerViewModel.loadInfo
        viewBinding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        // The tab listener is added before the first fragment is shown, and currentTab comes from
        // the arguments; its tab was selected above, before the listener.
        showCurrentFragment(currentTab)
    }

    @SuppressLint("CheckResult")
    private fun bindViewModel() {
        // Each user-info emission rewrites the tab counts, and errors go back to the view model
        // through postError.
        userManagerViewModel.userInfo.observeSafely(viewLifecycleOwner) { info ->
            refreshTab(info.data)
        }.onError {
            userManagerViewModel.postError(it)
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        // Tab text is compared with currentTab, so selecting the tab that is already shown does
        // nothing.
        override fun onTabSelected(tab: TabLayout.Tab) {
            val tag = tab.text.toString()
            if (TextUtils.equals(tag, currentTab)) {
                return
            }
            currentTab = tag
            showCurrentFragment(tag)
        }
    }

    /**
     * Logs a page view with the tag on every call, so each showCurrentFragment is tracked. An
     * unknown tag falls back to the photo fragment.
     */
    private fun findFragment(tag: String): Fragment? {
        val params = HashMap<String, String>()
        params["tab"] = tag
        EventTracker.trackPageView(requireActivity(), this, "myCollectionList", params, "tab5")
        return when(tag) {
            tabs[0] -> mAllCollectPhotoFragment
            tabs[1] -> allHouseFragment
            tabs[2] -> blankFragment
            else -> mAllCollectPhotoFragment
        }
    }

    /**
     * Fragments that childFragmentManager already holds under their tab tag, for example after
     * recreation, are reused instead of duplicated; only missing ones are created.
     */
    private fun initFragment() {
        mAllCollectPhotoFragment = childFragmentManager.findFragmentByTag(tabs[0]) as AllCollectPhotoFragment?
        if (mAllCollectPhotoFragment == null) {
            mAllCollectPhotoFragment = AllCollectPhotoFragment.newInstance(0, currentUserUid(), bookType)
        }
        allHouseFragment = childFragmentManager.findFragmentByTag(tabs[1]) as FavoriteArticleFragment?
        if (allHouseFragment == null) {
            allHouseFragment = FavoriteArticleFragment.newInstance(6, false)
        }
        blankFragment = childFragmentManager.findFragmentByTag(tabs[2]) as FavoriteArticleFragment?
        if (blankFragment == null) {
            blankFragment = FavoriteArticleFragment.newInstance(5, false)
        }
    }

    private fun initTabLayout() {
        TabLayoutHelper.setDefaultSubtitleTabs(viewBinding.tabLayout, tabs.toList(), itemCount.toList())
    }

    /**
     * Counts match tabs by position: tab 0 gets favorite_photo, tab 1 favorite_article and tab 2
     * favorite_blank_guide. For example, a favorite_photo of 12 gives the first tab the subtitle
     * "12". The cast expects every tab's customView to be a TabView.
     */
    private fun refreshTab(info: HZUserInfo) {
        itemCount[0] = "${info.counter.favorite_photo}"
        itemCount[1] = "${info.counter.favorite_article}"
        itemCount[2] = "${info.counter.favorite_blank_guide}"
        for (i in 0 until viewBinding.tabLayout.tabCount) {
            val tabTab = viewBinding.tabLayout.getTabAt(i)
            (tabTab?.customView as TabView).setSubTitle(itemCount[i])
        }
    }

    /**
     * initFragment runs first, so none of the three fields is null when the transaction hides
     * them. A fragment not yet added is added under its tab text, which lets initFragment find it
     * next time. The commit goes ahead even after state is saved, and in that case the change may
     * be lost on restore.
     */
    private fun showCurrentFragment(tag: String) {
        initFragment()
        val ft = childFragmentManager.beginTransaction()
        findFragment(tag)?.let {
            if (!it.isAdded) {
                ft.add(R.id.fragment, it, tag)
            }
            ft.hide(mAllCollectPhotoFragment!!).hide(allHouseFragment!!).hide(blankFragment!!).show(it)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * TARGET_TAB is an index into tabs, so create(2, 0) opens the third tab and a value outside 0
     * to 2 throws. Registering here is paired with unregistering in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            currentTab = tabs[it.getInt(TARGET_TAB)]
            bookType = it.getInt("book_type")
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Close is passed on to the photo fragment, and the back arrow acts like the system back
     * button.
     */
    var onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.ivClose -> {
                mAllCollectPhotoFragment?.onCloseClick()
            }
            R.id.ivLeft -> {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Does nothing until the photo fragment has been created.
     */
    fun checkAndsetRefresh() {
        mAllCollectPhotoFragment?.setForResult()
    }

    fun refreshFragment(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Request code 1 (successful) and 100 pass the returned ideabook name on. If the extra
            // is missing, the name stays empty.
            requestCode == 1 && resultCode == Activity.RESULT_OK || requestCode == 100 -> {
                var ideabookName = ""
                if (data != null && data.hasExtra("ideaBook_name")) {
                    ideabookName = data.getStringExtra("ideaBook_name")
                }
                // Nothing is refreshed when no fragment holds the first tab's tag.
                val tag = childFragmentManager.findFragmentByTag(tabs[0]) as CollectionListFragment?
                tag?.refreshIdeaBook(ideabookName)
            }
        }

    }

    /**
     * A true flag enters edit mode: close replaces back, the title changes and the tabs hide.
     * False restores the browsing header. Delivery is on the main thread because this touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setIsEditMode(event: BooleanFlagEvent) {
        if (event.flag) {
            viewBinding.ivClose.visibility = View.VISIBLE
            viewBinding.ivLeft.visibility = View.GONE
            viewBinding.tvTitle.text = getString(R.string.ideabook_manage_photo)
            viewBinding.tabLayout.visibility = View.GONE
        } else {
            viewBinding.ivLeft.visibility = View.VISIBLE
            viewBinding.tvTitle.text = getString(R.string.ideabook_all_collect_photo)
            viewBinding.ivClose.visibility = View.GONE
            viewBinding.tabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Only reads loadInfo; the counts change when the observed userInfo emits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTab(event: CouponRefreshEvent?) {
        userManagerViewModel.loadInfo
    }

    companion object {
        const val TARGET_TAB = "target_tab"

        /**
         * The arguments stored here are read back in onCreate, and targetTab must be a valid index
         * into tabs.
         */
        fun create(targetTab: Int, bookType: Int): FavoriteFragment {
            val instance = FavoriteFragment()
            val args = Bundle().apply {
                putInt(TARGET_TAB, targetTab)
                putInt("book_type", bookType)
            }
            instance.arguments = args
            return instance
        }

        const val IDEA_BOOK = 0
    }
}
