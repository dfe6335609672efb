/*
 * Shows the publish screen and gets its data from a PublishMainViewModel shared with the host
 * activity. onViewCreated registers observers, sets up the horizontal list of selected photos, and
 * then asks the view model to post the current params. When params arrive they get a PhotoInfo if
 * they have none and are stored; a saved note draft may then replace that PhotoInfo before the
 * content-type step runs. The adapters are created lazily over lists owned by this fragment, so
 * each adapter and the fragment hold the same list objects.
 */
package com.lorroro.m.ui.publishPhoto.v.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.DiaryInfo
import com.entity.MallGoodsInfo
import com.entity.PhotoInfo
import com.entity.PicEntity
import com.entity.PublishDecorateSubTag
import com.entity.PublishSearchTagEntity
import com.google.gson.Gson
import com.lorroro.base.base.BaseFragment
import com.lorroro.m.databinding.FragmentPublishMainBinding
import com.lorroro.m.decorationTask.DecorationTaskItemFragment
import com.lorroro.m.sqLite.DatabaseManager
import com.lorroro.m.sqLite.entity.Document
import com.lorroro.m.sqLite.entity.DocumentDao
import com.lorroro.m.sqLite.entity.NoteDocument
import com.lorroro.m.ui.publish.note.BillAdapter
import com.lorroro.m.ui.publish.note.PublishNoteTopicAdapter
import com.lorroro.m.ui.publish.note.SelectedPhotoAdapter
import com.lorroro.m.ui.publish.note.SuggestAdapter
import com.lorroro.m.ui.publish.note.decotate.RecommendDecorateAdapter
import com.lorroro.m.ui.publish.note.EntryParams as PublishParams
import com.lorroro.m.ui.publishPhoto.vm.PublishMainViewModel

class PublishMainFragment : BaseFragment<FragmentPublishMainBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity get the same instance;
     * activity!! throws if the fragment is not attached when this is first read.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity!!)[PublishMainViewModel::class.java]
    }
    var params: PublishParams? = null
    /**
     * Becomes true only when initFromType restores a note draft from the database.
     */
    private var canSaveDraft: Boolean = false

    private val photoManger by lazy {
        LinearLayoutManager(viewBinding.rvChoosedPhoto.context)
    }

    private val topicManger by lazy {
        LinearLayoutManager(viewBinding.rlTopic.context)
    }

    private val suggestManager by lazy {
        LinearLayoutManager(viewBinding.rlSuggest.context)
    }

    private val billManager by lazy {
        LinearLayoutManager(viewBinding.rlBill.context)
    }

    private val decorateManager by lazy {
        LinearLayoutManager(viewBinding.rvChoosedPhoto.context)
    }



    /**
     * Lazy is needed because uploadNotePic and the listeners are declared below; fields are
     * initialized in declaration order, so an eager call here would receive them before they are
     * set.
     */
    private val photoAdapter by lazy {
        SelectedPhotoAdapter(activity, null, uploadNotePic, onDeleteClickListener, onPhotoClickListener, onAddPhotoClickListener, onCoverClickListener)
    }

    val noteTopicAdapter by lazy {
        PublishNoteTopicAdapter(activity, recommendTopic, onCheckTopicListener)
    }

    val suggestAdapter by lazy {
        SuggestAdapter(activity, recommendSuggest, onCheckSuggestListener)
    }

    val recommendTagAdapter by lazy {
        // context!! requires the fragment to be attached the first time this adapter is read.
        RecommendDecorateAdapter(context!!, recommendSubTag, onCheckRecommendDecorateListener)
    }

    val wikiAdapterAdapter by lazy {
        BillAdapter(activity, wikiList,wikiClickListener)
    }

    /**
     * Adapters get these same lists, so adding to or clearing them changes what the adapters hold.
     */
    private val uploadNotePic = ArrayList<PicEntity>()
    private val recommendTopic = ArrayList<PublishSearchTagEntity>()
    private val recommendSuggest = ArrayList<String>()
    private val recommendSubTag = ArrayList<PublishDecorateSubTag>()
    private val wikiList = ArrayList<MallGoodsInfo>()

    var onDeleteClickListener = View.OnClickListener {

    }
    var onPhotoClickListener = View.OnClickListener {

    }
    var onAddPhotoClickListener = View.OnClickListener {

    }
    var onCoverClickListener = View.OnClickListener {

    }

    var onCheckTopicListener = View.OnClickListener {

    }
    var onCheckSuggestListener = View.OnClickListener {

    }

    var onCheckRecommendDecorateListener = View.OnClickListener {

    }
    var onCheckWikiListener = View.OnClickListener {

    }


    var wikiClickListener: DecorationTaskItemFragment.ItemClickListener = ItemClickListenerImpl()

    private fun bindViewModel() {
        // Missing photoInfo is filled in before the params are stored, so the later steps can work
        // on photoInfo without a null check.
        viewModel.paramsLiveData.observe(this.viewLifecycleOwner) {
            it.photoInfo ?: run {
                it.photoInfo = PhotoInfo()
            }
            params = it
            // Order matters: initFromType may swap photoInfo for a draft's, and initContentType
            // then works on whichever photoInfo is current. For example, with entryType -3 and a
            // restored draft, the DiaryInfo is added to the draft's photoInfo.
            params?.let {
                //设置发布来源
                initFromType()
                initContentType()
                initData()
            }

        }
        viewModel.uploadSuccessEvent.observe(viewLifecycleOwner) {
        }
    }

    private fun initData() {

    }

    private fun initContentType() {
        params!!.run {
            // For entryType -3, a DiaryInfo is always present on photoInfo after this step.
            if (entryType == -3) {
                photoInfo.apply {
                    if (diary_info == null) {
                        diary_info = DiaryInfo()
                    }
                }
            }
        }
    }

    private fun initFromType() {
        params!!.run {
            // A note draft is restored only with what 0 and a non-empty documentId. The row must
            // match both the id and TYPE_NOTE.
            if (what == 0 && !TextUtils.isEmpty(documentId)) {
                // A query on the local Document table that matches the given id and the note type.
                val query = DatabaseManager.getInstance().daoSession.queryBuilder(Document::class.java)
                    .where(
                        DocumentDao.Properties.Id.eq(documentId),
                        DocumentDao.Properties.Type.eq(Document.TYPE_NOTE)
                    )
                    .build()
                if (query.list().size > 0) {

                    // Only the first matching row is used, and it is kept on the params as
                    // document.
                    document = query.list()[0]
                    val mNoteDocument =
                        Gson().fromJson(document.getDocument(), NoteDocument::class.java)
                    // This replaces the empty PhotoInfo created in the paramsLiveData observer
                    // with the one saved in the draft.
                    photoInfo = mNoteDocument.photoInfo
                    canSaveDraft = true
                }
            }
        }
    }


    private fun initRecycleView(){
        // The selected photos scroll sideways.
        photoManger.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rvChoosedPhoto.layoutManager = photoManger
        viewBinding.rvChoosedPhoto.adapter = photoAdapter

    }
    private fun initView() {
        initRecycleView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they are registered here. They are
        // registered before postCurrentParams so that the params it posts are observed.
        bindViewModel()
        // The list is set up before postCurrentParams, so the adapter is attached before any
        // params are handled.
        initView()
        viewModel.postCurrentParams()
    }

}
