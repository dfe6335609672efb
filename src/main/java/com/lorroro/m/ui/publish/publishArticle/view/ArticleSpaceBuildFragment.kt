/*
 * Shows and edits an article's spaces as a flat list with one row per picture. The article is held
 * in an activity-scoped ArticlePublishViewModel shared with sibling screens. A fragment-scoped
 * ArticleSpaceViewModel loads the detail, saves the whole build and saves single spaces. User
 * actions and LiveData events change articleBase's show_photo_info in place; refreshSpace then
 * rebuilds spaceInfos for the adapter, and picture changes are also sent through edit. Header
 * buttons call navigateStep, and its result on spaceLiveData decides whether to open the article
 * detail or set the shared index to 3.
 */
package com.lorroro.m.ui.publish.publishArticle.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ArticleNoteEntity
import com.entity.FromAnalysisInfo
import com.entity.PhotoInfo
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentArticleBuildSpaceBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.publish.note.EntryParams
import com.lorroro.m.ui.publish.publishArticle.view.adapter.ArticleSpaceAdapter
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticlePublishViewModel
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticleSpaceViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import java.util.Collections

class ArticleSpaceBuildFragment : BaseFragment<FragmentArticleBuildSpaceBinding>() {
    private var adapter: ArticleSpaceAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Flat row list that the adapter holds by reference; it is only cleared and refilled inside
     * refreshSpace, so the adapter always reads this same instance.
     */
    private val spaceInfos: ArrayList<PhotoInfo> = ArrayList()

    /**
     * Scoped to the host activity so the article survives across the publish steps; activity!!
     * throws if this is first read while the fragment is detached.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity!!).get(ArticlePublishViewModel::class.java)
    }
    /**
     * Scoped to this fragment, so its LiveData and requests end with the fragment.
     */
    private val detailViewModel by lazy {
        ViewModelProvider(this).get(ArticleSpaceViewModel::class.java)
    }

