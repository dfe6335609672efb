/*
 * Shows a user-center production list for a designer or decoration company in a RecyclerView, fed
 * by UserCenterDesignerProductionViewModel and drawn by UserCenterByDesignerProductionAdapter.
 * onCreate hands the fragment arguments to the view model, then onViewCreated registers the
 * behavior observer, builds the adapter in initView and only then subscribes to the view model's
 * LiveData, so loaded data always finds an adapter to bind to. The last loaded entity is kept in
 * listData, which the like/favourite/expand callbacks edit in place before asking the adapter to
 * redraw. The click listeners read data the adapter stored in view tags, log analytics events and
 * route to detail, list, evaluation and live screens. Writing an evaluation goes through the view
 * model's check first, and its result opens a sign-state dialog.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.DesginerLiveInfo
import com.entity.DesignerEvaluateCheckResultEntity
import com.entity.EvaluateDesignerInfo
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.PersonHotContentEntity
import com.entity.UserCenterDesignerWorksTitle
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.eventbus.HHZEventBus
import com.lorroro.base.livedata.StatefulCallback
import com.lorroro.base.livedata.StatefulObserver
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentPersonalProductionBinding
import com.lorroro.m.event.ActionEvent
import com.lorroro.m.event.TextEvent
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.entity.EvaluateCardListEntity
import com.lorroro.m.ui.viewModel.BehaviorViewModel
import com.lorroro.m.ui.viewModel.UserCenterDesignerProductionViewModel
import com.lorroro.m.ui.viewModel.UserCenterSuspendViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserCenterByDesignerProductionFragment : BaseFragment<FragmentPersonalProductionBinding>() {
    /**
     * Fragment-scoped view model holding the parsed arguments (userInfo, evaluateType,
     * mFromAnalysisInfo) and the two LiveData streams observed in bindViewModel.
     */
    private val viewModel: UserCenterDesignerProductionViewModel by viewModels()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; every emission
     * of its intLiveData reloads this list.
     */
    private val userCenterViewModel: UserCenterSuspendViewModel by activityViewModels()
    private val behaviorViewModel: BehaviorViewModel by viewModels()
    private var behaviorObserver: DesignerBehaviorObserver? = null

    /**
     * Each branch finds notes by photo id (second.second) on Dispatchers.Main, changes them in
     * place inside listData, then refreshes the adapter. second.first is passed on only to the
     * collection dialog in FAVOURITE. If listData or its daily notes are null, nothing changes but
     * the adapter is still refreshed.
     */
    private val notifyBehaviorFunction: (it: DesignerBehaviorObserver.BehaviorType, position: ActionEvent?, second: Pair<ApiModel<String>, String>) -> Unit =
        { it, position, second ->
            when (it) {
                // Marks matching notes as liked and adds one to the like count, e.g. 4 becomes 5;
                // if several notes carry the same photo id, each of them is updated.
                DesignerBehaviorObserver.BehaviorType.LIKE -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        listData?.designer_daily?.note_list?.forEach { first ->
                            if (first.photo.photo_info.id == second.second) {
                                first.photo.photo_info.is_liked = 1
                                first.photo.counter.like += 1
                            }
                        }
                        notifyAdapterFromPosition(position)
                    }
                }
                // Mirror of LIKE: clears is_liked and takes one from the like count, e.g. 5
                // becomes 4.
                DesignerBehaviorObserver.BehaviorType.DIS_LIKE -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        listData?.designer_daily?.note_list?.forEach { first ->
                            if (first.photo.photo_info.id == second.second) {
                                first.photo.photo_info.is_liked = 0
                                first.photo.counter.like -= 1
                            }
                        }
                        notifyAdapterFromPosition(position)
                    }
                }
                // Only expands the note text; the like and favourite counters are left as they
                // are.
                DesignerBehaviorObserver.BehaviorType.NOTIFY_MORE -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        listData?.designer_daily?.note_list?.forEach { first ->
                            if (first.photo.photo_info.id == second.second) {
                                first.photo.photo_info.isShowAllText = true
                            }
                        }
                        notifyAdapterFromPosition(position)
                    }
                }
                // Same edit as LIKE but on the favourite flag and counter, after which the
                // collection dialog opens with second.first and the photo id.
                DesignerBehaviorObserver.BehaviorType.FAVOURITE -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        listData?.designer_daily?.note_list?.forEach { news ->
                            if (news.photo.photo_info.id == second.second) {
                                news.photo.photo_info.is_favorited = 1
                                news.photo.counter.favorite += 1
                            }
                        }
                        notifyAdapterFromPosition(position)
                        withContext(Dispatchers.Main) {
                            DialogUtil.showCollectionDialog(childFragmentManager, requireActivity(), second.first, second.second, FromAnalysisInfo())
                        }
                    }
                }
                // Mirror of FAVOURITE without any dialog: clears is_favorited and takes one from
                // the favourite count.
                DesignerBehaviorObserver.BehaviorType.DIS_FAVOURITE -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        listData?.designer_daily?.note_list?.forEach { news ->
                            if (news.photo.photo_info.id == second.second) {
                                news.photo.photo_info.is_favorited = 0
                                news.photo.counter.favorite -= 1
                            }
                        }
                        notifyAdapterFromPosition(position)

                    }
                }
                else -> {
                }
            }
        }
    /**
     * Created in initView, so it is null until onViewCreated has run; every use goes through a
     * safe call.
     */
    var mAdapter: UserCenterByDesignerProductionAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Last entity delivered by designerDataLiveData's onSuccess; null before the first successful
     * load, in which case the behavior branches edit nothing.
     */
    var listData: PersonHotContentEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed here, before any view exists, because initView already reads
        // viewModel.evaluateType to choose the layout.
        viewModel.parseArguments(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers DesignerBehaviorObserver on the fragment lifecycle, giving it
        // behaviorViewModel and notifyBehaviorFunction as the callback it invokes with a behavior
        // type, an event and a (model, photo id) pair.
        lifecycle.addObserver(DesignerBehaviorObserver(behaviorViewModel, notifyBehaviorFunction))
        // Must come before bindViewModel so that mAdapter is set when onSuccess calls bindContent.
        initView()
        bindViewModel()
    }

    // Refreshes from the event's position when it has one, otherwise the whole list.
    @SuppressLint("NotifyDataSetChanged")
    private suspend fun notifyAdapterFromPosition(event: ActionEvent?) {
        // The adapter is only touched on Main here, whichever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            // A negative position counts as unknown and falls through to a full refresh, as does a
            // null event.
            if (event != null && event.position >= 0) {
                // Redraws a fixed window of ten rows from the event's row, e.g. position 3 marks
                // rows 3 to 12 as changed.
                mAdapter?.notifyItemRangeChanged(event.position, 10)
            } else {
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindViewModel() {
        // Drives the loading view from the designer data: a spinner while loading, an error with
        // retry on failure, and binding on success.
        viewModel.designerDataLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<PersonHotContentEntity> {

            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onFailure(message: String, cause: Throwable) {
                // The retry action calls loadData again, which feeds the result back through this
                // same observer.
                viewBinding.loadingView.showError(getString(R.string.error_msg)) { viewModel.loadData() }
            }

            override fun onSuccess(t: PersonHotContentEntity) {
                // Kept before binding so the behavior callbacks edit the same entity the adapter
                // was given; the loading view is hidden only after bindContent has run.
                listData = t
                listData?.let {
                    mAdapter?.bindContent(it, viewModel.userInfo, viewModel.evaluateType)
                }
                viewBinding.loadingView.loadingComplete()
            }

        }))

        // Receives the result of checkIsCanToEvaluate, which editEvaluationClickListener triggers.
        viewModel.checkResultLiveData.observe(viewLifecycleOwner, StatefulObserver(object : StatefulCallback<DesignerEvaluateCheckResultEntity?> {
            override fun onLoading(message: String, progress: Float) {
                viewBinding.loadingView.showLoading()
            }

            override fun onFailure(message: String, cause: Throwable) {
                // A failed check only hides the loading view; no dialog and no message follow.
                viewBinding.loadingView.loadingComplete()
            }

            override fun onSuccess(t: DesignerEvaluateCheckResultEntity?) {
                viewBinding.loadingView.loadingComplete()
                // The dialog is shown only when both publishHasSign and publishNoSign are
                // non-empty; otherwise the check ends silently.
                if (t == null || t.publishHasSign.isNullOrEmpty() || t.publishNoSign.isNullOrEmpty()) {
                    return
                }
                // Falls back to EvaluateType.DESIGNER when the view model has no evaluate type.
                EvaluateSignStateBottomDialogFragment.newInstance(
                    viewModel.evaluateType ?: EvaluateType.DESIGNER,
                    t,
                    viewModel.userInfo) { it ->

                    val status = if (it == "1") "signed" else "not_signed"
                    ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeUidOid(
                            "link",
                            currentUserUid(),
                            viewModel.userInfo?.uid.orEmpty(),
                            status,
                            "user"
                    )
                    // Opens the evaluation editor for the shown user with the chosen sign value,
                    // passing 51; the intLiveData observer below checks for that same 51.
                    RouteNavigator.toEvaluateEdit(
                            "",
                            viewModel.evaluateType,
                            it,
                            "",
                            viewModel.userInfo?.uid,
                            activity,
                            51,
                            ""
                    )
                }.show(childFragmentManager, EvaluateSignStateBottomDialogFragment::class.java.simpleName)
            }


        }))

        // Every emission reloads the list, and a value of 51 also shows a thank-you toast first;
        // null or any other value only reloads.
        userCenterViewModel.intLiveData.observe(viewLifecycleOwner) {
            if (it != null && it == 51) {
                ToastUtil.showToastText(activity?.applicationContext, "谢谢你的评价")
            }
            viewModel.loadData()
        }
        // Event-bus TextEvents under this key select a screen by title, compared with the simple
        // class names of the two list activities, and forward content to the route.
        HHZEventBus.observeKeyClassWith<TextEvent>("notify_designer_home_to_page", TextEvent::class.java)
            .observeForever(viewLifecycleOwner) { noteEvent: TextEvent ->
                val uid = viewModel.userInfo?.uid
                // Without a uid for the shown user, the event is ignored.
                if (uid.isNullOrEmpty()) {
                    return@observeForever
                }
                if (noteEvent.title == DesignerDailyListActivity::class.java.simpleName) {
                    if (viewModel.userInfo != null) {
                        RouteNavigator.toDesignerDailyList("user", uid, noteEvent.content)
                    }
                } else if (noteEvent.title == DesignerNoteListActivity::class.java.simpleName && viewModel.userInfo != null) {
                    RouteNavigator.toDesignerNoteList("user", uid, noteEvent.content, false)
                }
            }
    }

    private fun initView() {
        // Vertical and not reversed; the layout manager is kept in mLayoutManager alongside the
        // adapter.
        mLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The listeners are passed by position, so their order must match the adapter's
        // constructor parameters.
        mAdapter = UserCenterByDesignerProductionAdapter(context,
            userClickListener,
            moreDesignerMemberClickListener,
            articleClickListener,
            moreArticleClickListener,
            evaluateListener,
            moreEvaluationListener,
            editEvaluationClickListener,
            liveClickListener,
            moreLiveClickListener
        )
        viewBinding.recyclerView.layoutManager = mLayoutManager
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.loadingView.isEnabledNestedScrolling(true)
        // Only the decoration-company type drops the list padding and shows the split view; every
        // other type keeps the layout's defaults.
        if (viewModel.evaluateType != null && viewModel.evaluateType == EvaluateType.DECORATION_COMPANY) {
            viewBinding.recyclerView.setPadding(0, 0, 0, 0)
            viewBinding.splitView.visibility = View.VISIBLE
        }
    }




    /**
     * Resolves the tapped user from view tags: an HZUserInfo under tag_userinfo wins over a String
     * id under tag_id, and with neither tag uid stays empty and no navigation happens.
     */
    var userClickListener: View.OnClickListener = View.OnClickListener { view: View ->
        var uid = ""
        if (view.getTag(R.id.tag_userinfo) != null && view.getTag(R.id.tag_userinfo) is HZUserInfo) {
            val info = view.getTag(R.id.tag_userinfo) as HZUserInfo
            uid = info.uid
            ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackObjectTypeAction(
                            "userdetail_suggestdesigner_contents",
                            uid,
                            "user"
                    )
            RouteNavigator.toUserCenter(
                info.uid,
                "userDetail",
                null,
                null,
                viewModel.mFromAnalysisInfo
            )
        } else if (view.getTag(R.id.tag_id) != null && view.getTag(R.id.tag_id) is String) {
            uid = view.getTag(R.id.tag_id) as String
            ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackObjectTypeAction(
                            "userdetail_suggestdesigner_contents",
                            uid,
                            "user"
                    )
            RouteNavigator.toUserCenter(
                    uid,
                    "userDetail",
                    null,
                    null,
                    viewModel.mFromAnalysisInfo
            )
        }
        // tag_type chooses which analytics report runs, even when no user tag was found and uid is
        // empty; any other value reports nothing.
        if (view.getTag(R.id.tag_type) != null && view.getTag(R.id.tag_type) is String) {
            if (TextUtils.equals(
                    "from_company",
                    view.getTag(R.id.tag_type) as String
                )
            ) {
                // These reports use the shown designer's uid from viewModel.userInfo and expect it
                // to be set.
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                    .clickDesignerCompany(viewModel.userInfo!!.uid)
            } else if (TextUtils.equals(
                    "from_designer",
                    view.getTag(R.id.tag_type) as String
                )
            ) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportDesignerAccessByObject(
                                uid,
                                "DesignerTeam",
                                viewModel.userInfo!!.uid
                        )
            } else if (TextUtils.equals(
                    "from_recommend",
                    view.getTag(R.id.tag_type) as String
                )
            ) {
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportDesignerAccessAuthor(
                                uid,
                                "UserDetail",
                                viewModel.userInfo!!.uid
                        )
            }
        }
    }

    /**
     * Logs the team "more" click and opens the designer team screen for the shown user, both with
     * a possibly null uid.
     */
    var moreDesignerMemberClickListener: View.OnClickListener = View.OnClickListener {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .clickDesignerTeamMore(viewModel.userInfo?.uid)
        RouteNavigator.toDesignerTeam(
                "userDetail",
                viewModel.userInfo?.uid,
                viewModel.mFromAnalysisInfo
        )
    }
    /**
     * Expects a ContentInfo under R.id.tag; its article aid is used both for the tracking event
     * and for the detail route, together with the item's statSign.
     */
    var articleClickListener: View.OnClickListener = View.OnClickListener { view: View ->
        val info = view.getTag(R.id.tag) as ContentInfo

        ApiProxyFactory.getProxy(GioApi::class.java).trackEventWithPageName(
                "userdetail_articleworks_contents",
            info.article.article_info.aid,
            "article",
            viewModel.userInfo!!.uid,
            "userDetail"
        )
        RouteNavigator.toArticleDetailWithStatSign(
            "userDetail",
            null,
            info.article.article_info.aid,
            viewModel.mFromAnalysisInfo,
            false, info.statSign
        )
    }

    /**
     * Reads the filter value from R.id.tag and the list of work titles from R.id.tag_item, and
     * passes both with the shown user to the article filter screen.
     */
    var moreArticleClickListener: View.OnClickListener = View.OnClickListener { view: View ->
        val switch = view.getTag(R.id.tag) as String
        val info = view.getTag(R.id.tag_item) as ArrayList<UserCenterDesignerWorksTitle>
        RouteNavigator.toFilterUserArticle(
            "userDetail",
            viewModel.userInfo,
            switch,
            info,
            ""
        )
    }
    /**
     * Expects the reviewer's HZUserInfo under R.id.tag and the evaluation under R.id.tag_item; the
     * detail route gets the evaluation id, the shown user and the value 40.
     */
    var evaluateListener: View.OnClickListener = View.OnClickListener { view: View ->
        val info = view.getTag(R.id.tag) as HZUserInfo
        val evaluateDesignerInfo = view.getTag(R.id.tag_item) as EvaluateDesignerInfo

        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
            .clickDesignerAppraisalDetail(
                info.uid,
                evaluateDesignerInfo.evaluation_id,
                "评价",
                "UserDetail"
            )

        RouteNavigator.toEvaluateDetail(
                "userDetail",
                viewModel.mFromAnalysisInfo,
                evaluateDesignerInfo.evaluation_id,
                viewModel.evaluateType,
                viewModel.userInfo,
                viewModel.userInfo?.uid,
                activity,
                40
        )
    }
    /**
     * Opens the evaluation list for the uid tagged on the view, not for viewModel.userInfo,
     * passing 50 and the activity.
     */
    private var moreEvaluationListener: View.OnClickListener = View.OnClickListener { view: View ->
        val info = view.getTag(R.id.tag) as HZUserInfo
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeUidOid(
            "link",
            currentUserUid(),
            viewModel.userInfo?.uid.orEmpty(),
            "look_more_evaluation",
            "user"
        )
        RouteNavigator.toEvaluateList(
            "",
            null,
            info.uid,
            viewModel.evaluateType,
            viewModel.mFromAnalysisInfo,
            false,
            true,
            false,
            50,
            activity
        )
    }
    /**
     * Only logs and starts the check; the dialog or editor follows asynchronously from the
     * checkResultLiveData observer in bindViewModel.
     */
    private var editEvaluationClickListener: View.OnClickListener = View.OnClickListener {
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeUidOid(
            "link",
            currentUserUid(),
            viewModel.userInfo?.uid.orEmpty(),
            "write_evaluation",
            "user"
        )
        viewModel.checkIsCanToEvaluate()
    }
    /**
     * Branches on live_status: 0 opens the preview web page, 1 the live room and 2 the replay; any
     * other status does nothing, and a null room_id becomes 0.
     */
    var liveClickListener: View.OnClickListener = View.OnClickListener { view: View ->
        val info = view.getTag(R.id.tag_item) as DesginerLiveInfo
        when(info.live_status) {
            0 -> {
                RouteNavigator.toFullScreenWeb(
                    activity?.javaClass?.simpleName,
                    AppConstants.getLivePreviewDetailUrl(info.room_id ?: 0),
                    activity,
                    1
                )
            }
            1 -> {
                RouteNavigator.toLive(
                    activity?.javaClass?.simpleName,
                    info.room_id ?: 0,
                    false
                )
            }
            2 -> {
                RouteNavigator.toLiveLookBack(
                    requireActivity().javaClass.simpleName,
                    info.room_id ?: 0,
                    ""
                )
            }
        }

    }
    /**
     * Opens the live list web page for the shown user's uid in a full-screen web view.
     */
    var moreLiveClickListener: View.OnClickListener = View.OnClickListener {
        RouteNavigator.toFullScreenWeb(
            activity?.javaClass?.simpleName,
            AppConstants.getLiveListUrl(viewModel.userInfo?.uid),
            activity,
            1
        )
    }


    /**
     * Bundle keys under which newInstance stores its arguments.
     */
    companion object {
        @JvmField
        val PARAM_USER_INFO = "param_user_info"
        @JvmField
        val PARAM_FROM_ANALYSIS = "param_from_analysis"
        @JvmField
        val PARAM_EVALUATION_INFO = "param_evaluation_info"
        @JvmField
        val PARAM_EVALUATION_TYPE = "param_evaluation_type"

        /**
         * Sets the evaluate type to DESIGNER and leaves out evaluation card info.
         */
        @JvmStatic
        fun newInstance(userInfo: HZUserInfo?, fromAnalysisInfo: FromAnalysisInfo?): Fragment {
            return UserCenterByDesignerProductionFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelable(PARAM_USER_INFO, userInfo)
                    this.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                    this.putSerializable(PARAM_EVALUATION_TYPE, EvaluateType.DESIGNER)
                }
            }
        }

        /**
         * Like the first factory, but also stores the evaluation card and the caller's evaluate
         * type, which initView uses to choose the decoration-company layout.
         */
        @JvmStatic
        fun newInstance(userInfo: HZUserInfo?, fromAnalysisInfo: FromAnalysisInfo?, evaluateCardInfo: EvaluateCardListEntity?, evaluateType: EvaluateType): Fragment {

            return UserCenterByDesignerProductionFragment().apply {
                arguments = Bundle().apply {
                    this.putParcelable(PARAM_USER_INFO, userInfo)
                    this.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                    this.putParcelable(PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                    this.putParcelable(PARAM_EVALUATION_INFO, evaluateCardInfo)
                    this.putSerializable(PARAM_EVALUATION_TYPE, evaluateType)
                }
            }
        }


    }

}
