/*
 * Builds a creator dashboard screen from several view-model LiveData streams, filling one section
 * of the binding per stream. onViewCreated does one-time view setup, registers the observers and
 * then starts the loads. Each observer passes its payload to an init method that fills its
 * section. The level header has two sources: whichever observer fires last sets the avatar. Some
 * init methods can run again on a later emission, so the grid and the task rows are cleared before
 * new views are added. weeklyAdapter must be created before any weekly data arrives, and one
 * fromAnalysisInfo instance is shared by several link openings.
 */
package com.lorroro.m.ui.homepage.me.creatorcenter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.CreatorCenterBanner
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.Interaction
import com.entity.OrdinaryUserTask
import com.entity.Task
import com.entity.WebJumpToVideoList
import com.entity.Weekly
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager
import com.lorroro.account.api.currentUserNick
import com.lorroro.account.api.currentUserUid
import com.lorroro.adapter.MultiViewBindingAdapter
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentCreatorCenterBinding
import com.lorroro.m.databinding.OrdinaryUserTaskBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.me.tab4.ViewBindingProviderFactory
import com.lorroro.m.ui.homepage.me.tab4.UserManagerSuspendViewModel
import com.lorroro.m.ui.viewModel.UserCenterViewModel
import com.lorroro.m.widget.OrdinaryUserExposure
import com.lorroro.m.ui.homepage.me.tab4.bindCollageUIFun
import com.lorroro.m.ui.homepage.me.tab4.createCollageViewBindingFun
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.createEdgeSpacingDecoration
import com.lorroro.mobile.utils.dpToPx
import com.lorroro.mobile.utils.dpToPxFloat
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.hide
import com.utils.show
import analysis.AnalysisReporter

class CreatorCenterFragment : BaseFragment<FragmentCreatorCenterBinding>() {
    /**
     * A single empty instance, reused by the collage item binder, the data overview link and the
     * task action links.
     */
    private val fromAnalysisInfo = FromAnalysisInfo()
    private val userManagerSuspendViewModel: UserManagerSuspendViewModel by viewModels()
    private val userCenterViewModel: UserCenterViewModel by viewModels()
    /**
     * Assigned in initView, which onViewCreated calls before registerObs, so initWeekly always
     * finds it set; swapping that order would throw UninitializedPropertyAccessException.
     */
    private lateinit var weeklyAdapter: WeeklyUserAdapter

