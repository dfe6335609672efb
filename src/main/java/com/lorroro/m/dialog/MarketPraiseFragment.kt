/*
 * Shows a popup described by a SystemDialogBean: a title, a banner image and up to two buttons.
 * Tapping a button opens that button's link through LinkRouter, asks the view model to load a
 * scene and closes the host activity. The bean goes into the fragment arguments in newInstance, is
 * read back in onCreate and is used in onViewCreated, so views are filled only when a bean was
 * passed. The first button goes to tvFeedback and the second to tvPraise, which is hidden when
 * there are fewer than two.
 */
package com.lorroro.m.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel
import com.lorroro.m.utils.ButtonBinder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.SimpleHhzImageView

class MarketPraiseFragment : BaseLifeCycleSupportFragment() {
    /**
     * Created lazily on first use with this fragment as the ViewModelStoreOwner, so it is scoped
     * to the fragment and shared by the click handler and bindViewModel.
     */
    private val decorationKeepAccountsViewModel by lazy { ViewModelProvider(this).get(DecorationKeepAccountsViewModel::class.java) }
    override fun getFragmentLayout(): Int {
        return R.layout.dialog_market_praise
    }

    /**
     * Null until onCreate reads it from the arguments; if it stays null, onViewCreated sets no
     * listeners and fills no views.
     */
    var dialogBean: SystemDialogBean? = null

    companion object {
        fun newInstance(
                bean: SystemDialogBean?
        ) = MarketPraiseFragment().also {
            it.arguments = Bundle().apply {
                // Stored under the same key that onCreate reads, so a recreated fragment gets the
                // bean back from its arguments.
                putParcelable("dialogBean", bean)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dialogBean = it.getParcelable<SystemDialogBean>("dialogBean")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogBean?.let { dialogBean ->
            val listener = View.OnClickListener {
                when (it.id) {
                    com.alvolia.commonui.R.id.ivClose -> {
                        activity?.finish()
                    }
                    R.id.tvFeedback -> {
                        // Index 0 matches the button bound to tvFeedback below. The link comes
                        // from the bean, while the scene type comes from the tag on the tapped
                        // view.
                        val link = dialogBean.popup_info?.button_list?.get(0)?.link
                        LinkRouter.openLink(context, link, "", null, null)
                        val typeid = (it.getTag(R.id.tag_item) as SystemButtonInfo).scenes_type
                        // A null scenes_type skips the scene load, but the link is still opened
                        // and the activity still finishes.
                        typeid?.let {
                            decorationKeepAccountsViewModel.loadScene(typeid)
                        }
                        activity?.finish()
                    }
                    R.id.tvPraise -> {
                        // Index 1 matches the second button, which is shown only when the list has
                        // more than one entry.
                        val link = dialogBean.popup_info?.button_list?.get(1)?.link
                        LinkRouter.openLink(context, link, "", null, null)
                        val typeid = (it.getTag(R.id.tag_item) as SystemButtonInfo).scenes_type
                        typeid?.let {
                            decorationKeepAccountsViewModel.loadScene(typeid)
                        }
                        activity?.finish()
                    }
                }

            }

            view.findViewById<View>(com.alvolia.commonui.R.id.ivClose).setOnClickListener(listener)
            requireView().findViewById<TextView>(R.id.tvFeedback).setOnClickListener(listener)
            requireView().findViewById<TextView>(R.id.tvPraise).setOnClickListener(listener)
            requireView().findViewById<HhzImageView>(R.id.ivBanner).setOnClickListener(listener)

            // A null popup_info leaves the title null and passes a null URL to the image loader.
            requireView().findViewById<TextView>(R.id.tvTitle).text = dialogBean.popup_info?.title
            BaseHhzImageLoader.loadImage(requireView().findViewById<SimpleHhzImageView>(R.id.ivBanner), dialogBean.popup_info?.img_url)

            val button_list = dialogBean.popup_info?.button_list

            // getOrNull passes null for an empty or null list instead of throwing.
            ButtonBinder.bind(requireView().findViewById(R.id.tvFeedback), button_list?.getOrNull(0))

            // For example, a list of size 1 gives 1 > 1, which is false, so tvPraise is hidden;
            // size 2 shows it and binds index 1.
            if ((button_list?.size ?: 0) > 1) {
                requireView().findViewById<TextView>(R.id.tvPraise).visibility = View.VISIBLE
                    ButtonBinder.bind(requireView().findViewById(R.id.tvPraise), button_list?.get(1))
            } else {
                requireView().findViewById<TextView>(R.id.tvPraise).visibility = View.GONE
            }
        }
        // Runs even when no bean was passed, so the observer is registered in every case.
        bindViewModel()
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed.
        decorationKeepAccountsViewModel.sceneLiveData.observe(viewLifecycleOwner, Observer {
        })
    }


}
