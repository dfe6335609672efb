/*
 * Runs the head step of article publishing: it shows the article's head (title, description,
 * cover) and its question list in one RecyclerView and sends the edits to the server. Article
 * state lives in the activity-scoped ArticlePublishViewModel, which the edit screens also write to
 * through live data observed here. Server calls go through the fragment-scoped
 * ArticleHeadViewModel and UploadViewModel. A header button sets type and calls save(), which
 * first uploads a local cover if one is pending; the upload result reaches setCover(), which calls
 * sys() to submit the head. articleInfoAndType then decides, by that type, whether to stay, open
 * the preview or publish, and publishResult closes the screen.
 */
package com.lorroro.m.ui.publish.publishArticle.view

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.entity.ArticleEditTextChangeEntity
import com.entity.ArticleHeadEntity
import com.entity.ArticleQAEntity
import com.entity.FromAnalysisInfo
import com.entity.PublishShareInfo
import com.entity.UploadImgInfo
import com.entity.UploadPicInfo
import com.lorroro.account.api.currentUserNick
import com.lorroro.account.api.currentUserType
import com.lorroro.account.core.type.UserType
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.databinding.FragmentArticleBuildTitleBinding
import com.lorroro.m.multimedia.activity.PhotoWallActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.homepage.viewModel.BackStageViewModel
import com.lorroro.m.ui.publish.OriginalFragment
import com.lorroro.m.ui.publish.publishArticle.ArticlePublishActivity
import com.lorroro.m.ui.publish.publishArticle.view.adapter.ArticleHeadAdapter
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticleHeadViewModel
import com.lorroro.m.ui.publish.publishArticle.viewModel.ArticlePublishViewModel
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel
import com.lorroro.mobile.utils.AppConstants
import com.jakewharton.rxbinding3.widget.textChanges

/**
 * Has no state of its own beyond the question list, the pending action type and the origin choice;
 * the article itself stays in the shared view model.
 */
class ArticleHeadBuildFragment  : BaseFragment<FragmentArticleBuildTitleBinding>() {

