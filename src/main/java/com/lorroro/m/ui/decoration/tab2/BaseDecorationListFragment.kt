/*
 * Gives decoration list screens a shared DecorationListAdapter that reports clicks back to this
 * fragment, and a DecorationViewModel tied to the host activity. Subclasses supply four setup
 * steps, which onViewCreated runs in a fixed order. Of the click callbacks, only the combo one
 * does anything by default.
 */
package com.lorroro.m.ui.decoration.tab2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.entity.HZUserInfo
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.router.RouteNavigator

abstract class BaseDecorationListFragment<T : ViewBinding> : BaseFragment<T>(), DecorationListClickListener {

    /**
     * Built on first access, with this fragment as the adapter's click listener.
     */
    val listAdapter by lazy {
        DecorationListAdapter(this)
    }

    /**
     * Fragments of the same activity receive the same instance.
     */
    val decorationViewModel: DecorationViewModel by activityViewModels()

    companion object {
        const val ARG_AREA = "arg_area"
    }

    override fun onToUserInfoListener(info: HZUserInfo?, position: Int) {
    }

    override fun onChooseQuestionCardListener(question: String?) {
    }

    override fun onCloseQuestionCardListener(position: Int) {
    }

    override fun onMoreListener(info: HZUserInfo?) {

    }

    override fun onToComboInfoPagerListener(comboId: String) {
        RouteNavigator.toComboDetail("designerCompanyList", comboId, "")
    }

    /**
     * Observers are registered before initData, so data that initData loads reaches them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParams()
        initViews()
        observerData()
        initData()
    }

    abstract fun initParams()

    abstract fun initViews()

    abstract fun observerData()

    abstract fun initData()

}
