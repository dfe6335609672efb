/*
 * Hosts a designer application web page, at AppConstants.designerHomeAltUrl, inside fl_content,
 * with a back button and a consult button that opens designer feedback.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.view.View
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDesignerApplicationFormBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.h5.HhzWebviewFragment
import com.lorroro.mobile.utils.AppConstants

class LoginDesignerApplicationFormFragment :
    BaseFragment<FragmentDesignerApplicationFormBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag lookup stops a second web fragment from being added when the view is rebuilt
        // while the child fragment manager still holds the first one.
        if (childFragmentManager.findFragmentByTag(HhzWebviewFragment::class.java.simpleName) == null) {
            childFragmentManager.beginTransaction().add(
                R.id.fl_content,
                HhzWebviewFragment.newInstance(AppConstants.designerHomeAltUrl),
                HhzWebviewFragment::class.java.simpleName
            ).commit()
        }
        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.tvConsult.setOnClickListener {
            // Passes this fragment's class name as the source for the feedback screen.
            RouteNavigator.toDesignerFeedback(this::class.java.simpleName)
        }
    }

     companion object {
        fun newInstance() = LoginDesignerApplicationFormFragment()
    }
}
