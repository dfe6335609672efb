/*
 * Shows a three-stage diary guide screen whose content comes from DecorateViewModel. onViewCreated
 * wires the observers first and then asks for the guide, so the result arrives through live data
 * into setData, which fills the header and the three stage rows. Tapping diaryText leaves this
 * screen and opens the note publish flow, and the back image only goes back. Load errors are
 * observed but not shown.
 */
package com.lorroro.m.ui.homepage.guide

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.entity.UserDiaryGuide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.ActivityDiaryHomeBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.publish.note.decotate.DecorateViewModel
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DiaryFragment : BaseFragment<ActivityDiaryHomeBinding>() {

    companion object {
        /**
         * The attached Bundle is empty, and nothing in this fragment reads its arguments.
         */
        fun newInstance(): DiaryFragment {
            val bundle = Bundle()
            val fragment = DiaryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This stays null until bindViewModel runs, and the getDiaryGuide call in onViewCreated
     * depends on that order.
     */
    private var decorateViewModel: DecorateViewModel? = null
    private fun bindViewModel() {
        // ViewModelProvider(this) scopes the model to this fragment. The observers use
        // viewLifecycleOwner, so they stop when the view is destroyed and never write to a
        // released binding.
        decorateViewModel = ViewModelProvider(this).get(DecorateViewModel::class.java)
        decorateViewModel?.getDiaryGuideLiveData()?.observe(viewLifecycleOwner){ apiModel ->
            setData(apiModel.data)
        }
        decorateViewModel?.getErrorLiveData()?.observe(viewLifecycleOwner) {
            // load errors are ignored on this screen
        }
    }


    /**
     * Every field is read through safe calls, so a null guide or a missing stage leaves that text
     * empty and passes a null icon to the loader instead of throwing.
     */
    private fun setData(mData: UserDiaryGuide?) {
        viewBinding.diaryTitleText.text = mData?.first_title
        viewBinding.diaryDescText.text = mData?.second_title

        viewBinding.titleText1.text = mData?.stage1?.title
        viewBinding.descText1.text = mData?.stage1?.description
        BaseHhzImageLoader.loadImage(viewBinding.guideImage1, mData?.stage1?.icon)

        viewBinding.titleText2.text = mData?.stage2?.title
        viewBinding.descText2.text = mData?.stage2?.description
        BaseHhzImageLoader.loadImage(viewBinding.guideImage2, mData?.stage2?.icon)

        viewBinding.titleText3.text = mData?.stage3?.title
        viewBinding.descText3.text = mData?.stage3?.description
        BaseHhzImageLoader.loadImage(viewBinding.guideImage3, mData?.stage3?.icon)

    }


    private fun initView() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
        // This call must come after bindViewModel. Before that, decorateViewModel is null, and the
        // request would be skipped without any error.
        decorateViewModel?.getDiaryGuide()
        if (activity != null) {
            viewBinding.diaryText.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // The fragment goes back first, then opens the publish screen with the entry flags
                // and request code exactly as written.
                activity?.onBackPressed()
                RouteNavigator.openPublishNoteWithPermission("publishView", EntryParams().setBackgroundPublish(true)
                    .setShow(true).setEntryType(-3).setWhat(3),
                    requireActivity(), null, 7)
            }
        }
        viewBinding.backImage.setOnClickListener{
            VdsAgent.lambdaOnClick(it)
            // This guard stops requireActivity from throwing IllegalStateException once the
            // fragment is detached.
            if (activity != null) {
                requireActivity().onBackPressed()
            }
        }
    }
}