    /**
     * Scoped to the activity, so the articleBase here is the same object other steps of the
     * activity read and write.
     */
    private val viewModel: ArticlePublishViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ArticlePublishViewModel::class.java)
    }

    /**
     * Scoped to this fragment; it is created again if the fragment is.
     */
    private val headViewModel : ArticleHeadViewModel by lazy {
        ViewModelProvider(this).get(ArticleHeadViewModel::class.java)
    }

    companion object{
        /**
         * Values for type: buildArticleHead receives one and hands it back with
         * articleInfoAndType, where it picks what follows the save.
         */
        const val PARAMS_SYS = 1
        const val PARAMS_PRE = 2
        const val PARAMS_PUBLISH = 3
        const val PARAMS_FAIL = 4

        /**
         * Values read from a view's R.id.tag_type in editClickListener; they are a separate set
         * from the ones above, so 1 means cover here but sync there.
         */
        const val PARAMS_EDIT_COVER = 1
        const val PARAMS_EDIT_QA = 2
        const val PARAMS_ADD_QA = 3
        const val PARAMS_EDIT_TITLE = 4
        const val PARAMS_EDIT_DESC = 5
        fun newInstance(): ArticleHeadBuildFragment {
            return ArticleHeadBuildFragment()
        }
    }

    /**
     * Set by each header button just before save(); an upload finishing later still uses the value
     * set at that click.
     */
    var type    = PARAMS_SYS
    private val mBackStageViewModel : BackStageViewModel by viewModels()
    private val mUploadViewModel : UploadViewModel by viewModels()
    private var adapter: ArticleHeadAdapter?  = null
    /**
     * The adapter holds this same list, so it is only changed in place (clear, addAll, add) and
     * the adapter then notified.
     */
    private var qa = ArrayList<ArticleQAEntity>()
    /**
     * Each clickable view must carry an Int under R.id.tag_type, or the cast throws; question rows
     * must also carry their ArticleQAEntity under R.id.tag_item.
     */
    private val editClickListener  =  View.OnClickListener {
                val editType = it.getTag(R.id.tag_type) as Int
                val entity   = ArticleEditTextChangeEntity()
                entity.clear()
                when (editType) {
                    PARAMS_EDIT_DESC -> {
                        entity.text = viewModel.articleBase?.article_info?.head_info?.description
                        entity.type = PARAMS_EDIT_DESC
                        // The observers of messageLiveData and tipLiveData in bindViewModel are
                        // what write a new title or description back into head_info.
                        viewModel.editTextChangeLiveData.postValue(entity)
                    }
                    PARAMS_EDIT_TITLE -> {
                        entity.text = viewModel.articleBase?.article_info?.head_info?.title
                        entity.type = PARAMS_EDIT_TITLE
                        viewModel.editTextChangeLiveData.postValue(entity)
                    }
                    PARAMS_EDIT_COVER -> {

                        // Request code 3; this fragment takes a cover path from textLiveData,
                        // whose observer stores it as cover_pic_path for save() to upload.
                        RouteNavigator.openCorpPhoto("housePublisherCover", PhotoWallActivity.EntryParams("articleCover"),requireActivity(),this,3 )
                    }
                    PARAMS_ADD_QA ->{
                        val editText = EditText(activity)
                        editText.setHintTextColor(resources.getColor(R.color.hint_color))
                        editText.hint = "限填50字"
                        // The same 16dp, in pixels, is passed as all four paddings in setView.
                        val padding = DisplayUtils.dipToPx(activity, 16f)
                        val showToast =
                            AlertDialog.Builder(requireActivity(), R.style.HHZAlerDialogStyle)
                                .setTitle(getString(R.string.publish_article_add_qa))
                                .setMessage(R.string.publish_article_add_qa_message)
                                .setNegativeButton(R.string.cancel){dialog, _ ->
                                    dialog.dismiss()
                                }
                                .setPositiveButton(R.string.main_confirm){ d, _ ->
                                    // Blank input (only control/space chars) just closes the dialog
                                    val dstAddQA = editText.text.toString().trim { c -> c <= ' ' }.isEmpty()
                                    if (!dstAddQA) {
                                        val questionEntity = ArticleQAEntity()
                                        questionEntity.title = editText.text.toString()
                                        // Exact, case-sensitive match on the untrimmed text, so
                                        // "Q" and "Q " count as different questions.
                                        var hasSame = false
                                        for (item in qa) {
                                            if (TextUtils.equals(item.title, questionEntity.title)) {
                                                hasSame = true
                                            }
                                        }
                                        if (!hasSame) {
                                            questionEntity.type = 1
                                            // The question exists only in the local list until
                                            // sys() copies that list into the article.
                                            qa.add(questionEntity)
                                            adapter?.notifyDataSetChanged()
                                        } else {
                                            ToastUtil.showToastText(
                                                activity,
                                                "问答列表中已包含此问题,请勿重复添加")
                                        }

                                    } else {
                                        d.dismiss()
                                    }
                                }
                                .setView(editText, padding, padding, padding, padding)
                                .setOnDismissListener {
                                    // The dialog can be dismissed after the fragment is detached,
                                    // so the activity is checked before hiding the keyboard.
                                    if (activity != null) {
                                        requireActivity().window.setSoftInputMode(
                                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                                    }
                                }.create()
                        showToast.show()
                        // Focus and the keyboard are requested after show(), once the edit text is
                        // attached to a window.
                        editText.requestFocus()
                        KeyboardUtils.showSoftInput(activity)
                        // A 60-character paste is cut to its first 50, the cursor goes to the end
                        // and a toast is shown; setText emits again with 50 characters, which
                        // passes the check.
                        editText.textChanges().subscribe {
                            if (it.length > 50) {
                                editText.setText(it.subSequence(0, 50))
                                editText.setSelection(50)
                                ToastUtil.showToastText(activity, getString(R.string.publish_article_qa_max_length))
                            }
                        }
                    }
                    PARAMS_EDIT_QA ->{
                        val  entityTitle          = it.getTag(R.id.tag_item) as ArticleQAEntity
                        entity.qa   = entityTitle
                        entity.type = PARAMS_EDIT_QA
                        viewModel.editTextChangeLiveData.postValue(entity)
                    }
                }
            }

    // Writes the current QA list into the article and submits the head with the current type
    private fun sys() {
        // The article's question list becomes the very list the adapter shows.
        viewModel.articleBase?.article_info?.question_info?.question_list = qa
        // The type is passed through so its result, arriving in articleInfoAndType, can be routed.
        headViewModel.buildArticleHead(viewModel.articleBase,type)
    }

    private fun bindViewModel() {
        headViewModel.errorData.observe(viewLifecycleOwner,{
            ToastUtil.showToastText(context,it.message)
        })
        headViewModel.qaList.observe(viewLifecycleOwner, {
            // A null or empty answer leaves the questions already shown in place.
            if (it.isNullOrEmpty()) return@observe
            viewModel.articleBase?.article_info?.question_info?.aid = viewModel.articleBase?.aid
            viewModel.articleBase?.article_info?.question_info?.question_list = it
            // Refilled in place so the adapter's reference stays valid.
            qa.clear()
            viewModel.articleBase?.article_info?.question_info?.question_list?.let { it2 ->
                qa.addAll(it2) }
            adapter?.notifyDataSetChanged()
        })

        // These observers follow the view's lifecycle, so a step shown again does not leave the
        // old view's observers taking the single events.
        viewModel.messageLiveData.observe(
            viewLifecycleOwner
        ) {
            // Row 0 is the head row, so only it is rebound.
            viewModel.articleBase?.article_info?.head_info?.title = it
            adapter?.setHeadEntity(viewModel.articleBase?.article_info?.head_info)
            adapter?.notifyItemChanged(0)
        }

        viewModel.tipLiveData.observe(
            viewLifecycleOwner
        ) {
            viewModel.articleBase?.article_info?.head_info?.description = it
            adapter?.setHeadEntity(viewModel.articleBase?.article_info?.head_info)
            adapter?.notifyItemChanged(0)
        }

        viewModel.qaLiveData.observe(
            viewLifecycleOwner
        ) {
            // With no question list in the article, the incoming text is dropped.
            viewModel.articleBase?.article_info?.question_info?.question_list?.let { list ->
                for (item in list) {
                    // This is a substring match. Every stored title that contains the incoming
                    // one receives the incoming text.
                    if (item.title.orEmpty().contains(it.title.orEmpty())) {
                        item.text = it.text
                    }
                }

                adapter?.notifyDataSetChanged()
            }
        }

        viewModel.textLiveData.observe(
            viewLifecycleOwner
        ) {
            // A non-empty cover_pic_path is what makes the next save() upload the cover first.
            viewModel.articleBase?.article_info?.head_info?.cover_pic_path = it
            adapter?.setHeadEntity(viewModel.articleBase?.article_info?.head_info)
            adapter?.notifyItemChanged(0)
        }

        mUploadViewModel.photoUploadEvent.observe(viewLifecycleOwner){
            // Code 1 means success; on any other code only a toast is shown and sys() is not
            // reached, so that save stops there.
            if (it.code == 1){
                val uploadImgInfo = it.uploadImgInfoSingle
                setCover(uploadImgInfo)
            }else{
                ToastUtil.showToastText(activity, it.msg)
            }
        }

        headViewModel.articleInfoAndType.observe(viewLifecycleOwner,{
            // The aid returned by the server is kept so the preview and publish calls below use
            // it.
            viewModel.articleBase?.aid = it.first.aid
            when(it.second){
                PARAMS_SYS ->{
                    // When editing an existing article, a sync also republishes with the stored
                    // origin flag; for a new article it only saves.
                    if (viewModel.isEdited) {
                        headViewModel.buildArticlePublish(
                            viewModel.articleBase?.aid,
                            viewModel.articleBase.article_info?.is_origin.toString()
                        )
                    }
                }
                PARAMS_PRE ->{
                    // The preview needs an aid, so with none nothing opens.
                    if (!TextUtils.isEmpty(viewModel.articleBase?.aid)) {
                        RouteNavigator.openArticleDetail(ArticleHeadBuildFragment::class.java.simpleName, null,viewModel.articleBase?.aid,FromAnalysisInfo(),true)
                    }
                }
                PARAMS_PUBLISH->{
                    // Publishing continues in the origin dialog, which calls buildArticlePublish.
                    openOriginDialog()
                }
            }
        })

        headViewModel.publishResult.observe(viewLifecycleOwner,{

            // Edit mode hands RESULT_OK back to the caller; a new article opens the homepage with
            // share info of obj_type "1" instead.
            if (viewModel.isEdited) {
               activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else {
                val shareInfo = PublishShareInfo()
                shareInfo.obj_type = "1"
                RouteNavigator.openHomepageWithShare(context, ArticlePublishActivity::class.java.simpleName, shareInfo, 0, "", false)
                activity?.finish()
            }
        })


    }

    private fun initView() {
        val binding: FragmentArticleBuildTitleBinding = viewBinding
        // In edit mode only back and save are shown, so PARAMS_PRE and PARAMS_PUBLISH can't be
        // chosen there.
        if (viewModel.isEdited) {
            binding.clHeader.tvNext.visibility = View.GONE
            binding.clHeader.tvPre.visibility = View.GONE
        } else {
            binding.clHeader.tvNext.visibility = View.VISIBLE
            binding.clHeader.tvPre.visibility = View.VISIBLE
            binding.clHeader.tvNext.text = "发布"
        }
        binding.clHeader.ivBack.visibility = View.VISIBLE
        binding.clHeader.tvSave.visibility = View.VISIBLE

        // Only a missing head gets defaults: the title is the user's nickname plus a fixed suffix
        // that differs for designers.
        if (viewModel.articleBase?.article_info?.head_info == null) {
            viewModel.articleBase?.article_info?.head_info = ArticleHeadEntity()
            if (currentUserType() === UserType.DESIGNER) {
                viewModel.articleBase?.article_info?.head_info?.title = currentUserNick() + "的设计作品"

            } else {
                viewModel.articleBase?.article_info?.head_info?.title = currentUserNick() + "的家"
            }
        }
        adapter = ArticleHeadAdapter(binding.rlList.context, qa, editClickListener).also {
            it.setHeadEntity(viewModel.articleBase?.article_info?.head_info)
        }
        binding.rlList.layoutManager = LinearLayoutManager(activity)
        binding.rlList.adapter = adapter
        // Questions already in the article are shown at once, before getQa answers.
        viewModel.articleBase?.article_info?.question_info?.question_list?.let {
            qa.clear()
            qa.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        binding.clHeader.ivBack.setOnClickListener { activity?.onBackPressed() }
        binding.clHeader.tvPre.setOnClickListener {
            type = PARAMS_PRE
            save()
        }
        binding.clHeader.tvSave.setOnClickListener {
            type = PARAMS_SYS
            save()
        }
        binding.clHeader.tvNext.setOnClickListener {
            // The event is tracked on the click, even if the save later fails.
            ApiProxyFactory.create(GioApi::class.java).trackEvent("article_post")
            type = PARAMS_PUBLISH
            save()
        }
    }

    /**
     * The origin dialog is shown once per fragment instance; later publishes reuse the choice made
     * there.
     */
    private var needShowOriginal = true
    private var mIsOriginal = false
    private fun openOriginDialog() {
        if (needShowOriginal) {
            val mOriginalF = OriginalFragment()
            mOriginalF.setOnClickListener {
                needShowOriginal = false
                mIsOriginal = mOriginalF.switchStatus

                // The switch state is sent as "1" for on and "0" for off.
                headViewModel.buildArticlePublish(viewModel.articleBase?.aid,if (mIsOriginal) "1" else "0")
            }
            mOriginalF.show(requireActivity().supportFragmentManager, AppConstants.ORIGINAL_FRAGMENT_TAG)
        } else {
            headViewModel.buildArticlePublish(viewModel.articleBase?.aid,if (mIsOriginal) "1" else "0")
        }
    }

    /**
     * initView must run first because the observers use the adapter it creates; getQa starts after
     * they are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindViewModel()
        headViewModel.getQa(viewModel.articleBase?.article_id)
    }

    /**
     * Same steps as the one-argument setCover, but it reads the upload data out of the ApiModel
     * wrapper.
     */
    private fun setCover(uploadImgInfo: ApiModel<UploadImgInfo>, uploadPicInfo: UploadPicInfo) {
        viewModel.articleBase?.article_info?.head_info?.cover_pic_id = uploadImgInfo.data.crop_pic_id
        viewModel.articleBase?.article_info?.head_info?.cover_pic_url =  uploadImgInfo.data.crop_o_nphone_url
        viewModel.articleBase?.article_info?.head_info?.cover_pic_path =  ""
        adapter?.setHeadEntity(viewModel.articleBase?.article_info?.head_info)
        adapter?.notifyItemChanged(0)
        sys()
    }

    /**
     * Both paths end in sys(): directly, or after the upload through photoUploadEvent and
     * setCover().
     */
    fun save() {
        // A local cover path means the cover still has to be uploaded first
        if (!viewModel.articleBase?.article_info?.head_info?.cover_pic_path.isNullOrEmpty()) {
            val uploadPicInfo = UploadPicInfo()
            uploadPicInfo.filePath = viewModel.articleBase?.article_info?.head_info?.cover_pic_path

            mUploadViewModel.uploadArticleCover(uploadPicInfo)

        }else{
            sys()
        }

    }

    /**
     * Stores the cropped picture's id and URL, then clears the local path so the next save()
     * submits without uploading again.
     */
    private fun setCover(uploadImgInfo: UploadImgInfo) {
        viewModel.articleBase?.article_info?.head_info?.cover_pic_id = uploadImgInfo.crop_pic_id
        viewModel.articleBase?.article_info?.head_info?.cover_pic_url =  uploadImgInfo.crop_o_nphone_url
        viewModel.articleBase?.article_info?.head_info?.cover_pic_path =  ""
        adapter?.setHeadEntity(viewModel.articleBase?.article_info?.head_info)
        adapter?.notifyItemChanged(0)

        sys()
    }



}