    companion object {
        /**
         * Step codes passed to buildArticleSpace and returned as the second value of the
         * spaceLiveData pair; only PARAMS_PRE and PARAMS_NEXT get extra handling there.
         */
        const val PARAMS_SYS = 1
        const val PARAMS_PRE = 2
        const val PARAMS_FAIL = 4
        const val PARAMS_NEXT = 5

        fun newInstance(): ArticleSpaceBuildFragment {
            return ArticleSpaceBuildFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run before the observers are bound so that refreshSpace, which they call,
        // finds an adapter to notify instead of skipping it.
        initView()
        bindViewModel()
        setListener()

        // The detail observer sets isLocked to true, so the detail is fetched at most once per
        // shared ViewModel, even if this fragment is recreated.
        if (!viewModel.isLocked) {
            viewModel.articleBase?.aid?.let {
                detailViewModel.getArticleDetail(it, false)
            }
        }
    }

    private fun setListener() {
        viewBinding.clHeader.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.clHeader.tvNext.setOnClickListener {
            // The tracking event is sent before the build request is started.
            ApiProxyFactory.getProxy(GioApi::class.java).trackEvent("article_space_next")
            navigateStep(PARAMS_NEXT)
        }
        viewBinding.clHeader.tvPre.setOnClickListener {
            navigateStep(PARAMS_PRE)
        }
        viewBinding.clHeader.tvSave.setOnClickListener {
            navigateStep(PARAMS_SYS)
        }
    }

    private fun initView() {
        viewBinding.clHeader.ivBack.visibility = View.VISIBLE
        viewBinding.clHeader.tvSave.visibility = View.VISIBLE
        viewBinding.clHeader.tvNext.visibility = View.VISIBLE
        viewBinding.clHeader.tvPre.visibility = View.VISIBLE

        linearLayoutManager = LinearLayoutManager(activity)
        // The adapter marks rows with tag_type and tag_item tags, which the click listeners below
        // read back.
        adapter = ArticleSpaceAdapter(viewBinding.rlList.context, spaceInfos, editClickListener, addClickListener, editSpaceClickListener, addSpaceClickListener)
        viewBinding.rlList.adapter = adapter
        viewBinding.rlList.layoutManager = LinearLayoutManager(activity)

        initData()
    }

    private fun bindViewModel() {
        detailViewModel.errorData.observe(viewLifecycleOwner, Observer {
            ToastUtil.showToastText(context, it.message)
        })
        // A null detail only shows a toast; a non-null detail replaces the shared article and
        // locks it against refetching.
        detailViewModel.detailLiveData.observe(viewLifecycleOwner, Observer { detail ->
            detail?.let {
                viewModel.articleBase = detail
                viewModel.isLocked = true
                refreshSpace()
            } ?: ToastUtil.showToastText(context, "网络异常")
        })
        // Any value on integerLiveData rebuilds the list and then triggers the PARAMS_SYS step.
        viewModel.integerLiveData.observe(viewLifecycleOwner, Observer {
            refreshSpace()
            navigateStep(PARAMS_SYS)
        })
        // The space is matched by both a_p_id and name from phoneInfo. Types 1 and 2 swap a
        // picture with its previous or next neighbour, 3 removes it, 4 replaces it and 5 appends.
        // For example, type 1 at pic_position 2 swaps indices 2 and 1. Each handled branch
        // rebuilds the rows and saves the space; data!! throws if a null value is posted.
        viewModel.sortChangeLiveData.observe(viewLifecycleOwner, Observer { data ->
            val phoneInfo = data!!.phoneInfo
            viewModel.articleBase?.article_info?.show_photo_info?.forEach { article ->
                if (article.a_p_id.equals(phoneInfo?.a_p_id) && article.name.equals(phoneInfo?.name)) {
                    if (data.type == 1) {
                        if (!article.show_pics.isNullOrEmpty()) {
                            if (article.show_pics!!.size >= phoneInfo!!.pic_position) {
                                Collections.swap(article.show_pics, phoneInfo.pic_position, phoneInfo.pic_position - 1)
                            }
                            refreshSpace()
                            edit(article)
                        }
                    } else if (data.type == 2) {
                        if (!article.show_pics.isNullOrEmpty()) {
                            if (article.show_pics!!.size >= phoneInfo!!.pic_position + 1) {
                                Collections.swap(article.show_pics, phoneInfo.pic_position, phoneInfo.pic_position + 1)
                            }
                            refreshSpace()
                            edit(article)
                        }
                    } else if (data.type == 3) {
                        if (!article.show_pics.isNullOrEmpty()) {
                            if (article.show_pics!!.size >= phoneInfo!!.pic_position) {
                                article.show_pics!!.removeAt(phoneInfo.pic_position)
                            }
                            refreshSpace()
                            edit(article)
                        }
                    } else if (data.type == 4) {
                        // An empty list has no index to replace, so type 4 adds the picture
                        // instead.
                        if (article.show_pics != null) {
                            if (article.show_pics!!.isEmpty()) {
                                phoneInfo?.let {
                                    article.show_pics!!.add(it)
                                }
                            } else {
                                if (article.show_pics!!.size >= phoneInfo!!.pic_position) {
                                    article.show_pics!![phoneInfo.pic_position] = phoneInfo
                                }
                            }
                            refreshSpace()
                            edit(article)
                        }
                    } else if (data.type == 5) {
                        // Type 5 appends phoneInfo to the end of the space's pictures.
                        phoneInfo?.let {
                            article.show_pics!!.add(it)
                        }
                        refreshSpace()
                        edit(article)
                    }
                }
            }
        })
        // The first value of the pair carries the aid returned by the save. A non-empty aid is
        // stored so that later saves and opening the detail use it.
        detailViewModel.spaceLiveData.observe(viewLifecycleOwner, Observer {
            if (!TextUtils.isEmpty(it.first.aid)) {
                viewModel.articleBase?.aid = it.first.aid
            }
            when (it.second) {
                PARAMS_PRE -> {
                    if (!TextUtils.isEmpty(viewModel.articleBase?.aid)) {
                        RouteNavigator.openArticleDetail(ArticleSpaceBuildFragment::class.java.simpleName, null, viewModel.articleBase?.aid, FromAnalysisInfo(), true)
                    }
                }
                PARAMS_NEXT -> {
                    viewModel.postIndex(3)
                }
            }
        })
        // After a space is saved, the returned a_p_id is copied into the space with the same name.
        // Photo ids are copied by index only when the counts match: 3 pictures and 3 ids give
        // picture i photo_ids[i] as both photo_id and note_id, while 3 pictures and 2 ids change
        // no picture.
        detailViewModel.editLiveData.observe(viewLifecycleOwner, Observer { note ->
            note?.let {

                if (!TextUtils.isEmpty(note.a_p_id)) {
                    val p_name = note.a_p_name
                    val p_id = note.a_p_id
                    val photo_id = note.photo_ids
                    viewModel.articleBase!!.article_info?.show_photo_info?.forEach {
                        if (it.name.equals(p_name)) {
                            it.a_p_id = p_id
                            if (null != it.show_pics && it.show_pics!!.size == photo_id.size) {
                                for ((index, phone) in it.show_pics!!.withIndex()) {
                                    phone.photo_id = photo_id[index]
                                    phone.note_id = photo_id[index]
                                }
                            }
                        }
                    }
                }
                refreshSpace()
            }
        })
    }

    /**
     * Sends the article_id field, not the aid that is used for navigation.
     */
    private fun edit(entity: ArticleNoteEntity) {
        val aid = viewModel.articleBase?.article_id
        detailViewModel.editArticleSpace(entity, aid)
    }

    /**
     * A space with null or empty show_pics gets a blank PhotoInfo written into the model, so every
     * space yields at least one row. Example: space A with 2 pictures and space B with none give
     * rows A0 (head), A1 (last) and B0 (head and last), with a_p_position 0, 0 and 1.
     */
    private fun refreshSpace() {
        spaceInfos.clear()
        viewModel.articleBase?.article_info?.show_photo_info?.forEachIndexed { a_p_position, article ->
            if (article.show_pics == null || article.show_pics!!.isEmpty()) {
                article.show_pics = ArrayList()
                val phoneInfo = PhotoInfo()
                article.show_pics!!.add(phoneInfo)
            }
            article.show_pics?.forEachIndexed { index, photoInfo ->
                photoInfo.a_p_id = article.a_p_id
                photoInfo.name = article.name
                photoInfo.a_p_position = a_p_position
                photoInfo.is_head = (index == 0)
                photoInfo.is_last = (index == article.show_pics!!.size - 1)
                photoInfo.pic_position = index
                spaceInfos.add(photoInfo)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * A header row (tag_type true) opens EditSpaceDialog for that space and picture. Any other row
     * opens the note publisher for that photo with what 1 and request code 1. create_note is 0
     * when the article is edited and 1 otherwise.
     */
    private val editClickListener = View.OnClickListener {
        val isTitle: Boolean = it.getTag(R.id.tag_type) as Boolean
        val photoInfo: PhotoInfo = it.getTag(R.id.tag_item) as PhotoInfo
        if (isTitle) {
            val newInstance = EditSpaceDialog.newInstance(photoInfo.a_p_position, photoInfo.pic_position)
            newInstance.show(childFragmentManager, EditSpaceDialog::class.java.simpleName)
        } else {
            if (viewModel.isEdited) {
                photoInfo.create_note = 0
            } else {
                photoInfo.create_note = 1
            }
            RouteNavigator.openPublishNoteWithPermission(
                    "housePublisherRoom",
                    EntryParams().setPhotoInfo(photoInfo).setWhat(1).setCancelType(),
                    requireActivity(),
                    null,
                    1)
        }
    }

    private val addClickListener = View.OnClickListener {
        val photoInfo: PhotoInfo = it.getTag(R.id.tag_item) as PhotoInfo//这里对应的是图片
        // position takes the current pic_position, and then the tapped item's own pic_position is
        // raised by one. From 2, the new note gets 2 and the tapped item becomes 3.
        val position = photoInfo.pic_position++
        val note = PhotoInfo()
        note.apply {
            a_p_id = photoInfo.a_p_id
            name = photoInfo.name
            pic_position = position
            if (viewModel.isEdited) {
                note.create_note = 0
            } else {
                note.create_note = 1
            }
        }
        // what 0 and request code 2 mark this as an add, unlike the edit path, which uses what 1
        // and request code 1.
        val params = EntryParams().setPhotoInfo(note).setWhat(0).setCancelType()
        RouteNavigator.openPublishNoteWithPermission("housePublisherRoom", params, activity!!, null, 2)
    }

    private fun initData() {
        refreshSpace()
    }

    private fun navigateStep(pre: Int) {
        detailViewModel.buildArticleSpace(viewModel.articleBase, pre)
    }


    /**
     * postValue delivers 4 to indexLiveData observers on the main thread later, not during this
     * click.
     */
    private val editSpaceClickListener = View.OnClickListener {
        viewModel.indexLiveData.postValue(4)
    }

    /**
     * On confirm, blank or whitespace-only input just closes the dialog. Otherwise the untrimmed
     * text is checked against every row's name, so "A " and "A" count as different spaces. A
     * duplicate shows a toast and is not added.
     */
    private val addSpaceClickListener = View.OnClickListener {
        val editText = EditText(activity)
        editText.setHintTextColor(resources.getColor(R.color.hint_color))
        editText.hint = "限填5字"
        val padding = DisplayUtils.dipToPx(activity, 16f)
        val alertDialog: AlertDialog = AlertDialog.Builder(activity!!, R.style.HHZAlerDialogStyle)
                .setTitle(getString(R.string.publish_article_add_space))
                .setMessage(R.string.publish_article_add_space_message)
                .setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(R.string.main_confirm) { dialog, which ->
                    if (!TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })) {
                        var exist = false
                        val txt = editText.text.toString()
                        for (photoInfo in spaceInfos) {
                            if (TextUtils.equals(photoInfo.name, txt)) {
                                exist = true
                            }
                        }
                        if (!exist) {
                            // The new space has no pictures, so refreshSpace gives it a
                            // placeholder row. Nothing is sent to the server here; it is saved
                            // with a later step build.
                            viewModel.articleBase?.article_info?.show_photo_info?.let {
                                val article = ArticleNoteEntity()
                                article.name = txt
                                it.add(article)
                            }
                            refreshSpace()
                            dialog.dismiss()
                        } else {
                            ToastUtil.showToastText(activity, "空间列表中已包含此空间,请勿重复添加")
                        }
                    } else {
                        dialog.dismiss()
                    }
                }
                .setView(editText, padding, padding, padding, padding)
                .setOnDismissListener {
                    // When the dialog closes, the activity window's soft keyboard is forced
                    // hidden.
                    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }
                .create()
        alertDialog.show()
        // Focus and keyboard are requested after show so that the EditText is already attached to
        // the dialog window.
        editText.requestFocus()
        KeyboardUtils.showKeyboard(activity)

        // space names are limited to 5 characters
        editText.textChanges().subscribe {
            // Pasting 7 characters keeps the first 5 and puts the cursor at the end. setText emits
            // again with length 5, which passes this check, so the toast appears once.
            if (it.length > 5) {
                editText.setText(it.subSequence(0, 5))
                editText.setSelection(5)
                ToastUtil.showToastText(activity, getString(R.string.publish_article_space_max_length))
            }
        }
    }
}
