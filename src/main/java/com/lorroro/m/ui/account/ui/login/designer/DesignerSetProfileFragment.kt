/*
 * Edits a designer's profile text of up to 800 characters and passes it to the host activity
 * through AuthDesignerInfoListener. newInstance stores an existing profile in arguments.
 * onViewCreated prefills that profile, checks cbRead, and keeps tvComplete enabled only while the
 * text is non-empty and the box is checked. It also updates a character counter as the user types.
 * Clicks from the generated ViewBinder go back, save the text or open the protocol page.
 */
package com.lorroro.m.ui.account.ui.login.designer

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import butterknife.OnClick

import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.registerAndLogin.AuthDesignerInfoListener as ActivityContract
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

class DesignerSetProfileFragment : BaseLifeCycleSupportFragment() {


    var authDesignerInfoListener: ActivityContract? = null

    // The layout's views (kotlinx synthetic views before)
    private val etInfo get() = requireView().findViewById<EditText>(R.id.etInfo)
    private val cbRead get() = requireView().findViewById<CheckBox>(R.id.cbRead)
    private val tvComplete get() = requireView().findViewById<TextView>(R.id.tvComplete)
    private val tvCommentCount get() = requireView().findViewById<TextView>(R.id.tvCommentCount)

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_set_design_profile
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is ActivityContract) {
            authDesignerInfoListener = activity
        }
    }

    @OnClick(R.id.backView, R.id.saveView, R.id.actionView)
    fun onClick(view: View) {
        when (view.id) {
            R.id.backView -> {
                KeyboardUtils.hideKeyboard(activity)
                activity?.onBackPressed()
            }
            R.id.saveView -> {
                KeyboardUtils.hideKeyboard(activity)
                // Sends the current text, even if empty, and only when the host implemented the
                // contract.
                authDesignerInfoListener?.setDesignerProfile(etInfo.text.toString())
            }
            R.id.actionView -> {
                // Opens the designer protocol URL through the app router, passing an empty first
                // argument.
                RouteNavigator.toWeb("", AppConstants.designerProtocolUrl)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        authDesignerInfoListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // The key must match PARAM_PROFILE. A missing or null value leaves etInfo as it is.
            val profile = getString("param_profile", "") ?: ""
            if (!TextUtils.isEmpty(profile)) {
                etInfo.setText(profile)
            }
        }
        // Checked before the watcher subscribes, so the first text emitted on subscribe already
        // sees the box checked.
        cbRead.isChecked = true
        ViewStateHelper.setClickableWithBackground(tvComplete, false)
        etInfo.textChanges().subscribe {
            ViewStateHelper.setClickableWithBackground(tvComplete, it.isNotEmpty() && cbRead.isChecked)
            tvCommentCount.text = getString(R.string.designer_comment_count, "" + it.length, "800")
            // Pasting 805 characters cuts the text to the first 800 and moves the cursor to the
            // end. The re-emitted text of length 800 redraws the counter as 800 of 800.
            if (it.length > 800) {
                etInfo.setText(it.subSequence(0, 800))
                etInfo.setSelection(800)
                ToastUtil.showToastText(activity, getString(R.string.comment_too_long_can_not_more_than, "800"))
                tvCommentCount.text = getString(R.string.designer_comment_count, "800", "800")
            }
        }
        // Applies the watcher's rule when the box changes, using the new checked state.
        cbRead.setOnCheckedChangeListener { _, isChecked -> ViewStateHelper.setClickableWithBackground(tvComplete, etInfo.text.toString().isNotEmpty() && isChecked) }
    }


    companion object {

        const val PARAM_PROFILE = "param_profile"

        fun newInstance(profile: String?): DesignerSetProfileFragment {
            val fragment = DesignerSetProfileFragment()
            val args = Bundle()
            args.putString(PARAM_PROFILE, profile)
            fragment.arguments = args
            return fragment
        }
    }
}
