/*
 * Shows the article's photo entries from the shared ArticlePublishViewModel as a list the user can
 * reorder by drag and prune through a delete confirmation dialog. onViewCreated sets the
 * listeners, then copies show_photo_info into a local working list that the adapter and the
 * ItemTouchHelper both act on. The view model is left alone until save, which stores the working
 * list, posts null to integerLiveData and goes back. Closing goes back without storing, so edits
 * made on this screen are discarded.
 */
package com.lorroro.m.ui.publish.publishArticle.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ArticleNoteEntity
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentArticleSortSpaceBinding
import com.lorroro.m.ui.publish.publishAllHouse.SimpleItemTouchHelperCallback
import com.lorroro.m.ui.publish.publishArticle.view.adapter.ArticleSortAdapter
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticlePublishViewModel

class ArticleSortBuildFragment : BaseFragment<FragmentArticleSortSpaceBinding>() {

    /**
     * Taken from the activity's ViewModelProvider, so every fragment that asks the same activity
     * gets this same instance.
     */
    private val viewModel: ArticlePublishViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ArticlePublishViewModel::class.java)
    }

    /**
     * Working copy of the photo entries; deletes and drags change only this list until save hands
     * it over.
     */
    private val spaceInfos = ArrayList<ArticleNoteEntity>()

    private var adapter: ArticleSortAdapter? = null

    private var linearLayoutManager: LinearLayoutManager? = null

    private fun initView() {
        val viewBinding = viewBinding
        // Returns before binding anything when the article or its photo info is null, leaving the
        // list empty.
        val showPhotoInfo = viewModel.articleBase?.article_info?.show_photo_info ?: return
        // Clearing first avoids doubled rows if the view is recreated while this fragment
        // instance, and so this list, survives.
        spaceInfos.clear()
        spaceInfos.addAll(showPhotoInfo)
        linearLayoutManager = LinearLayoutManager(activity)

        adapter = ArticleSortAdapter(viewBinding.rlList.context, spaceInfos, deleteClickListener).apply {
            viewBinding.rlList.adapter = this
        }
        viewBinding.rlList.layoutManager = LinearLayoutManager(activity)

        // 把ItemTouchHelper和itemTouchHelperAdapter绑定
        val callback = SimpleItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(viewBinding.rlList)
    }

    private val deleteClickListener = View.OnClickListener {
        val builder = AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("是否删除")
                .setPositiveButton("确定") { dialog, _ ->
                    // 表示确定按钮被点击
                    dialog.dismiss()
                    // The clicked view must carry its entry under R.id.tag_item; a missing tag or
                    // one of another type throws here.
                    val item = it.getTag(R.id.tag_item) as ArticleNoteEntity
                    run {
                        // Matches by name rather than by identity, so every entry sharing the
                        // tapped entry's name is removed, e.g. two entries both named "A" both go.
                        val iter = spaceInfos.iterator()
                        while (iter.hasNext()) {
                            val e = iter.next()
                            if (item.name.equals(e.name)) {
                                iter.remove()
                            }
                        }
                    }
                    // A full refresh is used because the loop may have removed any number of rows.
                    adapter?.notifyDataSetChanged()
                }
                .setNegativeButton("取消") { dialog, _ ->
                    // 表示取消按钮被点击
                    dialog.dismiss()
                }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun setListener() {
        viewBinding.tvSave.setOnClickListener {
            // Hands over the working list itself, so later changes to spaceInfos also show in the
            // view model; the null post serves only as a signal to integerLiveData observers.
            viewModel.articleBase.article_info?.show_photo_info = spaceInfos
            viewModel.integerLiveData.postValue(null)
            activity?.onBackPressed()
        }

        viewBinding.ivClose.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set before initView so the buttons still work when initView returns early.
        setListener()
        initView()
    }

    companion object {
        fun newInstance(): ArticleSortBuildFragment {
            return ArticleSortBuildFragment()
        }
    }
}
