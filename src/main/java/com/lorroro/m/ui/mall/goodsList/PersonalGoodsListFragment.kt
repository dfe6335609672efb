/*
 * Shows a user's goods by switching between two child fragments, the shared goods list and the
 * collected goods. onCreate reads the user, the entry params and the analytics info from the
 * arguments, and it must run before onViewCreated because the lateinit fields are set there.
 * onViewCreated then builds or reuses both children and, only when the user is the signed-in one,
 * adds a tab row. A tap writes selectedTag, and showTab hides currentFragment and adds or shows
 * the chosen child in one child transaction.
 */
package com.lorroro.m.ui.mall.goodsList

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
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
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.homepage.me.favorite.collectGoods.GoodsFragment
import com.lorroro.m.utils.DensityUtil
import kotlinx.android.synthetic.main.fragment_collected_message.*
import java.util.TreeMap

class PersonalGoodsListFragment : BaseLifeCycleSupportFragment() {

    private lateinit var hzUserInfo: HZUserInfo
    private lateinit var mGoodsListEntryParams: GoodsListEntryParams
    /**
     * True when the shown user is the current user; it decides whether the tabs appear and is
     * passed negated to MallGoodsListFragment.
     */
    private var isMe: Boolean = false
    /**
     * Index of the chosen tab, defaulting to 0; it is kept only in this field and is not written
     * to saved state.
     */
    private var selectedTag = 0
    private var mallGoodsListFragment: MallGoodsListFragment? = null
    private var goodsFragment: GoodsFragment? = null
    /**
     * The child currently visible; showTab compares against it to skip a needless transaction.
     */
    private var currentFragment: Fragment? = null
    private lateinit var fromAnalysisInfo: FromAnalysisInfo

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_collected_message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both parcelables are required, and the !! throws if either is missing.
        arguments?.let { bundle ->
            hzUserInfo = bundle.getParcelable(ARGS_USER_INFO)!!
            isMe = JApplication.getInstance().currentUserCache.isCurrentUser(hzUserInfo.uid)
            mGoodsListEntryParams = bundle.getParcelable(ARGS_ENTRY_PARAMS)!!
            // A missing analytics info gets a fresh one, with act_from defaulted to "userDetail"
            // and act_params created so owner_uid can be written.
            fromAnalysisInfo = bundle.getParcelable("param_from_analysis") ?: FromAnalysisInfo()
            if (fromAnalysisInfo.act_from.isNullOrEmpty()) {
                fromAnalysisInfo.act_from = "userDetail"
            }
            if (fromAnalysisInfo.act_params == null) {
                fromAnalysisInfo.act_params = TreeMap()
            }
            // This writes into the same object the caller passed, so the caller's copy also gains
            // owner_uid.
            fromAnalysisInfo.act_params["owner_uid"] = hzUserInfo.uid
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both children are built up front, though only tab 0 is reachable when the tabs are
        // hidden. Children the child manager still holds (restored or kept on the back stack)
        // are reused.
        mallGoodsListFragment = childFragmentManager.findFragmentByTag(MallGoodsListFragment::class.java.simpleName) as? MallGoodsListFragment
            ?: MallGoodsListFragment.newInstance(mGoodsListEntryParams, fromAnalysisInfo,false, !isMe)
        goodsFragment = childFragmentManager.findFragmentByTag(GoodsFragment::class.java.simpleName) as? GoodsFragment
            ?: GoodsFragment.newInstance(true, fromAnalysisInfo)
        // After recreation this finds the child that is added and not hidden; on a fresh view it
        // is null, so the first showTab adds with nothing to hide.
        currentFragment = listOf(mallGoodsListFragment, goodsFragment).firstOrNull { it?.isAdded == true && !it.isHidden }
        if ("designer_list" == fromAnalysisInfo.act_from) {
            view_head.visibility = View.VISIBLE
            vh_tv_title.text = "清单"

        } else {
            view_head.visibility = View.GONE
        }
        initTab()
        chooseTab()
    }

