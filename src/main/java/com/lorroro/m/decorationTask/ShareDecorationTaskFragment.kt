/*
 * Shows who a decoration task list is shared with, lets the user share it to QQ or WeChat, and
 * lets the user revoke a person's access. onCreate reads the list id from the arguments that
 * newInstance writes. onViewCreated then builds the views, wires the listeners, subscribes to the
 * view model and starts the load, in that order. A successful load fills shareInfo, which the
 * share buttons read, and userList, which backs the adapter. Confirming a removal calls the view
 * model, and the second value of the pair it reports picks the row to drop.
 */
package com.lorroro.m.decorationTask

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.ShareInfoWithAna
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentShareDecorationTaskBinding
import com.lorroro.m.decorationTask.viewModel.ShareDecorationViewModel
import com.lorroro.m.logicwidget.shareWidget.ShareHelper
import com.lorroro.m.router.RouteNavigator

import android.os.Bundle

/**
 * 分享装修进度
 */
class ShareDecorationTaskFragment : BaseFragment<FragmentShareDecorationTaskBinding>() {

    /**
     * Filled by the load observer and read by shareClickListener; until the first load it holds
     * only what its constructor sets.
     */
    private val shareInfo = ShareInfoWithAna()

    /**
     * Empty when the arguments lack the key, and that empty id is still passed to every load and
     * share call.
     */
    private var taskListId: String = ""

    /**
     * The adapter holds this same instance, so the list is changed in place and the adapter is
     * notified instead of being given a new list.
     */
    private val userList: ArrayList<HZUserInfo> = ArrayList()

    /**
     * Lazy so it is first built in initView, after both listener fields declared below are set;
     * building it eagerly here would pass them before their initialisers run.
     */
    private val shareDecorationTaskAdapter: ShareDecorationTaskAdapter by lazy {
        ShareDecorationTaskAdapter(context, userList, userClickListener, removeRelativeListener)
    }

    private val removeRelativeListener = View.OnClickListener {
        val negativeListener = DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() }
        val positiveListener = DialogInterface.OnClickListener { dialog, which ->
            val info = (it.getTag(R.id.tag_item) as? HZUserInfo)
            info?.let {
                // The view model answers through takeSharePair, whose observer removes the row
                // whose uid equals the pair's second value.
                shareDecorationViewModel.share(it.uid, taskListId)
            }
            dialog.dismiss()
        }
        val alertDialog = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle).setTitle(R.string.prompt).setMessage("确认后关系被解除，被分享者无法再次查看分享者的待办和日记").setNegativeButton(R.string.cancel, negativeListener).setPositiveButton(R.string.sure, positiveListener).create()
        alertDialog.show()
    }

    private val shareDecorationViewModel: ShareDecorationViewModel by lazy {
        ViewModelProvider(this).get(ShareDecorationViewModel::class.java)
    }

    private fun bindViewModel() {
        shareDecorationViewModel.takeTaskList().observe(viewLifecycleOwner, Observer {
            viewBinding.loadingView.loadingComplete()
            shareInfo.shareInfo = it.data.share_info
            shareInfo.type = "deco_task"
            shareInfo.value = taskListId
            shareInfo.context = context
            // Cleared and refilled so a reload replaces the rows instead of adding to them.
            userList.clear()
            if (it.data.auth_list.isNotEmpty()) {
                userList.addAll(it.data.auth_list)
            }
            // false hides the list when the response has no users.
            updateView(false)
            shareDecorationTaskAdapter.notifyDataSetChanged()
        })
        shareDecorationViewModel.takeTaskListError().observe(viewLifecycleOwner, Observer {
            // Retry reloads with the same id, and the success observer then ends the loading view.
            viewBinding.loadingView.showError(getString(R.string.error_msg)) {
                shareDecorationViewModel.loadTaskList(taskListId)
            }
        })
        shareDecorationViewModel.takeSharePair().observe(viewLifecycleOwner, Observer {

            run loop@{
                // Stops at the first uid match; returning at once also stops the ArrayList
                // iteration after removeAt, which would otherwise throw
                // ConcurrentModificationException.
                userList.forEachIndexed { index, item ->
                    if (TextUtils.equals(item.uid, it.second)) {
                        userList.removeAt(index)
                        shareDecorationTaskAdapter.notifyItemRemoved(index)
                        // Rebinds the rows from the removed position onward so the later rows show
                        // their shifted positions.
                        shareDecorationTaskAdapter.notifyItemRangeChanged(index, userList.size)
                        return@loop
                    }
                }
            }
            // true keeps the list visible even after the last user is removed, while the title
            // still hides.
            updateView(true)
        })
    }

    private val userClickListener = View.OnClickListener {
        val info = (it.getTag(R.id.tag_item) as? HZUserInfo)
        if (info != null) {
            RouteNavigator.openUserCenterWithParams(info.uid, "", null, null, FromAnalysisInfo())
        }
    }

    private fun initListener() {
        viewBinding.ivBack.setOnClickListener { activity?.finish() }
        viewBinding.ivQQ.setTag(R.id.tag_item, "qq")
        viewBinding.ivWeChat.setTag(R.id.tag_item, "wechat")
        viewBinding.ivQQ.setOnClickListener(shareClickListener)
        viewBinding.ivWeChat.setOnClickListener(shareClickListener)
    }

    private val shareClickListener = View.OnClickListener {
        // The tags are the strings set in initListener; any other value matches neither branch and
        // does nothing.
        val type = (it.getTag(R.id.tag_item) as String)
        if (TextUtils.equals("wechat", type)) {
            ShareHelper.shareToPlatform(shareInfo, 0)
        } else if (TextUtils.equals("qq", type)) {
            ShareHelper.shareToPlatform(shareInfo, 3)
        }
    }

    private fun initView() {
        // The colour span starts at the app name and runs to the end: the prefix is 9 characters,
        // so characters 9 to 14 are coloured; with no context the text stays uncoloured.
        val targetStr = "TA通过链接跳转至${"示例APP"}"
        viewBinding.tvDesc.text = SpannableString(targetStr).also {
            context?.let { context ->
                it.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_blue_color)), targetStr.indexOf("示例APP"), targetStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = shareDecorationTaskAdapter
    }

    /**
     * isShow matters only when the list is empty: true leaves the list visible and false hides it,
     * and the title hides in both cases.
     */
    private fun updateView(isShow: Boolean) {
        if (userList.size > 0) {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.tvShareTitle.visibility = View.VISIBLE
        } else {
            viewBinding.recyclerView.visibility = if (isShow) View.VISIBLE else View.GONE
            viewBinding.tvShareTitle.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            taskListId = it.getString("taskListId", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        bindViewModel()
        // Observers are attached first; one of them later ends the loading state shown next.
        shareDecorationViewModel.loadTaskList(taskListId)
        viewBinding.loadingView.showLoading()
    }

    companion object {
        fun newInstance(taskListId: String) = ShareDecorationTaskFragment().apply {
            arguments = Bundle().apply {
                putString("taskListId", taskListId)
            }
        }
    }
}