    companion object {

        /**
         * Attaches an empty Bundle as arguments; no argument values are read anywhere in this
         * class.
         */
        fun newInstance(): CreatorCenterFragment {
            val fragment = CreatorCenterFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * An empty list hides the whole clSchool block; otherwise it wires the "more" link and shows
     * the items in a horizontal list.
     */
    private fun initCollage(list: ArrayList<WebJumpToVideoList>) {
        viewBinding.run {
            if (list.isNotEmpty()) {
                tvSchoolMore.setOnClickListener {
                    ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPage("link", "chuangzuoxueyuan", "creator_page")
                    RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getCreatorCollegeUrl(), null, 0)
                }
                // The lazy delegate is read on the very next line, so it acts like a plain local:
                // each call builds a new adapter and layout manager that replace the previous
                // ones.
                val coursesAdapter: MultiViewBindingAdapter<WebJumpToVideoList> by lazy {
                    MultiViewBindingAdapter(
                        ViewBindingProviderFactory.createProvider(createCollageViewBindingFun()),
                        bindCollageUIFun(fromAnalysisInfo, list.size)
                    )
                }
                coursesAdapter.setItems(list)
                val layoutManager = WrapContentLinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
                rvDesignerLearning.adapter = coursesAdapter
                rvDesignerLearning.layoutManager = layoutManager
            } else {
                clSchool.hide()
            }
        }
    }

    /**
     * Both the image and its container report the same statSign and share one listener that opens
     * data.banner.link.
     */
    private fun initCreator(data: CreatorCenterBanner) {
        viewBinding.run {
            BaseHhzImageLoader.loadImage(ivCreatorEvent, data.banner.banner)
            AnalysisReporter.reportViewClick(data.statSign, ivCreatorEvent)
            AnalysisReporter.reportViewClick(data.statSign, clEvent)
            val listener = View.OnClickListener {
                routeToLink(data.banner.link)
            }
            clEvent.setOnClickListener(listener)
            ivCreatorEvent.setOnClickListener(listener)
        }
    }

    private fun initDataOverView(info: Interaction) {
        viewBinding.ordinaryUserDataContainer.run {
            // 处理Grid 内容 和 间距
            glOverview.removeAllViews()
            val cols = 3

            // A null list leaves the grid empty, but the "more" link and the lock state below are
            // still applied.
            info.list?.forEachIndexed { index, it ->
                val layoutParams = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
                ).apply {
                    setGravity(Gravity.CENTER)
                }
                val dataView = OrdinaryUserExposure(viewBinding.root.context)
                val draw = cols - 1
                // The separator is drawn for every cell except the last column; with cols 3, draw
                // is 2, so indices 0,1,3,4 get true and 2,5 get false.
                val isDrawLine = index % cols != draw
                dataView.setText(it.num, it.name, it.up_down, isDrawLine)
                glOverview.addView(dataView, layoutParams)
            }

            // 处理更多的点击
            val listener = View.OnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPage("link", "shujuzhongxin", "creator_page")
                LinkRouter.openLink(it.context, info.link, "tab5", fromAnalysisInfo, null)
            }
            tvOverViewMore.setOnClickListener(listener)

            // 解锁
            if (info.lock == 1) {
                lock_view.show()
                lock_text_and_icon.show()
                lock_text.text = info.lock_text
                lock_text.setOnClickListener(listener)
            } else {
                lock_view.hide()
                lock_text_and_icon.hide()
            }
        }
    }

    /**
     * 用户身份
     */
    private fun initLevel(avatar: String, creatorLevelIcon: String?) {
        viewBinding.run {
            BaseHhzImageLoader.loadImage(ivAvatar, avatar)
            creatorLevelIcon?.let {
                tvLevelImage.show()
                BaseHhzImageLoader.loadImage(tvLevelImage, it)
            }
            tvLevelName.text = currentUserNick()
            tvCheckLevel.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPage("link", "quanyizhongxin", "creator_page")
                RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getCreatorRightsUrl(), null, 0)
            }
            tvLevelImage.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickPosInfoPagename("link", "top_left", "level_rights", "Creators_page")
                RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getCreatorRightsUrl(), null, 0)
            }
        }
    }

    private fun initTask(taskList: ArrayList<OrdinaryUserTask>?) {
        viewBinding.run {
            tvSeeAllTask.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPage("link", "renwuzhongxin", "creator_page")
                RouteNavigator.openFullWebPageSimple("tab5", AppConstants.getCreatorTaskUrl(), null, 0)
            }
            // Removes only rows added by an earlier call, which are recognised by an
            // OrdinaryUserTask tag. Walking backwards keeps the remaining indices valid while
            // views are removed.
            for (i in linTask.childCount - 1 downTo 0) {
                if (linTask.getChildAt(i).getTag(R.id.tag_item) is OrdinaryUserTask) linTask.removeViewAt(i)
            }
            // Null and empty are treated the same: no rows are added and the footer text says the
            // tasks are finished.
            if (taskList == null || taskList.isEmpty()) {
                tvSeeAllTask.text = "本期任务已完成，点击查看"
            } else {
                tvSeeAllTask.text = "查看全部任务"
                val inflater = LayoutInflater.from(root.context)

                taskList.forEach { v ->
                    val bd = OrdinaryUserTaskBinding.inflate(inflater)
                    bd.run {
                        tvTaskTitle.text = v.group_title
                        // Only the first task of each group is shown, and a group with a null or
                        // empty task_list adds no row.
                        if (!v.task_list.isNullOrEmpty()) {
                            val firstTask = v.task_list?.get(0)
                            firstTask?.let { task ->
                                tvAction.text = task.action_btn
                                // The task is stored on the view and read back in the click
                                // handler, so the handler does not depend on the loop variable.
                                tvAction.setTag(R.id.tag_item, task)
                                tvAction.setOnClickListener {
                                    val tag = it.getTag(R.id.tag_item) as Task?
                                    // onclk event
                                    ApiProxyFactory.getProxy(GioApi::class.java).trackTaskEvent("my_mission_buttonclk", tag?.id)
                                    LinkRouter.openLink(it.context, tag?.link?.app_template, "tab5", fromAnalysisInfo, null)
                                }
                                ivTaskRule.setTag(R.id.tag_item, v)
                                // The rule icon and the progress text share this listener; both
                                // carry the group as their tag and open the task dialog for it.
                                val listener = View.OnClickListener {
                                    RouteNavigator.showUserTaskDialog("tab5", it.getTag(R.id.tag_item) as OrdinaryUserTask?)
                                }
                                ivTaskRule.setOnClickListener(listener)
                                // With task_title "Post", operated_num 2 and operate_num 5, this
                                // shows "Post(2/5)".
                                tvTaskProgress.text = "${task.task_title}(${task.operated_num}/${task.operate_num})"
                                tvTaskProgress.setTag(R.id.tag_item, v)
                                tvTaskProgress.setOnClickListener(listener)

                                val layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.setMargins(0, 0, 0, 24.dpToPx())
                                // This tag lets the removal loop above find and remove the row on
                                // the next call.
                                bd.root.setTag(R.id.tag_item, v)
                                // Inserting at childCount - 1 places each row just before the
                                // current last child, so that child stays at the bottom and rows
                                // keep list order.
                                linTask.addView(bd.root, linTask.childCount - 1, layoutParams)
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * One-time setup. It runs once per view creation, so the decoration and listeners are not
     * added twice.
     */
    private fun initView() {
        weeklyAdapter = WeeklyUserAdapter()
        viewBinding.run {
            ivBack.setOnClickListener {
                requireActivity().finish()
            }
            rvWeekly.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
            rvWeekly.setAdapter(weeklyAdapter)
            val decoration = createEdgeSpacingDecoration(16, 12)
            rvWeekly.addItemDecoration(decoration)
            clCooperation.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPage("link", "shangyehezuo", "creator_page")
                // Unlike the other links, the source here is the host activity's simple class
                // name, which is null if the fragment is detached.
                RouteNavigator.openFullWebPageSimple(activity?.javaClass?.simpleName, AppConstants.getMcnUrl(), null, 0)
            }
        }
    }


    /**
     * Each call creates a new "see more" TextView and sets it as the jelly layout's right view,
     * replacing the previous one.
     */
    private fun initWeekly(data: Weekly) {
        viewBinding.run {
            weeklyAdapter.submitList(data.weekly_list)

            tvWeeklyMore.setOnClickListener {
                openMore(data)
            }
            // 添加查看更多
            val textView = TextView(viewBinding.root.context)
            // One character per line makes the label read vertically inside the narrow side view.
            textView.text = "查\n看\n更\n多"
            textView.gravity = Gravity.CENTER
            val textLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            textView.setPadding(19.dpToPx(), 0, 19.dpToPx(), 0)
            textLayoutParams.marginEnd = 16.dpToPx()
            textView.background = DrawableCreator.Builder()
                .setCornersRadius(4.dpToPxFloat())
                .setSolidColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_f5))
                .build()
            textView.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.color_999999))
            textView.textSize = 12f
            textView.layoutParams = textLayoutParams
            jellyLayout.setRightView(textView)
            // Fires openMore only when the pull reaches exactly 1.0f at reset. The listener
            // returns false in every case.
            jellyLayout.onResetListener = {
                if (it.currProcess == 1.0f) {
                    openMore(data)
                }
                false
            }
        }
    }

    /**
     * The weekly "more" text and a full pull both come here, so both log the same click event.
     */
    private fun openMore(data: Weekly) {
        routeToLink(data.weekly_link)
        ApiProxyFactory.getProxy(GioApi::class.java).logButtonClickTypeInfoPage("link", "zhuyoubang", "creator_page")
    }

    private fun registerObs() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // do not touch a stale binding.
        userManagerSuspendViewModel.userManagerSumData.observe(viewLifecycleOwner) {
            // Called even when list is null, which shows the finished-tasks text and clears old
            // rows.
            initTask(it.list)
            it.level?.run {
                initLevel(image, user_creator_level_icon)
            }
            it.interaction?.run {
                initDataOverView(this)
            }
        }
        userManagerSuspendViewModel.userManagerOthers.observe(viewLifecycleOwner) {
            it.collage?.run {
                initCollage(this)
            }
            it.weekly?.run {
                initWeekly(this)
            }

        }
        userManagerSuspendViewModel.businessStatus.observe(viewLifecycleOwner) {
            // The cooperation entry is shown or hidden purely by this boolean.
            viewBinding.clCooperation.isVisible = it
        }
        userManagerSuspendViewModel.creatorCenterBanner.observe(viewLifecycleOwner) {
            // A null banner leaves the banner views untouched.
            it?.run {
                initCreator(this)
            }
        }
        // user info
        userCenterViewModel.userInfo.observe(viewLifecycleOwner) {
            // it.data is assigned to a non-null type, so a null payload fails here.
            val rsp: HZUserInfo = it.data
            initLevel(rsp.avatar, rsp.user_creator_level_icon)
        }
    }

    /**
     * Uses an empty source and no analysis info. The fragment's context is passed as is, so it may
     * be null when detached.
     */
    private fun routeToLink(link: String) {
        LinkRouter.openLink(context, link, "", null, null)
    }

    /**
     * Observers are registered before the four loads and the user-center request are started, so
     * their results are handled by the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerObs()
        userManagerSuspendViewModel.getUserHead()
        userManagerSuspendViewModel.getOthers()
        userManagerSuspendViewModel.checkShouldShowBusiness()
        userManagerSuspendViewModel.getCreativeCenterBanner()
        userCenterViewModel.loadUserCenter(currentUserUid())
    }
}
