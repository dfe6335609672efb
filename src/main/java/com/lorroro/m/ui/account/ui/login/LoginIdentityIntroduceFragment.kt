/*
 * Shows an introduction screen that lets the user pick how to register, with a back arrow, a fixed
 * background image and two register entries. The designer entry asks the host activity to switch
 * pages by posting a key to the shared LoginViewModel. The brand entry opens a web page. The
 * lifecycle overrides only forward events to VdsAgent.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.lorroro.base.base.FragmentBindingDelegate
import com.lorroro.m.R
import com.lorroro.m.databinding.FragmentIntroduceIdentityBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.mobile.utils.AppConstants

@Instrumented
class LoginIdentityIntroduceFragment : Fragment(R.layout.fragment_introduce_identity) {

    private val viewBinding by FragmentBindingDelegate(FragmentIntroduceIdentityBinding::class.java)

    /**
     * The view model is taken from the activity, so the value posted to pageJumpLiveData reaches
     * observers elsewhere in the same activity. It is first read inside a click listener, when the
     * fragment is attached, so activity!! has an activity to return.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(activity!!)[LoginViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.backgroundImage.setBackgroundResource(R.mipmap.bg_identity)
        viewBinding.backIcon.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            activity?.onBackPressed()
        }
        viewBinding.designerRegisterText.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // Whatever observes pageJumpLiveData reads this key, so the text must match the key it
            // expects exactly.
            viewModel.pageJumpLiveData.value = "toDesignerIntroduce"
        }
        viewBinding.brandRegisterText.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            RouteNavigator.toWeb("", AppConstants.getBrandRetainedUrl())
        }
    }

    /**
     * Each of these overrides calls super first and then reports the same hidden, pause, resume or
     * visible-hint state to VdsAgent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        fun create() = LoginIdentityIntroduceFragment()
    }

}