    // Tab 0 shows the shared goods, tab 1 the collected goods
    private fun chooseTab() {
        when (selectedTag) {
            0 -> showTab(mallGoodsListFragment)
            1 -> showTab(goodsFragment)
        }

    }

    private fun getTabView(index: Int, str: String): TextView? {
        return context?.let {
            TextView(it).apply {
                // One dp in pixels: at density 3 this is 3, giving 36px horizontal padding and a
                // 48px left margin on the first tab.
                val margin = DensityUtil.dpToPx(context, 1F)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    leftMargin = if (index == 0) 16 * margin else 0
                }
                setPadding(12 * margin, 4 * margin, 12 * margin, 4 * margin)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                background = StateListDrawable().apply {
                    // Selected tabs get the rounded gray background; unselected ones get none.
                    addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, R.drawable.shape_gray_cccccc_radius_24))
                    addState(intArrayOf(-android.R.attr.state_selected), null)
                }
                setTextColor(ContextCompat.getColorStateList(context, R.color.color_item_tag_text_color))
                text = str
                setOnClickListener {
                    // Since isChildView is always true, each child is selected only if it is the
                    // tapped view, and selectedTag takes the tapped child's index while the other
                    // tabs are deselected.
                    val isChildView = true
                    (0 until llTag.childCount).forEach { index ->
                        isChildView.and(it == llTag.getChildAt(index)).apply {
                            llTag.getChildAt(index).isSelected = this
                            selectedTag = if (this) index else selectedTag
                        }
                    }
                    chooseTab()
                }
                // Sets the starting highlight from selectedTag.
                isSelected = index == selectedTag
            }
        }
    }

    private fun initTab() {
        // Cleared first so that a second onViewCreated does not add the tabs twice.
        llTag.removeAllViews()
        if (isMe) {
            scrollView.visibility = View.VISIBLE
            llTag.addView(getTabView(0, "我分享的商品"))
            llTag.addView(getTabView(1, "我收藏的商品"))
        } else {
            // Other users see no tabs, so selectedTag stays 0 and only the shared goods are shown.
            scrollView.visibility = View.GONE
        }
    }

    private fun showTab(currentGoodsListFragment: Fragment?) {
        currentGoodsListFragment?.let {
            if (it == currentFragment) return
            childFragmentManager.beginTransaction().apply {
                // A first-time child is added with its class simple name as tag, which lets
                // onViewCreated find it again with findFragmentByTag.
                if (!currentGoodsListFragment.isAdded) {
                    currentFragment?.let {
                        hide(it)
                    }
                    add(R.id.root, currentGoodsListFragment, currentGoodsListFragment.javaClass.simpleName).apply {
                        currentFragment = currentGoodsListFragment
                    }
                } else {
                    currentFragment?.let {
                        hide(it)
                    }
                    show(currentGoodsListFragment).apply {
                        currentFragment = currentGoodsListFragment
                    }
                }
                // This lets the switch commit after state is saved, at the cost of losing that
                // change if the state is later restored.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Forwards to both children whether or not they have been added yet.
     */
    fun refresh() {
        mallGoodsListFragment?.onRefresh()
        goodsFragment?.onRefresh()
    }

    companion object {
        const val ARGS_ENTRY_PARAMS = "entry_params"
        const val ARGS_USER_INFO = "user_info"

        @JvmStatic
        fun newInstance(goodsListEntryParams: GoodsListEntryParams, hzUserInfo: HZUserInfo, fromAnalysisInfo: FromAnalysisInfo): PersonalGoodsListFragment {
            val fragment = PersonalGoodsListFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_ENTRY_PARAMS, goodsListEntryParams)
            bundle.putParcelable(ARGS_USER_INFO, hzUserInfo)
            bundle.putParcelable("param_from_analysis", fromAnalysisInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
