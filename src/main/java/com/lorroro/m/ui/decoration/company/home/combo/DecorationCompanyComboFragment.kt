/*
 * Shows a company's combo list in a vertical RecyclerView, fills the adapter from the
 * activity-scoped DecorationCompanyViewModel, and sends each kind of item click to navigation,
 * analytics or a phone-verify dialog. newInstance packs the uid and FromAnalysisInfo into
 * arguments, onCreate reads them back, and onViewCreated attaches the adapter before it starts
 * observing. Click listeners take their payload from tags on the clicked view, and all of them
 * share mFromAnalysisInfo as the analytics source.
 */
package com.lorroro.m.ui.decoration.company.home.combo

import com.lorroro.m.analysis.ServiceLocator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentDecorationCompanyComboBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.account.api.currentUserUid
import com.lorroro.m.ui.decoration.tab2.company.DecorationCompanyViewModel
import com.lorroro.m.ui.decoration.tab2.company.widget.DecoCompanyVerifyPhoneDialog

class DecorationCompanyComboFragment : BaseFragment<FragmentDecorationCompanyComboBinding>() {
    private var mUid: String = ""
    private var mFromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Scoped to the host activity, so this fragment shares its list data and scroll signal with
     * anything else in that activity that asks for the same view model.
     */
    private val mViewModel by activityViewModels<DecorationCompanyViewModel>()
    private val mAdapter by lazy {
        // True only when the shown uid equals the signed-in uid. It is evaluated once, on first
        // access in onViewCreated, which comes after onCreate has set mUid.
        val user = mUid == currentUserUid()
        DecorationCompanyComboAdapter(
            requireContext(), user,
            mArticleClickListener,
            mConsultClickListener,
            mLinkClickListener,
            mMealClickListener,
            mEffectClickListener,
        )
    }
    /**
     * This listener is initialized during construction, so it already exists when the lazy adapter
     * first reads it.
     */
    private val mArticleClickListener = View.OnClickListener {
        val info = it.getTag(R.id.info) as? ContentInfo
        info?.let {
            RouteNavigator.toArticleDetailWithStatSign(
                "userDetail",
                null,
                it.article.article_info.aid,
                mFromAnalysisInfo,
                false,
                it.statSign
            )
        }

    }
    /**
     * Opening the link and logging the event are independent steps, so a view with only a tag_type
     * still logs an event.
     */
    private val mLinkClickListener by lazy {
        View.OnClickListener {
            val link = it.getTag(R.id.tag_item) as? String
            link?.let {
                LinkRouter.openLink(context, link, "userDetail", mFromAnalysisInfo, null)
            }
            // A missing tag becomes the empty string. For example, "decoration_effect" logs
            // decoration_homepage_rendering_list, while any unlisted value logs nothing.
            when (it.getTag(R.id.tag_type) as? String ?: "") {
                "article" -> {
                    ServiceLocator.create(AnalyticsEvents::class.java).track(
                        "decoration_homepage_article_list",
                        "",
                        currentUserUid(),
                        "decoration_homepage"
                    )
                }
                "decoration_company" -> {
                    ServiceLocator.create(AnalyticsEvents::class.java).track(
                        "decoration_homepage_package_list",
                        "",
                        currentUserUid(),
                        "decoration_homepage"
                    )
                }
                "decoration_effect" -> {
                    ServiceLocator.create(AnalyticsEvents::class.java).track(
                        "decoration_homepage_rendering_list",
                        "",
                        currentUserUid(),
                        "decoration_homepage"
                    )
                }

                else -> {}
            }
        }
    }
    private val mMealClickListener by lazy {
        View.OnClickListener {
            val link = it.getTag(R.id.tag_item) as? String
            link?.let {
                RouteNavigator.toComboDetail("decoration_homepage", link, null)
            }
        }
    }
    private val mEffectClickListener by lazy {
        View.OnClickListener {
            val link = it.getTag(R.id.tag_item) as? String
            link?.let {
                RouteNavigator.toEffectDetail("decoration_homepage", link, null)
            }
        }
    }
    private val mConsultClickListener = View.OnClickListener {
        (it.getTag(R.id.tag_item) as? Int)?.let {
            // An empty FromAnalysisInfo is created when none came from the arguments, so the !!
            // below cannot fail. It stays in the field, so later clicks and the other listeners
            // reuse it.
            if (mFromAnalysisInfo == null) {
                mFromAnalysisInfo = FromAnalysisInfo()
            }
            // These puts are skipped if act_params is null. On a non-null map they overwrite the
            // same keys on every click.
            mFromAnalysisInfo?.act_params?.put("page", "decoration_homepage")
            mFromAnalysisInfo?.act_params?.put("decoration_package_id", "")
            mFromAnalysisInfo?.act_params?.put("decoration_rendering_id", "")
            // showNow commits synchronously on the child fragment manager.
            DecoCompanyVerifyPhoneDialog.newInstance(mUid, it, "", mFromAnalysisInfo!!).showNow(
                childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName
            )
        }
    }


    private fun bindViewModel() {
        mViewModel.comboListData.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter's data with the list inside the response.
            mAdapter.setData(it.data.list)
        }
        mViewModel.getSignal().observe(viewLifecycleOwner) {
            // Any emission scrolls back to the top; the emitted value itself is ignored.
            viewBinding.mainRecyclerView.scrollToPosition(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, mUid stays "" and mFromAnalysisInfo stays null.
        arguments?.let {
            mUid = it.getString("arg_user") ?: ""
            mFromAnalysisInfo = it.getParcelable("arg_ana")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.mainRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Observation starts only after the adapter is attached, so the first emission has
        // somewhere to go.
        bindViewModel()
    }

    companion object {
        fun newInstance(
            uid: String, fromAnalysisInfo: FromAnalysisInfo
        ): DecorationCompanyComboFragment {
            val fragment = DecorationCompanyComboFragment()
            val bundle = Bundle()
            // These keys must match the ones read in onCreate.
            bundle.putString("arg_user", uid)
            bundle.putParcelable("arg_ana", fromAnalysisInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
