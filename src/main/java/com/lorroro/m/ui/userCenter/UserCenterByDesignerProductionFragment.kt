/*
 * Shows a designer's profile content in a RecyclerView: published content, team members, articles,
 * evaluations and live sessions. The arguments bundle built by newInstance is handed to the view
 * model in onCreate. A fragment-scoped view model supplies the page data and the
 * evaluation-permission check, while an activity-scoped one reports evaluation results and
 * triggers a reload. Every section click arrives through View.OnClickListener fields that read
 * their payload from view tags set by the adapter, log an analytics event and navigate through
 * RouteNavigator.
 */
package com.lorroro.m.ui.userCenter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.DesginerLiveInfo
import com.entity.EvaluateDesignerInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PersonHotContentEntity
import com.entity.UserCenterDesignerWorksTitle
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.analysis.ClickTrackEvent
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.FragmentPersonalBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.userCenter.evaluation.type.EvaluateType
import com.lorroro.m.ui.viewModel.UserCenterDesignerProductionViewModel
import com.lorroro.m.ui.viewModel.UserCenterSuspendViewModel
import com.lorroro.m.utils.AnalysisKeys

class UserCenterByDesignerProductionFragment : BaseFragment<FragmentPersonalBinding>() {

    /**
     * Scoped to this fragment, so each instance keeps its own user info and loading state.
     */
    private val viewModel: UserCenterDesignerProductionViewModel by viewModels()
    /**
     * Scoped to the host activity, so evaluation results posted for the activity reach this
     * fragment.
     */
    private val userCenterViewModel: UserCenterSuspendViewModel by activityViewModels()

    /**
     * Null until initView runs in onViewCreated, which is why the success callback uses a safe
     * call.
     */
    private var mAdapter: UserCenterByDesignerProductionAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the user info and analysis info are already set when the
        // listeners and observers first read them.
        viewModel.initArguments(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come before bindViewModel, because observing LiveData can deliver a stored
        // value at once and onSuccess needs the adapter to exist.
        initView()
        bindViewModel()
    }

