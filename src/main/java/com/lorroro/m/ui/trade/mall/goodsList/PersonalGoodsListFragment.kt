/*
 * Shows a user's goods lists as three child fragments that take turns in one container, switched
 * by a row of text tabs. onCreate reads the owner, the entry params and the statistics info from
 * the arguments. onViewCreated then reuses or builds the children, draws the tabs with initTab and
 * shows the child for selectedTag. A tab click updates selectedTag and calls chooseTab, and
 * showTab swaps the visible child while currentFragment tracks which one it is.
 */
package com.lorroro.m.ui.trade.mall.goodsList

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.entity.FromAnalysisInfo
import com.entity.GoodsListEntryParams
import com.entity.HZUserInfo
import com.lorroro.account.api.isCurrentUser
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentPersonalIdeaBookBinding
import com.lorroro.m.ui.homepage.me.favorite.collectGoods.GoodsFragment
import java.util.TreeMap
import kotlin.jvm.JvmStatic

class PersonalGoodsListFragment : BaseFragment<FragmentPersonalIdeaBookBinding>() {

    /**
     * True when the page owner is the current user. Only then are tabs drawn, and the mall list is
     * built with its negation.
     */
    private var isMe = false

    /**
     * Tab index from 0 to 2. It lasts across view recreation of this instance and picks both the
     * child shown and the highlighted tab.
     */
    private var selectedTag = 0

    private lateinit var hzUserInfo: HZUserInfo

    private var mallGoodsListFragment: MallGoodsListFragment? = null
    private var goodsFragment: GoodsFragment? = null
    private var buyFragment: GoodsFragment? = null


    private var currentFragment: Fragment? = null


    private lateinit var mGoodsListEntryParams: GoodsListEntryParams

