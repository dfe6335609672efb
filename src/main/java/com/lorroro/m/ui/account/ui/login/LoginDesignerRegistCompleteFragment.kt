/*
 * Shown once designer registration is complete. It offers to apply for authentication or to go to
 * the home page. Both buttons only post values on the LoginViewModel shared with the activity, and
 * observers there handle the result.
 */
package com.lorroro.m.ui.account.ui.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDesignerRegistCompleteBinding
import com.lorroro.m.ui.account.viewmodel.LoginViewModel

class LoginDesignerRegistCompleteFragment : BaseFragment<FragmentDesignerRegistCompleteBinding>() {
    /**
     * Resolved lazily on the first click, while the fragment is attached, so it shares the
     * activity's instance.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(activity!!).get(LoginViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvAppluAuth.setOnClickListener {
            viewModel.pageJumpLiveData.value = "toDesignerRegistForm"
        }
        viewBinding.tvToHomePage.setOnClickListener {
            // The posted Any() carries no data. It only signals the observer that the user chose
            // the home page.
            viewModel.phoneBindLiveData.value = Any()
        }
    }

    companion object {
        fun newInstance(): LoginDesignerRegistCompleteFragment {
            return LoginDesignerRegistCompleteFragment()
        }
    }
}
