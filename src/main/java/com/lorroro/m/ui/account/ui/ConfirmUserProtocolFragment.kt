/*
 * Shows a user agreement in an embedded web fragment and passes the agree and disagree taps to the
 * hosting context. The host becomes the listener in onAttach only if it implements
 * UserProtocolListener, and onDetach drops it, so taps outside that window, or with a host that
 * doesn't implement it, do nothing. onViewCreated chooses the agreement URL from the current
 * user's type and adds the web fragment at most once, finding it again by its class-name tag.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import butterknife.OnClick

import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.ui.h5.HhzWebviewFragment
import com.lorroro.mobile.utils.AppConstants

class ConfirmUserProtocolFragment : BaseLifeCycleSupportFragment() {

    /**
     * Non-null only between onAttach and onDetach, and only when the host implements
     * UserProtocolListener.
     */
    private var onConfirmUserProtocolListener: UserProtocolListener? = null

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_confirm_user_protocol
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserProtocolListener) {
            onConfirmUserProtocolListener = context
        }
    }

    // 2131364445: disagree button, 2131364255: confirm button
    @OnClick(2131364445, 2131364255)
    fun onClick(view: View) {
        // Each button id maps to one listener method, and both ids must match the ones bound in
        // ConfirmUserProtocolFragment$$ViewBinder.
        when (view.id) {
            2131364255 -> {
                if (onConfirmUserProtocolListener == null) {
                    return
                }
                onConfirmUserProtocolListener!!.onConfrimUserProtocol()
            }
            2131364445 -> {
                if (onConfirmUserProtocolListener == null) {
                    return
                }
                onConfirmUserProtocolListener!!.onDisAgreeUserProtocol()
            }
            else -> {

            }
        }
    }


    override fun onDetach() {
        super.onDetach()
        onConfirmUserProtocolListener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the web fragment itself, so adding
        // another would stack a second copy over it.
        if (childFragmentManager.findFragmentByTag(HhzWebviewFragment::class.java!!.getSimpleName()) != null) {
            return
        }
        // The protocol page shown depends on the current user's type
        if (JApplication.getInstance().currentUserCache.currentUserIsDesigner()) {
            childFragmentManager.beginTransaction()
                    .add(R.id.fl, HhzWebviewFragment.newInstance(AppConstants.designerProtocolUrl), HhzWebviewFragment::class.java!!.getSimpleName())
                    .commit()

        } else if (JApplication.getInstance().currentUserCache.currentUserIsBrand()) {
            childFragmentManager.beginTransaction()
                    .add(R.id.fl, HhzWebviewFragment.newInstance(AppConstants.brandProtocolUrl), HhzWebviewFragment::class.java!!.getSimpleName())
                    .commit()

        } else {
            childFragmentManager.beginTransaction()
                    .add(R.id.fl, HhzWebviewFragment.newInstance(AppConstants.getServiceAgreementUrl()), HhzWebviewFragment::class.java!!.getSimpleName())
                    .commit()
        }
    }


    interface UserProtocolListener {
        fun onConfrimUserProtocol()

        fun onDisAgreeUserProtocol()
    }

    companion object {

        /**
         * JvmStatic lets Java callers use ConfirmUserProtocolFragment.newInstance() without going
         * through Companion; it only delegates to create.
         */
        @JvmStatic
        fun newInstance(): ConfirmUserProtocolFragment {
            return create()
        }

        fun create(): ConfirmUserProtocolFragment {
            return ConfirmUserProtocolFragment()
        }
    }
}