    private lateinit var fromAnalysisInfo: FromAnalysisInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // The arguments must hold user_info and entry_params, which newInstance puts in. A
            // missing one throws here.
            this.hzUserInfo = bundle.getParcelable("user_info")!!
            this.isMe = isCurrentUser(hzUserInfo.uid)
            this.mGoodsListEntryParams = bundle.getParcelable("entry_params")!!
            var info = bundle.getParcelable<FromAnalysisInfo>("param_from_analysis")
            // A missing info becomes an empty one, with act_from defaulting to userDetail and
            // act_params to a new TreeMap, so the put below always has a map to write into.
            if (info == null) info = FromAnalysisInfo()
            if (TextUtils.isEmpty(info.act_from)) {
                info.act_from = "userDetail"
            }
            if (info.act_params == null) {
                info.act_params = TreeMap()
            }
            // tag statistics with the uid of the page owner
            info.act_params.put("owner_uid", this.hzUserInfo.uid)
            this.fromAnalysisInfo = info
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Children the child manager still holds (restored or kept on the back stack) are reused;
        // the others are built, while selectedTag keeps the last chosen tab.
        mallGoodsListFragment = childFragmentManager.findFragmentByTag(childTag(MallGoodsListFragment::class.java, 0)) as? MallGoodsListFragment
            ?: MallGoodsListFragment.newInstance(mGoodsListEntryParams, fromAnalysisInfo, false, !isMe)
        goodsFragment = childFragmentManager.findFragmentByTag(childTag(GoodsFragment::class.java, 1)) as? GoodsFragment
            ?: GoodsFragment.create(true, fromAnalysisInfo)
        buyFragment = childFragmentManager.findFragmentByTag(childTag(GoodsFragment::class.java, 2)) as? GoodsFragment
            ?: GoodsFragment.create(true, fromAnalysisInfo,2)
        // After recreation, the child that is still added and not hidden becomes current, so
        // showTab won't add it a second time. On a first start this is null.
        currentFragment = listOf(mallGoodsListFragment, goodsFragment, buyFragment).firstOrNull { it?.isAdded == true && !it.isHidden }
        // The header bar is shown, with a fixed title, only when the page is opened from
        // designer_list.
        if ("designer_list" == fromAnalysisInfo.act_from) {
            viewBinding.viewHead.headLayout.visibility = View.VISIBLE
            viewBinding.viewHead.headTitleText.text = "清单"
        } else {
            viewBinding.viewHead.headLayout.visibility = View.GONE
        }
        initTab()
        chooseTab()
    }

    private fun chooseTab() {
        when (selectedTag) {
            0 -> {
                showTab(mallGoodsListFragment)
            }
            1 -> {
                showTab(goodsFragment)
            }
            2 -> {
                showTab(buyFragment)
            }
        }
    }

    private fun getTabView(index: Int, title: String): TextView? {
        val context = this.context ?: return null
        val textView = TextView(context)
        // dp is what dipToPxSystem returns for 1f, and it scales every margin and padding below.
        // If it is 3, the first tab gets a left margin of 48 and side padding of 36.
        val dp = DisplayUtils.dipToPxSystem(1f)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER_VERTICAL
        params.leftMargin = if (index == 0) 16 * dp else 0
        textView.layoutParams = params
        textView.setPadding(12 * dp, 4 * dp, 12 * dp, 4 * dp)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        // The rounded gray background is drawn only while the tab is selected; otherwise the tab
        // has no background.
        val selector = StateListDrawable()
        selector.addState(
            intArrayOf(android.R.attr.state_selected),
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_corner_90)
        )
        selector.addState(intArrayOf(-android.R.attr.state_selected), null)
        textView.background = selector
        textView.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.personal_homepage_tab_select_color
            )
        )
        textView.text = title
        textView.setOnClickListener { view ->
            val size = viewBinding.llTag.childCount
            // Tabs were added in order 0, 1, 2, so a child's index equals its tab index. Only the
            // clicked child stays selected, and its index becomes selectedTag.
            repeat(size, {
                val isSelected = view == viewBinding.llTag.getChildAt(it)
                viewBinding.llTag.getChildAt(it).isSelected = isSelected
                if (isSelected) {
                    selectedTag = it
                }
            })
            chooseTab()
        }
        // Tabs built again restore their highlight from selectedTag.
        textView.isSelected = index == selectedTag
        return textView
    }

    private fun initTab() {
        // Clearing first stops tabs from piling up when the view is created again.
        viewBinding.llTag.removeAllViews()
        if (isMe) {
            viewBinding.scrollView.visibility = View.VISIBLE
            viewBinding.llTag.addView(getTabView(0, "分享过"))
            viewBinding.llTag.addView(getTabView(1, "想买"))
            viewBinding.llTag.addView(getTabView(2, "买过"))
        } else {
            viewBinding.scrollView.visibility = View.GONE
        }
        // When opened from ShareAndCollectActivity the strip is hidden, even for the owner whose
        // tabs were just added.
        if ("ShareAndCollectActivity" == fromAnalysisInfo.act_from) {
            viewBinding.scrollView.visibility = View.GONE
        }
    }

    /**
     * Hiding and showing keeps each child's state instead of recreating it. A null fragment or the
     * current one is a no-op. A child is tagged with its class name and tab index (selectedTag).
     */
    private fun showTab(fragment: Fragment?) {
        if (fragment == null) return
        if (fragment == currentFragment) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            // Both branches hide the current child first, so only one child shows in flContent at
            // a time.
            if (currentFragment != null) transaction.hide(currentFragment!!)
            // The tag uses selectedTag, the same index onViewCreated looks up; for example, tab 2
            // is tagged GoodsFragment2.
            fragment.let { transaction.add(R.id.flContent, it, childTag(fragment.javaClass, selectedTag)) }
        } else {
            if (currentFragment != null) transaction.hide(currentFragment!!)
            fragment.let { transaction.show(it) }
        }
        currentFragment = fragment
        // This does not throw when called after the state was saved, though a change made then may
        // not be restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Two children share the GoodsFragment class, so the tab index in the tag keeps them apart:
     * GoodsFragment1 and GoodsFragment2.
     */
    private fun childTag(cls: Class<*>, tab: Int) = cls.simpleName + tab

    companion object {
        const val ARGS_USER_INFO = "user_info"
        const val ARGS_ENTRY_PARAMS = "entry_params"

        @JvmStatic
        fun newInstance(
            goodsListEntryParams: GoodsListEntryParams,
            userInfo: HZUserInfo,
            fromAnalysisInfo: FromAnalysisInfo
        ): PersonalGoodsListFragment {
            val fragment = PersonalGoodsListFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_ENTRY_PARAMS, goodsListEntryParams)
            bundle.putParcelable(ARGS_USER_INFO, userInfo)
            // These are the same keys onCreate reads; the statistics key is written here as a
            // literal.
            bundle.putParcelable("param_from_analysis", fromAnalysisInfo)
            fragment.arguments = bundle

            return fragment
        }
    }

    fun refresh() {
        // Each child is refreshed whether it is shown or not. Before onViewCreated all three are
        // null and nothing happens.
        mallGoodsListFragment?.onRefresh()
        goodsFragment?.onRefresh()
        buyFragment?.onRefresh()
    }
}
