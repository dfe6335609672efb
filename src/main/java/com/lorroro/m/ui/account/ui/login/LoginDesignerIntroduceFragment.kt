/*
 * Shows a web page about designers inside this screen and lets the user go back or move on to
 * designer registration. The page is loaded into a child fragment. The register button only writes
 * to the LoginViewModel shared with the activity, so whatever observes pageJumpLiveData there
 * performs the navigation.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentIntroduceDesignerBinding
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.m.ui.h5.HhzWebviewFragment
import com.lorroro.mobile.utils.AppConstants

class LoginDesignerIntroduceFragment : BaseFragment<FragmentIntroduceDesignerBinding>() {
    /**
     * Looked up from the activity, so this fragment shares one LoginViewModel with the activity
     * and its other fragments. Lazy lookup waits until the first click, when the fragment is
     * attached.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // replace, not add, so a child restored after recreation is swapped for a fresh one
        // instead of stacking a second copy under the same tag.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_content,
                HhzWebviewFragment.newInstance(AppConstants.getAboutDesignerUrl()),
                HhzWebviewFragment::class.java.simpleName
            )
            .commit()
        viewBinding.backIcon.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.registerText.setOnClickListener {
            // The designer flag is set before the jump is posted, so an observer reacting to
            // "toRegist" already sees it as true.
            viewModel.designer = true
            viewModel.pageJumpLiveData.value = "toRegist"
        }
    }

    companion object {
        fun newInstance(): LoginDesignerIntroduceFragment {
            return LoginDesignerIntroduceFragment()
        }
    }
}
