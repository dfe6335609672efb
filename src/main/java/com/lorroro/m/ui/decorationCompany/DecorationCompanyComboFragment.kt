/*
 * Shows a vertical list of a decoration company's package items, fed by a view model shared with
 * the host activity. The user id and analytics source come from the arguments bundle in onCreate,
 * before the adapter first reads them. Each list update replaces the adapter data. A detail update
 * scrolls the list back to the top. The click listeners handed to the adapter read tags that the
 * adapter's views carry and open articles, links, package or rendering details, or a
 * phone-verification dialog.
 */
package com.lorroro.m.ui.decorationCompany

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentDecorationCompanyComboBinding
import com.lorroro.m.router.Router
import com.lorroro.m.router.RouterHelper
import com.lorroro.m.ui.user.accounthub.UserSession
import com.lorroro.m.ui.decorationCompany.viewModel.DecorationCompanyViewModel

class DecorationCompanyComboFragment : BaseFragment<FragmentDecorationCompanyComboBinding>() {

    companion object {
        private const val ARG_USER = "arg_user"
        private const val ARG_ANA = "arg_ana"

        /**
         * Stores the uid and analytics info in arguments so the system can rebuild the fragment
         * with them.
         */
        fun newInstance(uid: String, fromAnalysisInfo: FromAnalysisInfo): DecorationCompanyComboFragment {
            val f = DecorationCompanyComboFragment()
            val arg = Bundle()
            arg.putString(ARG_USER, uid)
            arg.putParcelable(ARG_ANA, fromAnalysisInfo)
            f.arguments = arg
            return f
        }
    }

    private var mUid: String = ""
    private var mFromAnalysisInfo: FromAnalysisInfo? = null

    /**
     * Built on first access in onViewCreated, so mUid is already set when isCurrentUser is
     * evaluated; context!! throws if the fragment is not attached by then.
     */
    private val mAdapter by lazy {
        DecorationCompanyComboAdapter(context!!, UserSession.getInstance().isCurrentUser(mUid), mArticleClickListener, mConsultClickListener, mLinkClickListener, mMealClickListener, mEffectClickListener)
    }

    /**
     * Scoped to the activity, so this fragment sees the same list and detail data as other
     * fragments of that activity.
     */
    private val mViewModel by activityViewModels<DecorationCompanyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing uid becomes an empty string rather than null.
            mUid = it.getString(ARG_USER) ?: ""
            mFromAnalysisInfo = it.getParcelable(ARG_ANA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mAdapter
        }
        bindViewModel()
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not register duplicates.
        mViewModel.packageListLiveData.observe(viewLifecycleOwner, Observer {
            mAdapter.setData(it.data.list)
        })
        mViewModel.detailLiveData.observe(viewLifecycleOwner, Observer{
            viewBinding.recyclerView.scrollToPosition(0)
        })
    }

    private val mArticleClickListener = View.OnClickListener {
        // Views without a ContentInfo tag are ignored, so taps on other rows do nothing here.
        val tag = (it.getTag(R.id.click_info)) ?: return@OnClickListener
        if (tag !is ContentInfo) return@OnClickListener
        RouterHelper.toArticleDetail("userDetail", null,tag.article.article_info.aid,mFromAnalysisInfo,false,tag.statSign)
    }

    private val mLinkClickListener by lazy {
        View.OnClickListener{
            ((it.getTag(R.id.click_special_link)) as? String)?.let {
                Router.openLink(context, it, "userDetail", mFromAnalysisInfo, null)
            }
            // Report which list the tapped link leads to
            when ((it.getTag(R.id.dot_page_name) as? String) ?: ""){
                "article" -> {
                    ServiceLocator.getService(AnalyticsTracker::class.java).trackPageClick("decoration_homepage_article_list", "", UserSession.getInstance().getUid(), "decoration_homepage")
                }
                "decoration_effect" -> {
                    ServiceLocator.getService(AnalyticsTracker::class.java).trackPageClick("decoration_homepage_rendering_list", "", UserSession.getInstance().getUid(), "decoration_homepage")
                }
                "decoration_company" -> {
                    ServiceLocator.getService(AnalyticsTracker::class.java).trackPageClick("decoration_homepage_package_list", "", UserSession.getInstance().getUid(), "decoration_homepage")
                }
            }
        }
    }

    private val mMealClickListener by lazy{
        View.OnClickListener {
            ((it.getTag(R.id.click_special_link)) as? String)?.let {
                RouterHelper.toMealDetail("decoration_homepage", it)
            }
        }
    }

    private val mEffectClickListener by lazy{
        View.OnClickListener {
            ((it.getTag(R.id.click_special_link)) as? String)?.let {
                RouterHelper.toEffectDetail("decoration_homepage", it)
            }
        }
    }

    private val mConsultClickListener = View.OnClickListener {
        (it.getTag(R.id.click_special_link) as? Int)?.let {
            // Creates the analytics info on demand and keeps it in the field, so later navigation
            // from this fragment also carries the consult parameters written below.
            if (mFromAnalysisInfo == null) {
                mFromAnalysisInfo = FromAnalysisInfo()
            }
            mFromAnalysisInfo?.act_params?.put("page", "decoration_homepage")
            mFromAnalysisInfo?.act_params?.put("decoration_package_id", "")
            mFromAnalysisInfo?.act_params?.put("decoration_rendering_id", "")

            // showNow adds the dialog at once instead of queueing the transaction.
            DecoCompanyVerifyPhoneDialog.newInstance(mUid, it, "", mFromAnalysisInfo!!)
                    .showNow(childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName)
        }
    }
}