    private fun bindViewModel() {
        // Drives the loading view through three states. The retry action on the error view calls
        // loadData again.
        viewModel.getHotContentLiveData().observe(
            viewLifecycleOwner,
            StatefulObserver(object : LiveDataCallback<PersonHotContentEntity> {
                override fun onLoading(msg: String, progress: Float) {
                    viewBinding.loadingView.showLoading()
                }

                override fun onSuccess(data: PersonHotContentEntity) {
                    // The adapter gets the page entity together with the profile owner's user
                    // info, which it needs for the per-section tags.
                    mAdapter?.setData(data, viewModel.getUserInfo())
                    viewBinding.loadingView.showContent()
                }

                override fun onFailure(error: String, e: Throwable) {
                    viewBinding.loadingView.showError(getString(R.string.error_network)) {
                        viewModel.loadData()
                    }
                }
            })
        )
        // Feeds the edit-evaluation flow. The click only starts the check, and the
        // write-evaluation page opens only on success, with request code 51. A failure restores
        // the content without any message.
        viewModel.getCanEvaluateLiveData().observe(
            viewLifecycleOwner,
            StatefulObserver(object : LiveDataCallback<Any> {
                override fun onLoading(msg: String, progress: Float) {
                    viewBinding.loadingView.showLoading()
                }

                override fun onSuccess(data: Any) {
                    viewBinding.loadingView.showContent()
                    ServiceLocator.create(ClickTrackEvent::class.java).clickWriteEvaluation(viewModel.getUserInfo()?.uid)
                    RouteNavigator.toWriteEvaluation("", EvaluateType.DESIGNER, "", viewModel.getUserInfo()?.uid, activity, 51)
                }

                override fun onFailure(error: String, e: Throwable) {
                    viewBinding.loadingView.showContent()
                }
            })
        )
        // Every emitted value triggers loadData, whatever it is, so results from other pages also
        // refresh the list. Only the value 51 adds the toast as well.
        userCenterViewModel.getEvaluateResultLiveData().observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // 51 is the request code of the write-evaluation page opened above
                if (t != null && t == 51) ToastUtil.showToastText(activity?.applicationContext, "谢谢你的评价")
                viewModel.loadData()
            }
        })
    }

    private fun initView() {
        // Vertical and not reversed.
        mLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = UserCenterByDesignerProductionAdapter(
            context, userClickListener, moreDesignerMemberClickListener,
            articleClickListener, moreArticleClickListener,
            evaluateListener, moreEvaluationListener, editEvaluationClickListener,
            liveClickListener, moreLiveClickListener
        )
        viewBinding.rv.layoutManager = mLayoutManager
        viewBinding.rv.adapter = mAdapter
        // Enables the loading indicator on the loading view.
        viewBinding.loadingView.setLoadingEnabled(true)
    }

    /**
     * The R.id.pic tag, an HZUserInfo, takes priority over the R.id.tv_nick tag, a uid String. If
     * neither is present, no navigation happens and currentUid stays empty. The R.id.tv_add_friend
     * tag then picks the tracking event independently. For example, a member item tagged
     * "from_designer" logs clickDesignerTeamMember with the clicked uid and the profile owner's
     * uid. "from_company" logs only the owner's uid.
     */
    var userClickListener = View.OnClickListener { view ->
        var currentUid = ""
        if (view.getTag(R.id.pic) != null && view.getTag(R.id.pic) is HZUserInfo) {
            val userInfo = view.getTag(R.id.pic) as HZUserInfo
            currentUid = userInfo.uid
            ServiceLocator.create(AnalyticsTracker::class.java).trackContentClick("userdetail_suggestdesigner_contents", currentUid, "user")
            RouteNavigator.toUserCenter(userInfo.uid, "userDetail", null, null, viewModel.getFromAnalysisInfo())
        } else if (view.getTag(R.id.tv_nick) != null && view.getTag(R.id.tv_nick) is String) {
            val uid = view.getTag(R.id.tv_nick) as String
            currentUid = uid
            ServiceLocator.create(AnalyticsTracker::class.java).trackContentClick("userdetail_suggestdesigner_contents", currentUid, "user")
            RouteNavigator.toUserCenter(currentUid, "userDetail", null, null, viewModel.getFromAnalysisInfo())
        }

        if (view.getTag(R.id.tv_add_friend) != null && view.getTag(R.id.tv_add_friend) is String) {
            val fromAnalysis = view.getTag(R.id.tv_add_friend) as String
            if (TextUtils.equals("from_company", fromAnalysis)) {
                ServiceLocator.create(ClickTrackEvent::class.java).clickCompanyMember(viewModel.getUserInfo()!!.uid)
            } else if (TextUtils.equals("from_designer", fromAnalysis)) {
                ServiceLocator.create(ClickTrackEvent::class.java).clickDesignerTeamMember(currentUid, "DesignerTeam", viewModel.getUserInfo()!!.uid)
            } else if (TextUtils.equals("from_recommend", fromAnalysis)) {
                ServiceLocator.create(ClickTrackEvent::class.java).clickRecommendDesigner(currentUid, "UserDetail", viewModel.getUserInfo()!!.uid)
            }
        }
    }

    /**
     * Expects a ContentInfo under R.id.tv_all. The article id comes from article.article_info.aid
     * and is used for both the tracking event and the detail route, together with statSign.
     */
    var articleClickListener = View.OnClickListener { view ->
        val contentInfo = view.getTag(R.id.tv_all) as ContentInfo
        ServiceLocator.create(AnalyticsTracker::class.java).trackArticleClick("userdetail_articleworks_contents",
            contentInfo.article.article_info.aid, "article", viewModel.getUserInfo()!!.uid, "userDetail")
        RouteNavigator.toArticleDetail("userDetail", null, contentInfo.article.article_info.aid,
            viewModel.getFromAnalysisInfo(), false, contentInfo.statSign)
    }

    /**
     * Two tags are read: the designer uid under R.id.tv_all and the list of works titles under
     * R.id.rl_left. Both are passed on to the article list route.
     */
    var moreArticleClickListener = View.OnClickListener { view ->
        val designerUid = view.getTag(R.id.tv_all) as String
        val textList = view.getTag(R.id.rl_left) as ArrayList<UserCenterDesignerWorksTitle>
        RouteNavigator.toDesignerArticleList("userDetail", viewModel.getUserInfo(), designerUid, textList)
    }

    /**
     * Uses the profile owner's uid, read through safe calls, for both the tracking event and the
     * member list.
     */
    var moreDesignerMemberClickListener = View.OnClickListener {
        ServiceLocator.create(ClickTrackEvent::class.java).clickMoreDesignerMember(viewModel.getUserInfo()?.uid)
        RouteNavigator.toDesignerMemberList("userDetail", viewModel.getUserInfo()?.uid, viewModel.getFromAnalysisInfo())
    }

    /**
     * Does not navigate by itself. Navigation happens in the canEvaluate observer once the check
     * succeeds.
     */
    var editEvaluationClickListener = View.OnClickListener {
        viewModel.checkCanEvaluate()
    }

    /**
     * The tags hold the evaluated user under R.id.tv_all and the evaluation under R.id.rl_left.
     * The detail page opens with request code 40 for the designer evaluation type.
     */
    var evaluateListener = View.OnClickListener { view ->
        val hzUserInfo = view.getTag(R.id.tv_all) as HZUserInfo
        val info = view.getTag(R.id.rl_left) as EvaluateDesignerInfo
        if (info != null && hzUserInfo != null) {
            ServiceLocator.create(ClickTrackEvent::class.java).clickEvaluation(hzUserInfo.uid, info.evaluation_id, "评价", "UserDetail")
            RouteNavigator.toEvaluationDetail("userDetail", viewModel.getFromAnalysisInfo(), info.evaluation_id, EvaluateType.DESIGNER,
                viewModel.getUserInfo(), viewModel.getUserInfo()?.uid, activity, 40)
        }
    }

    /**
     * Opens the designer evaluation list for the tagged user, with request code 50.
     */
    var moreEvaluationListener = View.OnClickListener { view ->
        val hzUserInfo = view.getTag(R.id.tv_all) as HZUserInfo
        ServiceLocator.create(ClickTrackEvent::class.java).clickMoreEvaluation(hzUserInfo.uid)
        RouteNavigator.toEvaluationList("", hzUserInfo.uid, EvaluateType.DESIGNER, viewModel.getFromAnalysisInfo(), false, 50, activity)
    }

    /**
     * Routes by live_status, and any room_id that is null becomes 0. Status 0 opens a link page
     * built from the room id, 1 opens the player and 2 opens the live detail. Any other status
     * does nothing.
     */
    var liveClickListener = View.OnClickListener { view ->
        val info = view.getTag(R.id.rl_left) as DesginerLiveInfo
        when (info.live_status) {
            0 -> {
                RouteNavigator.toLinkPage(activity?.javaClass?.simpleName, AnalysisKeys.getLiveRoomLink(info.room_id ?: 0), activity, 1)
            }
            1 -> {
                RouteNavigator.toLivePlayer(activity?.javaClass?.simpleName, info.room_id ?: 0, false)
            }
            2 -> {
                RouteNavigator.toLiveDetail(activity!!.javaClass.simpleName, info.room_id ?: 0)
            }
        }
    }

    /**
     * Opens a link page built from the profile owner's uid, passing request code 1.
     */
    var moreLiveClickListener = View.OnClickListener { view ->
        RouteNavigator.toLinkPage(activity?.javaClass?.simpleName, AnalysisKeys.getDesignerLiveLink(viewModel.getUserInfo()?.uid), activity, 1)
    }

    /**
     * Bundle keys under which newInstance stores the two Parcelable arguments.
     */
    companion object {
        const val PARAM_USER_INFO = "param_user_info"
        const val PARAM_FROM_ANALYSIS = "param_from_analysis"

        /**
         * Either argument may be null. The fragment is returned typed as Fragment with the bundle
         * already attached, so the arguments are available when onCreate runs.
         */
        @JvmStatic
        fun newInstance(userInfo: HZUserInfo?, fromAnalysisInfo: FromAnalysisInfo?): Fragment {

            val fragment: Fragment = UserCenterByDesignerProductionFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_USER_INFO, userInfo)
            bundle.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
