/*
 * Shows a popup dialog described by a SystemDialogBean that is passed in the fragment arguments
 * under "dialogBean". onCreate reads the bean, and onViewCreated builds the dialog only when a
 * bean was found. initDialog records an exposure event, shows or hides the ad label, wires the
 * close and click actions (both finish the host activity), and loads a looping Lottie animation
 * from a URL.
 */
package com.lorroro.dialog.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.base.base.BaseFragmentDialog
import com.lorroro.dialog.app.DialogApp
import com.lorroro.dialog.databinding.DDialogEasterEggBinding
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.lib.web.dialog.SystemDialogBean
import kotlin.jvm.JvmStatic

class DialogEasterEggFragment: BaseFragmentDialog<DDialogEasterEggBinding>() {
    var systemDialogBean: SystemDialogBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in create; a missing key leaves the bean null.
            systemDialogBean = requireArguments().getParcelable("dialogBean")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no bean, the views keep their layout defaults and no listeners are attached.
        if (null != systemDialogBean) {
            initDialog()
        }
    }

    /**
     * 初始化弹窗：曝光埋点、广告标识、点击事件和动画
     */
    private fun initDialog() {
        // From here on, popup_info is dereferenced with !!, so it must be non-null whenever a bean
        // is present.
        BaseAnalysisUtil.trackView(systemDialogBean!!.popup_info!!.statSign, viewBinding.viewClick, "", "", "", "")

        // Only the exact string "1" shows the label; INVISIBLE keeps its layout space.
        viewBinding.tvAd.visibility = if ("1" == systemDialogBean!!.popup_info!!.ad_state) View.VISIBLE else View.INVISIBLE
        viewBinding.ivClose.setOnClickListener {
            requireActivity().finish()
        }
        viewBinding.viewClick.setOnClickListener {
            // A null or empty link makes the click do nothing, and the dialog stays open.
            if (!TextUtils.isEmpty(systemDialogBean!!.popup_info!!.link)) {
                val link = systemDialogBean!!.popup_info!!.link
                DialogRouter.trackDialogClick(systemDialogBean!!.type, systemDialogBean!!.popup_info!!.statSign, link, "")
                DialogApp.linkHandler?.invoke(activity, link, "")
                requireActivity().finish()
            }
        }
        try {
            // The load runs asynchronously; the success listener applies and loops the
            // composition, and failures are only logged.
            LottieCompositionFactory.fromUrl(context, systemDialogBean?.popup_info?.res_url)
                    .addListener {
                        viewBinding.lottieAds.setComposition(it)
                        viewBinding.lottieAds.playAnimation()
                        viewBinding.lottieAds.repeatCount = LottieDrawable.INFINITE
                    }
                    .addFailureListener {
                        it.printStackTrace()
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    companion object {
        @JvmStatic
        fun newInstance(bean: SystemDialogBean?): DialogEasterEggFragment {
            return create(bean)
        }
        @JvmStatic
        fun create(bean: SystemDialogBean?): DialogEasterEggFragment {
            val args = Bundle()
            // Stores the bean under the key that onCreate reads back.
            args.putParcelable("dialogBean", bean)
            val fragment = DialogEasterEggFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
